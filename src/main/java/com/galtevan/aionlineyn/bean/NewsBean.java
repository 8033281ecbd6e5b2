/*
 * One message from the list reply; setStatus is the only setter, so status (1 or 2) is the one
 * field the app can change after the reply is read.
 */
package com.galtevan.aionlineyn.bean;

/**
 * One message. status 1 is unread, 2 read; strCreateTime is "yyyy-MM-dd HH:mm:ss".
 */
public class NewsBean {
    private int id;
    private String message;
    private int status;
    private String strCreateTime;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }
}
