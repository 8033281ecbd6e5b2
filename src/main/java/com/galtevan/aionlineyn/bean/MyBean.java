/*
 * Read-only summary for the personal page, filled from one reply; servicephone keeps the reply's
 * lowercase spelling in both its field and its getter.
 */
package com.galtevan.aionlineyn.bean;

/**
 * "我的"页数据：有效现金券总额、有效优惠券数量，以及客服电话和工作时间。
 */
public class MyBean {
    private double totalAmount;
    private int couponNumber;
    private String servicephone;
    private String workTime;

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public String getServicephone() {
        return servicephone;
    }

    public String getWorkTime() {
        return workTime;
    }
}
