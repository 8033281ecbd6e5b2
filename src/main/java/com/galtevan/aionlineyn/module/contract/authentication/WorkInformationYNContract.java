/*
 * Work information contract with one action, submit. The view supplies the company name, address
 * and phone, the province, city and region ids, and the coordinates as strings. It also supplies
 * the entry time, income picture URL, monthly income, pay date and position, and the result
 * returns as an int through submitSuccess.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface WorkInformationYNContract {
    interface View extends ImpBaseView {
        String getCompany();
        String getCompanyAddress();
        int getCompanyCityId();
        String getCompanyLatitude();
        String getCompanyLongitude();
        String getCompanyPhone();
        int getCompanyProvinceId();
        int getCompanyRegionId();
        String getEntryTime();
        String getIncomePicUrl();
        String getMonthIncome();
        String getPayDate();
        String getPostion();
        void submitSuccess(int checked);
    }

    interface Presenter extends ImpBasePresenter {
        void submit();
    }
}
