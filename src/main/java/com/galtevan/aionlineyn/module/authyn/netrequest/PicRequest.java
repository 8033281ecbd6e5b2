/*
 * Request carrying a Base64 image string and its type under header action F0002. It has the same
 * fields as OcrRequest but a different action code.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class PicRequest extends BaseRequset {
    public PicRequest (){
           // The header is built immediately, so the action is in place before any setter runs.
           createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("F0002");
    }

    /**
     * 图片内容
     */
    private String imageBase64;
    /**
     * 图片类型
     */
    private String imageType;

    /**
     * Getters and setters pass values straight through with no conversion or validation.
     */
    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
