/*
 * Holds a status and one Data object of shop counts and amounts. It is the response type of two
 * calls, so any field that a given call doesn't send stays null.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.shopStatistics / sendCiShuCountByEmployeeId.
 */
public class CountBean {
    /**
     * This defaults to 0 when the parser never sets it.
     */
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * All seven values are Strings, the counts included. Parse them, for example with
         * Integer.parseInt or BigDecimal, before comparing or adding, because a blank value throws
         * NumberFormatException.
         */
        private String keTiXianShouYiJinE;
        private String leiJiSongChuGuQuanCiShu;
        private String leiJiTiXianZongE;
        private String leiJiYongHuShuLiang;
        private String leiJiZengSongKaiDianChengBen;
        private String sendGuQuanCiShu;
        private String sendRenShu;

        public String getKeTiXianShouYiJinE() {
            return keTiXianShouYiJinE;
        }

        public String getLeiJiSongChuGuQuanCiShu() {
            return leiJiSongChuGuQuanCiShu;
        }

        public String getLeiJiTiXianZongE() {
            return leiJiTiXianZongE;
        }

        public String getLeiJiYongHuShuLiang() {
            return leiJiYongHuShuLiang;
        }

        public String getLeiJiZengSongKaiDianChengBen() {
            return leiJiZengSongKaiDianChengBen;
        }

        public String getSendGuQuanCiShu() {
            return sendGuQuanCiShu;
        }

        public String getSendRenShu() {
            return sendRenShu;
        }
    }
}
