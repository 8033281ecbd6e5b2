/*
 * City picker contract with three lookups, getMap, getCity and getCityByMap, each answered through
 * its own view callback. A failed location is reported either through getMapFail or through
 * getMapFailByNoGps, the separate case without GPS. The view supplies the address and the located
 * city name, and getCityByMapSuccess may receive null.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.bean.MapBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface CityPickerYNContract {
    interface View extends ImpBaseView {
        String getAddress();
        /**
         * The city named as the located one; null when none has that name.
         */
        void getCityByMapSuccess(CityBean cityBean);
        void getCitySuccess(List<CityBean> cityBeanList);
        String getMapCity();
        void getMapFail();
        void getMapFailByNoGps();
        /**
         * Called only with at least one result.
         */
        void getMapSuccess(MapBean mapBean);
    }

    interface Presenter extends ImpBasePresenter {
        void getMap();
        void getCity();
        void getCityByMap();
    }
}
