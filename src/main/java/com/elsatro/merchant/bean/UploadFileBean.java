/*
 * Holds a parsed upload reply: status and msg for the result, and data with one value, the fileUrl
 * String.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.upload / updateEmployeeHeadPic.
 */
public class UploadFileBean {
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
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
