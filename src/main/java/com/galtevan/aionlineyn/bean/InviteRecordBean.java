/*
 * Read-only; holds one friend's phone number, one object per record.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 邀请记录：通过邀请链接注册的好友手机号。
 */
public class InviteRecordBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
