package com.elsatro.merchant.httpretrofit;

/**
 * Error body of a failed request (MyCallback parses it with JsonUtils).
 * Callers read msg first and fall back to message or meta.message.
 */
public class ErrorBean {
    private String msg;
    private String message;
    private Meta meta;

    /**
     * No-argument constructor used when an error body is parsed into this class.
     */
    public ErrorBean() {
    }

    /** A failure with no error body to read (MyCallback: the request got no readable answer). */
    ErrorBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        /**
         * meta.message is the last fallback, after msg and then message.
         */
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
