/*
 * Wraps a paged picture response: a status, then a Data page whose list and picList both hold
 * ListImage entries made of a creation time and a path.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.getPics / getlistShopCaiWuBaoBiao.
 */
public class PictureBean {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int pages;
        /**
         * pages and lastPage are separate ints, both 0 when unset, and nothing here keeps them
         * consistent.
         */
        private int lastPage;
        private List<ListImage> list;
        /**
         * Same element type as list but a separate field, so either one can be null while the
         * other is filled.
         */
        private List<ListImage> picList;

        public int getPages() {
            return pages;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<ListImage> getList() {
            return list;
        }

        public List<ListImage> getPicList() {
            return picList;
        }
    }

    public static class ListImage {
        private String shopPicCreateTime;
        private String shopPicPath;

        public String getShopPicCreateTime() {
            return shopPicCreateTime;
        }

        public String getShopPicPath() {
            return shopPicPath;
        }
    }
}
