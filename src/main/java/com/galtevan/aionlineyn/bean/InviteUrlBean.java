/*
 * Read-only holder for a single link string taken from the reply.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 当前用户的邀请链接。
 */
public class InviteUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
