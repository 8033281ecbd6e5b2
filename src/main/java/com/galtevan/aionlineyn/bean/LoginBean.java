/*
 * Login reply: a session id plus a nested user record that RegisterBean reuses, so a change to
 * UserinfoBean changes both replies.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 登录返回：会话 id 与用户信息
 */
public class LoginBean {
    private String sessionid;
    private UserinfoBean userinfo;

    public String getSessionid() {
        return sessionid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Read-only user record. Its two step lists arrive unparsed and in different formats, a ';'
     * after each step in authStep and a ',' between steps in returnSteps, so each needs its own
     * split; splitting "1;2;" on ';' gives ["1", "2"] because Java drops trailing empty strings.
     */
    public static class UserinfoBean {
        private int id;
        private String phone;
        private int haveNewCoupon;
        private int isAuth;
        private int lastOrderStatus;
        /** 下一步认证：1 身份证 … 6 完成 */
        private int status;
        /** 已完成的认证步骤，如 "1;2;" */
        private String authStep;
        /** 需重新上传照片的步骤，如 "0,3,5" */
        private String returnSteps;
        private String returnTypes;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public int getHaveNewCoupon() {
            return haveNewCoupon;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public int getLastOrderStatus() {
            return lastOrderStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getAuthStep() {
            return authStep;
        }

        public String getReturnSteps() {
            return returnSteps;
        }

        public String getReturnTypes() {
            return returnTypes;
        }
    }
}
