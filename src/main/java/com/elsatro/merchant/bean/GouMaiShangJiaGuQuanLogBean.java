/*
 * Serves as the response type of three log calls, so each call fills only the fields it sends. The
 * others stay null for Strings or 0 for ints. Data carries the page count and a list of DataList
 * rows. DataList is one flat row type for all three calls, with 22 String fields and 5 int fields.
 * Nothing here is Serializable, and every getter just returns its field.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.gouMaiShangJiaGuQuanLog / beiGouMaiShangJiaGuQuanLog / shopSelfstock.
 */
public class GouMaiShangJiaGuQuanLogBean {
    private int status;
    /**
     * msg sits beside status at the top level and, like every other field, is null when the
     * response omits it, so check it before showing it.
     */
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * This is the page total. For example, with pages = 3, a loader that has fetched page 3
         * has nothing more to request. When the value is missing it reads 0, so a check of the
         * form page < pages stops at once.
         */
        private int pages;
        private List<DataList> list;

        public int getPages() {
            return pages;
        }

        public List<DataList> getList() {
            return list;
        }
    }

    /**
     * Not Serializable, so a row cannot be passed as a Serializable Intent extra without adding
     * the interface and making every field type serializable.
     */
    public static class DataList {
        private String employeeAccount;
        private String employeePhone;
        private String gouMaiGuQuanJinE;
        private String gouMaiShopName;
        private String huoDeBenDianGuQuanBiLi;
        private String huoDeBenDianKaiDianChengBen;
        private String huoDeQiTaDianGuQuanBiLi;
        private String huoDeQiTaDianKaiDianChengBen;
        /**
         * Times are kept as Strings in two separate fields, shopStkTradeCreatTime and
         * usrStkCreateTime, each read by its own getter, so sorting by time needs parsing first.
         */
        private String shopStkTradeCreatTime;
        private String spendShopName;
        private String usdInvestment;
        private String usdShopCost;
        /**
         * Scale, cost and amount values are Strings. Parse them with BigDecimal, for example new
         * BigDecimal("0.25"), before comparing or summing, because a blank or null value throws
         * when parsed.
         */
        private String usdShopStockScale;
        private String usdUserPhone;
        private String userLimitShopCost;
        private String userLimitShopScale;
        private String userPobShopCost;
        private String userPobShopScale;
        private String userStockGiveScale;
        private String userStockGiveShopCost;
        private String usrStkCreateTime;
        private String xiaoFeiJinE;
        /**
         * These five codes are plain ints with no mapping in this class, so a missing code reads
         * 0. Turning a value into text is left to whatever screen shows it.
         */
        private int gouMaiShopBusinessType;
        private int gouMaiYuanYin;
        private int shopBusinessType;
        private int spendShopBusinessType;
        private int usrStkType;

        public String getEmployeeAccount() {
            return employeeAccount;
        }

        public String getEmployeePhone() {
            return employeePhone;
        }

        public String getGouMaiGuQuanJinE() {
            return gouMaiGuQuanJinE;
        }

        public String getGouMaiShopName() {
            return gouMaiShopName;
        }

        public String getHuoDeBenDianGuQuanBiLi() {
            return huoDeBenDianGuQuanBiLi;
        }

        public String getHuoDeBenDianKaiDianChengBen() {
            return huoDeBenDianKaiDianChengBen;
        }

        public String getHuoDeQiTaDianGuQuanBiLi() {
            return huoDeQiTaDianGuQuanBiLi;
        }

        public String getHuoDeQiTaDianKaiDianChengBen() {
            return huoDeQiTaDianKaiDianChengBen;
        }

        public String getShopStkTradeCreatTime() {
            return shopStkTradeCreatTime;
        }

        public String getSpendShopName() {
            return spendShopName;
        }

        public String getUsdInvestment() {
            return usdInvestment;
        }

        public String getUsdShopCost() {
            return usdShopCost;
        }

        public String getUsdShopStockScale() {
            return usdShopStockScale;
        }

        public String getUsdUserPhone() {
            return usdUserPhone;
        }

        public String getUserLimitShopCost() {
            return userLimitShopCost;
        }

        public String getUserLimitShopScale() {
            return userLimitShopScale;
        }

        public String getUserPobShopCost() {
            return userPobShopCost;
        }

        public String getUserPobShopScale() {
            return userPobShopScale;
        }

        public String getUserStockGiveScale() {
            return userStockGiveScale;
        }

        public String getUserStockGiveShopCost() {
            return userStockGiveShopCost;
        }

        public String getUsrStkCreateTime() {
            return usrStkCreateTime;
        }

        public String getXiaoFeiJinE() {
            return xiaoFeiJinE;
        }

        public int getGouMaiShopBusinessType() {
            return gouMaiShopBusinessType;
        }

        public int getGouMaiYuanYin() {
            return gouMaiYuanYin;
        }

        public int getShopBusinessType() {
            return shopBusinessType;
        }

        public int getSpendShopBusinessType() {
            return spendShopBusinessType;
        }

        public int getUsrStkType() {
            return usrStkType;
        }
    }
}
