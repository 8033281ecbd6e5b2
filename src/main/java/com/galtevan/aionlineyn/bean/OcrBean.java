/*
 * Read-only name and ID number recognised from a document photo, filled from the reply.
 */
package com.galtevan.aionlineyn.bean;

/**
 * OCR 识别结果：证件上的姓名和证件号
 */
public class OcrBean {
    private String ocrName;
    private String ocrIdCard;

    public String getOcrName() {
        return ocrName;
    }

    public String getOcrIdCard() {
        return ocrIdCard;
    }
}
