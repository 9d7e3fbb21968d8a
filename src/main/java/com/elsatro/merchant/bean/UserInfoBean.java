/*
 * Holds the signed-in employee's reply: status and msg give the result, and data holds the
 * employee's account, phone, head picture and id, the shop's id and name, and the token.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.login / userInfomessage / shopEmployee;
 * also kept as JSON in SPutils "userinfo".
 */
public class UserInfoBean {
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

    /**
     * Every field is a String, including both ids, so shopId and employeeId go into requests as
     * text. No field has a setter, so a new token arrives only with a whole new reply.
     */
    public static class Data {
        private String employeeAccount;
        private String employeeHeadPic;
        private String employeeId;
        private String employeePhone;
        private String shopId;
        private String shopName;
        private String token;

        public String getEmployeeAccount() {
            return employeeAccount;
        }

        public String getEmployeeHeadPic() {
            return employeeHeadPic;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmployeePhone() {
            return employeePhone;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getToken() {
            return token;
        }
    }
}
