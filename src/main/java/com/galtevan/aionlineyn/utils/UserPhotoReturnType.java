/*
 * Links each photo that can be re-uploaded to its request type code and its authentication step
 * number, so both can be read from the constant.
 */
package com.galtevan.aionlineyn.utils;

/**
 * Photos the server can ask to be sent again. code is the "type" of the re-upload request (U0043);
 * step is the authentication step (as in "status": 1 ID card, 4 work, 5 bank card) whose number
 * is listed in "returnSteps" while that photo is wanted.
 */
public enum UserPhotoReturnType {
    /**
     * Codes run 1 to 3 in declaration order, while the steps skip 2 and 3.
     */
    IDCARD_PHOTO_ID((byte) 1, 1),
    INCOME_PIC_ID((byte) 2, 4),
    BANK_PIC((byte) 3, 5);

    private final byte code;
    private final int step;

    UserPhotoReturnType(byte code, int step) {
        this.code = code;
        this.step = step;
    }

    public byte getCode() {
        return code;
    }

    public int getStep() {
        return step;
    }
}
