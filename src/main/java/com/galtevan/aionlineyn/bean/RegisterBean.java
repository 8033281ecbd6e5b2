/*
 * Same shape as LoginBean and reuses its UserinfoBean type, so any change to that type affects
 * both replies.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 注册返回：会话 id 与用户信息（字段同登录）
 */
public class RegisterBean {
    private String sessionid;
    private LoginBean.UserinfoBean userinfo;

    public String getSessionid() {
        return sessionid;
    }

    public LoginBean.UserinfoBean getUserinfo() {
        return userinfo;
    }
}
