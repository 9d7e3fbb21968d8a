/*
 * Maps a paged leave-word response: status and msg, then a Data page with a page count and
 * DataBean rows. Each row is a Serializable message with its reply text, reply time and a look
 * flag.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of RetrofitInterface.listShopLeaveWord.
 */
public class ShopLeaveWordBean {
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

        public int getPages() {
            return pages;
        }

        public List<DataBean> getList() {
            return list;
        }
    }

    // one leave word, extra "lmsg"
    public static class DataBean implements Serializable {
        private String leaveWordContent;
        private String leaveWordId;
        /**
         * Reply content and reply time are separate fields; nothing here requires both to be set
         * together, so null-check each one.
         */
        private String leaveWordReplyContent;
        private String leaveWordReplyTime;
        /**
         * The only writable field; setLeaveWordMasterIsLook stores any int without a range check,
         * and the change stays in this object.
         */
        private int leaveWordMasterIsLook;

        public String getLeaveWordContent() {
            return leaveWordContent;
        }

        public String getLeaveWordId() {
            return leaveWordId;
        }

        public String getLeaveWordReplyContent() {
            return leaveWordReplyContent;
        }

        public String getLeaveWordReplyTime() {
            return leaveWordReplyTime;
        }

        public int getLeaveWordMasterIsLook() {
            return leaveWordMasterIsLook;
        }

        public void setLeaveWordMasterIsLook(int leaveWordMasterIsLook) {
            this.leaveWordMasterIsLook = leaveWordMasterIsLook;
        }
    }
}
