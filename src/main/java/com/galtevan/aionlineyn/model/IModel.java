package com.galtevan.aionlineyn.model;

/**
 * Results and errors arrive as Object, so receivers cast them. AsyncCallback2 serves callers that
 * have no error path.
 */
public interface IModel {

    /**
     * 请求回调
     */
    interface AsyncCallback {

        /**
         * 成功的回调
         *
         * @param result 回调内容
         */
        void onSuccess(Object result);

        /**
         * 错误的回调
         *
         * @param error 错误内容
         */
        void onError(Object error);
    }

    /**
     * 请求回调，只有成功的回调
     */
    interface AsyncCallback2 {

        /**
         * 成功的回调
         *
         * @param result 回调内容
         */
        void onSuccess(Object result);
    }
}
