/*
 * Holds a parsed reply whose data carries two ints, forceVersion and versionCode, and two Strings,
 * uploadUrl and versionContent. There is no msg field, so a failure reports only status. Unset
 * ints read as 0.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.upgradeLog.
 */
public class Upgradelog {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int forceVersion;
        private int versionCode;
        private String uploadUrl;
        private String versionContent;

        public int getForceVersion() {
            return forceVersion;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getVersionContent() {
            return versionContent;
        }
    }
}
