/*
 * Request carrying a Base64 image string and its image type, with header action U0001 set when it
 * is constructed.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class OcrRequest extends BaseRequset {
    public OcrRequest (){
           createHeader();
    }

    @Override
    public void createHeader() {
        // The base header is created before the action is set, so this code replaces any action
        // the base may assign.
        super.createHeader();
        header.setAction("U0001");
    }
    /**
     * Both fields are plain strings passed through unchanged; nothing here encodes or checks the
     * image.
     */
    private String imageBase64;
    private String imageType;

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
