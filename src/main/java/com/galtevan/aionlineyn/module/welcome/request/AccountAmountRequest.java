/*
 * Request for the amount the user can borrow, sent with action "P0001". An unset productId is the
 * int default 0, and blackBox stays null until it is set.
 */
package com.galtevan.aionlineyn.module.welcome.request;

/**
 * 可借额度请求：productId 为 0 时由服务端选产品
 */
public class AccountAmountRequest extends BaseRequset {
    private int productId;
    private String blackBox;

    public AccountAmountRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("P0001");
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getBlackBox() {
        return blackBox;
    }

    public void setBlackBox(String blackBox) {
        this.blackBox = blackBox;
    }
}
