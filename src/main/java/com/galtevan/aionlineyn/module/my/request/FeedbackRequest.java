/*
 * Carries one feedback submission tagged with action U0082. The constructor calls createHeader, so
 * the action is on the inherited header before any field is set. The three fields are plain
 * getter/setter pairs.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 提交意见反馈：类型、内容、图片地址（无图时为空）
 */
public class FeedbackRequest extends BaseRequset {
    /**
     * Reads 0 until setFeedbackType is called, so an unset type cannot be told apart from a type
     * coded 0.
     */
    private int feedbackType;
    private String text;
    private String feedbackPictureUrl;

    public FeedbackRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0082");
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFeedbackPictureUrl() {
        return feedbackPictureUrl;
    }

    public void setFeedbackPictureUrl(String feedbackPictureUrl) {
        this.feedbackPictureUrl = feedbackPictureUrl;
    }
}
