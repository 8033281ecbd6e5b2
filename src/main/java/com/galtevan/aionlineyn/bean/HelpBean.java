/*
 * Read-only question title and answer text; HelpYNAdapter shows one per row.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 帮助中心的一条问答。
 */
public class HelpBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
