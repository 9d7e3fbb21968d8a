/*
 * One changelog row with a title and its content text; being Serializable, a row can travel alone
 * in an Intent extra.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Row of VersionRVAdapter, extra "version".
 */
public class Version implements Serializable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
