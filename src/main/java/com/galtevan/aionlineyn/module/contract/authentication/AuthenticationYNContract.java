/*
 * Identity submission contract: the view supplies the photo, name, ID number, face photo URL,
 * facetimeCount and OCR image type through getters. It receives the result of submit as an int
 * status through submitSuccess and the result of submitOcr as an OcrBean through submitOcrSuccess.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.bean.OcrBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface AuthenticationYNContract {
    interface View extends ImpBaseView {
        String getPhoto();

        String getName();

        String getIdNum();

        String getPhotoFaceUrl();

        int facetimeCount();

        void submitSuccess(int status);

        void submitOcrSuccess(OcrBean ocrBean);

        String getOcrImageType();
    }

    interface Presenter extends ImpBasePresenter {
        void submit();

        void submitOcr();
    }
}
