/*
 * Pairs a view and presenter for a paged order list; the view supplies the page index, and
 * getOrderSuccess receives a list of OrderBean with an ApiiYN Header.
 */
package com.galtevan.aionlineyn.module.contract.order;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface OrderYNContract {
    interface View extends ImpBaseView {
        int getPageIndex();
        void getOrderSuccess(List<OrderBean> orderBeans, Header h);
    }

    interface Presenter extends ImpBasePresenter {
        void getOrder();
    }

    interface Model {
    }
}
