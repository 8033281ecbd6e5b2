/*
 * One header type serves both directions: the request fields (action, sessionId, page) have
 * setters, while code and message have only getters and are filled from the reply.
 */
package com.galtevan.aionlineyn.bean.ApiiYN;

/**
 * 请求与响应的公共头：请求带 action、sessionId、page，响应带 code、message、page。
 */
public class Header {
    private String action;
    private String sessionId;
    private Page page;
    /**
     * Stays 0 on a request header, since nothing here sets it.
     */
    private int code;
    private String message;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
