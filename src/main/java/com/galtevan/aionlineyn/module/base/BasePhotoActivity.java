/*
 * Connects the photo library to the activity lifecycle. Creation, state saving and activity
 * results are passed to one lazily built TakePhoto instance before the normal handling. The
 * library reports back through the three result callbacks, which subclasses override.
 */
package com.galtevan.aionlineyn.module.base;

import android.content.Intent;
import android.os.Bundle;

import com.galtevan.aionlineyn.utils.L;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * 拍照/选图页面基类：把 onCreate、onSaveInstanceState、onActivityResult 转给 TakePhoto，
 * 结果回到 takeSuccess / takeFail / takeCancel（子类覆写 takeSuccess 取压缩后的路径）。
 * 相机权限由各页面的 PermissionsDispatcher 申请。
 */
public abstract class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the library has restored its state before BaseActivity
        // calls the init hooks.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the library first, then to the normal handling.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        // Created on first use, which is inside onCreate, then reused so every forwarded call
        // reaches the same instance.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        L.e("BasePhotoActivity", "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
    }
}
