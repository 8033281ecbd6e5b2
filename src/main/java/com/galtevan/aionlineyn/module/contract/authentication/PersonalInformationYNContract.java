/*
 * Personal information contract: getOption answers with five option lists in a fixed order, namely
 * sex, degree, marriage, bear and live. submit uses the chosen ids and the live province, city and
 * region ids and coordinates. It also uses the address, birthday, WhatsApp, email and live time,
 * and reports an int status through submitSuccess.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface PersonalInformationYNContract {
    interface View extends ImpBaseView {
        void getOptionSuccess(List<Option> sex, List<Option> degree, List<Option> marriage, List<Option> bear, List<Option> live);

        int getSex();

        int getDegree();

        int getMarriage();

        int getBear();

        int getLiveProvinceId();

        int getLiveCityId();

        int getLiveRegionId();

        String getLiveAddress();

        String getBirthDay();

        String getLiveLongitude();

        String getLiveLatitude();

        String getWhatsAPP();

        int getLiveTime();

        String getEmail();

        void submitSuccess(int status);
    }

    interface Presenter extends ImpBasePresenter {
        void getOption();

        void submit();
    }
}
