/*
 * Request body for the work-information step. It holds the employer's name, phone, address and
 * location, along with the user's start date, monthly income, income picture and pay date. The
 * constructor calls createHeader, which sets this step's action code after the base header setup.
 * Callers then fill the fields through the setters.
 */
package com.galtevan.aionlineyn.module.coupon.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * Work-information step; title is the position.
 */
public class WorkInformationRequest extends BaseRequset {
    /**
     * createHeader is an overridable method called from the constructor. This override touches
     * only the inherited header, never this class's own fields, so it does not depend on them
     * being set yet.
     */
    public WorkInformationRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        // The base setup runs first and the action is set afterwards. This step's action is
        // therefore the one the header ends with, even if the base setup also sets one.
        super.createHeader();
        header.setAction("U0004");
    }
    private String company;
    private String companyPhone;
    private String title;
    private String entryTime;
    private String monthIncome;
    /**
     * The province, city and region ids are ints, so an id that was never set reads as 0, not
     * null.
     */
    private int companyProvinceId;
    private int companyCityId;
    private int companyRegionId;
    private String companyAddress;
    private String incomePic;
    /**
     * Latitude and longitude are kept as strings. The caller chooses their text form, and nothing
     * here checks their range.
     */
    private String companyLatitude;
    private String companyLongitude;
    private String payDate;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public int getCompanyProvinceId() {
        return companyProvinceId;
    }

    public void setCompanyProvinceId(int companyProvinceId) {
        this.companyProvinceId = companyProvinceId;
    }

    public int getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(int companyCityId) {
        this.companyCityId = companyCityId;
    }

    public int getCompanyRegionId() {
        return companyRegionId;
    }

    public void setCompanyRegionId(int companyRegionId) {
        this.companyRegionId = companyRegionId;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getIncomePic() {
        return incomePic;
    }

    public void setIncomePic(String incomePic) {
        this.incomePic = incomePic;
    }

    public String getCompanyLatitude() {
        return companyLatitude;
    }

    public void setCompanyLatitude(String companyLatitude) {
        this.companyLatitude = companyLatitude;
    }

    public String getCompanyLongitude() {
        return companyLongitude;
    }

    public void setCompanyLongitude(String companyLongitude) {
        this.companyLongitude = companyLongitude;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }
}
