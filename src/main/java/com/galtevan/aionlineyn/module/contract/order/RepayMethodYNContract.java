/*
 * Pairs a view and presenter for loading repayment method options; the no-argument
 * getRepayMethodOpt request is answered with a list of OptionRepayMethod entries.
 */
package com.galtevan.aionlineyn.module.contract.order;

import com.galtevan.aionlineyn.bean.option.OptionRepayMethod;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface RepayMethodYNContract {
    interface View extends ImpBaseView {
        void getRepayMethodOptSuccess(List<OptionRepayMethod> optionRepayMethodList);
    }

    interface Presenter extends ImpBasePresenter {
        void getRepayMethodOpt();
    }

    interface Model {
    }
}
