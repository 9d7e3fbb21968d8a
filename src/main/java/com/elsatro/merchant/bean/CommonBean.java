package com.elsatro.merchant.bean;

/**
 * Status shared by every response; MyCallback re-parses each successful body into it
 * (110036 = session expired).
 */
public class CommonBean {
    /**
     * Only status is read, so any response body parses into this class whatever its data holds.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
