/*
 * Holds a parsed category reply whose rows sit one level down, under data.list, each with an id
 * and a name. A caller checks status and msg or message, then walks getData().getList(); only
 * DataBean's two fields can be changed after parsing.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.shoptype.
 */
public class ShopType {
    private int status;
    private String msg;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    /**
     * Both fields are Strings, so a category id stays text and is never parsed as a number here.
     */
    public static class DataBean {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
