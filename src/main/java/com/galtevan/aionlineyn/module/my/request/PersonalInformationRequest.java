/*
 * Holds the personal-information form under action U0003. The constructor tags the inherited
 * header, and the form fields are then filled through setters. Choices are int codes; text,
 * coordinates and dates are strings.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 个人信息（认证第二步）
 */
public class PersonalInformationRequest extends BaseRequset {
    public PersonalInformationRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        // The action is set after the base header setup, as in the other request classes.
        header.setAction("U0003");
    }

    /**
     * Choice fields are ints and read 0 when never set, so an unset choice cannot be told apart
     * from a choice coded 0.
     */
    private int sex;
    private int degree;
    private int marriage;
    private int bear;
    /**
     * The province, city and region are three separate ids, and nothing here checks that they
     * belong together.
     */
    private int liveProvinceId;
    private int liveCityId;
    private int liveRegionId;
    private int liveTime;
    private String liveAddress;
    /**
     * Longitude and latitude are strings, so their format is whatever the caller writes.
     */
    private String liveLongitude;
    private String liveLatitude;
    /**
     * Birthday is a plain string; this class enforces no date format.
     */
    private String birthday;
    /**
     * The contact fields stay null until set.
     */
    private String whatsAPP;
    private String email;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public int getBear() {
        return bear;
    }

    public void setBear(int bear) {
        this.bear = bear;
    }

    public int getLiveProvinceId() {
        return liveProvinceId;
    }

    public void setLiveProvinceId(int liveProvinceId) {
        this.liveProvinceId = liveProvinceId;
    }

    public int getLiveCityId() {
        return liveCityId;
    }

    public void setLiveCityId(int liveCityId) {
        this.liveCityId = liveCityId;
    }

    public int getLiveRegionId() {
        return liveRegionId;
    }

    public void setLiveRegionId(int liveRegionId) {
        this.liveRegionId = liveRegionId;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveLongitude() {
        return liveLongitude;
    }

    public void setLiveLongitude(String liveLongitude) {
        this.liveLongitude = liveLongitude;
    }

    public String getLiveLatitude() {
        return liveLatitude;
    }

    public void setLiveLatitude(String liveLatitude) {
        this.liveLatitude = liveLatitude;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWhatsAPP() {
        return whatsAPP;
    }

    public void setWhatsAPP(String whatsAPP) {
        this.whatsAPP = whatsAPP;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
