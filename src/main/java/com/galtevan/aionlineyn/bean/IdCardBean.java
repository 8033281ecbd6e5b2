/*
 * Read-only progress reply; returnSteps comes back as a raw string, and the caller has to split
 * it.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 认证进度：status 为下一步（1 身份证 … 5 银行卡，6 已完成），returnSteps 为需重新上传的照片步骤
 */
public class IdCardBean {
    private int status;
    private String returnSteps;

    public int getStatus() {
        return status;
    }

    public String getReturnSteps() {
        return returnSteps;
    }
}
