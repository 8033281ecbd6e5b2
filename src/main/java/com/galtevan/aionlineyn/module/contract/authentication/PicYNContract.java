/*
 * Picture upload contract: submitPic and submitUpdatePic use the view's picture, image type and
 * byte code. They return a URL through submitPicSuccess and updatePicSuccess respectively.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface PicYNContract {
    interface View extends ImpBaseView {
        String getPic();

        String getImageType();

        byte getCode();

        void submitPicSuccess(String url);

        void updatePicSuccess(String url);
    }

    interface Presenter extends ImpBasePresenter {
        void submitPic();

        void submitUpdatePic();
    }
}
