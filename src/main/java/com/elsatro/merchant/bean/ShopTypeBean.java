/*
 * Holds a parsed category reply whose rows are the data list itself, with no wrapper object as in
 * ShopType. Each row carries an id and a name, and only the name can be changed after parsing.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.shopCategory.
 */
public class ShopTypeBean {
    private int status;
    private String msg;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
