/*
 * Contract for the paged message list: the view supplies the page index and gets each page's list
 * together with the response Header. NewsYNPresenter asks for 20 items per page.
 */
package com.galtevan.aionlineyn.module.contract.borrow;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.NewsBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface NewsYNContract {
    interface View extends ImpBaseView {
        void getNewsSuccess(List<NewsBean> list, Header header);

        /**
         * The page index to load (from 1).
         */
        int getPageIndex();
    }

    interface Presenter extends ImpBasePresenter {
        void getNews();
    }

    interface Model {
    }
}
