/*
 * Pairs a view and presenter for loading help entries; the view supplies a String type and
 * receives a list of HelpBean through getHelpSuccess.
 */
package com.galtevan.aionlineyn.module.contract.my;

import com.galtevan.aionlineyn.bean.HelpBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface HelpYNContract {
    interface View extends ImpBaseView {
        String getType();
        void getHelpSuccess(List<HelpBean> helpBeans);
    }

    interface Presenter extends ImpBasePresenter {
        void getHelp();
    }

    interface Model {
    }
}
