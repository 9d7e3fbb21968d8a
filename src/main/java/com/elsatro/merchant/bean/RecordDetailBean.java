/*
 * Maps a paged income-log response: status and msg, then a Data page with a page count, a row list
 * and one extra summary string, and DataBean rows holding a creation time and two amount strings.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.getdailyShopIncomeLogs.
 */
public class RecordDetailBean {
    private int status;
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
        private int pages;
        private List<DataBean> list;
        /**
         * One value per response, held beside the rows rather than inside any of them.
         */
        private String leiJiSongShuShouYi;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getList() {
            return list;
        }

        public String getLeiJiSongShuShouYi() {
            return leiJiSongShuShouYi;
        }
    }

    public static class DataBean {
        private String earningCreateTime;
        private String earningMoney;
        private String earningSendStock;

        public String getEarningCreateTime() {
            return earningCreateTime;
        }

        public String getEarningMoney() {
            return earningMoney;
        }

        public String getEarningSendStock() {
            return earningSendStock;
        }
    }
}
