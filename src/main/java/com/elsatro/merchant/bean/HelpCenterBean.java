/*
 * Holds a status, a msg and a list of question entries, each with a title and a content String.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.helpCenter.
 */
public class HelpCenterBean {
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
        /**
         * Unlike the paged log responses there is no page count, so the list arrives as one whole.
         */
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {
        private String commonQuestionContent;
        private String commonQuestionTitle;

        public String getCommonQuestionContent() {
            return commonQuestionContent;
        }

        public String getCommonQuestionTitle() {
            return commonQuestionTitle;
        }
    }
}
