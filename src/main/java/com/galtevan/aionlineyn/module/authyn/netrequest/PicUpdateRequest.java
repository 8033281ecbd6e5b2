/*
 * Request carrying a Base64 image string, a byte type code and an image type string, with header
 * action U0043 set at construction.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class PicUpdateRequest extends BaseRequset {
    public PicUpdateRequest (){
           createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0043");
    }
    private String imageBase64;
    /**
     * A byte, so callers must cast int values, e.g. setType((byte) 1); it reads 0 until set and is
     * separate from the imageType string.
     */
    private byte type;
    private String imageType;

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
