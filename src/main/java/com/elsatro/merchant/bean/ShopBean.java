package com.elsatro.merchant.bean;

/**
 * Only ShopBean.DataBean.ListBean is used, as the (empty) row type of the stage lists.
 */
public class ShopBean {
    /**
     * Neither class has fields, so every ListBean carries no state. Rows differ only by their
     * position in a list.
     */
    public static class DataBean {
        public static class ListBean {
        }
    }
}
