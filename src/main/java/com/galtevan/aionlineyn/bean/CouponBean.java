/*
 * One coupon as the server sends it, read-only except for the local checked flag; the two validity
 * bounds are kept as the server's strings and are not parsed here.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 优惠券 / 现金券。status 取 Constant.COUPON_STATUS_*；checked 只在本地记录列表里的勾选。
 */
public class CouponBean {
    private int id;
    private int couponType;
    private int status;
    private double couponAmount;
    private int couponDays;
    private double couponInterest;
    private String strEffectiveTimeBegin;
    private String strEffectiveTimeEnd;
    /**
     * transient, so serializers that honour the modifier skip it; it starts false on every new
     * object, so each fetched list begins unticked.
     */
    private transient boolean checked;

    public int getId() {
        return id;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getStatus() {
        return status;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public int getCouponDays() {
        return couponDays;
    }

    public double getCouponInterest() {
        return couponInterest;
    }

    public String getStrEffectiveTimeBegin() {
        return strEffectiveTimeBegin;
    }

    public String getStrEffectiveTimeEnd() {
        return strEffectiveTimeEnd;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
