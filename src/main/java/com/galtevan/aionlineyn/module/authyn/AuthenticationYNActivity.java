/*
 * Drives an identity-verification screen in two modes, chosen by the "type" extra. Type 0 collects
 * an ID-card photo, the name and number filled in by OCR, and a liveness face capture; type 1 only
 * re-uploads the card photo. Camera taps go through the permission dispatcher to
 * startCameraCapture. That either shoots a compressed card photo, which takeSuccess quality-checks
 * and in type 0 sends for OCR, or opens the liveness screen, whose result arrives in
 * onActivityResult. A type 0 submit runs in two steps: picPresenter uploads the face, then
 * submitPicSuccess stores its URL and calls mPresenter.submit. The contract getters expose the
 * stored base64 strings, MIME types, face URL and attempt count, so the fields they read must be
 * set before the matching submit runs.
 */
package com.galtevan.aionlineyn.module.authyn;

import ai.advance.pqlib.GuardianPictureQualitySDK;
import ai.advance.pqlib.entity.ResultEntity;
import ai.advance.pqlib.impl.QualityDetectionCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.OcrBean;
import com.galtevan.aionlineyn.module.authyn.presenter.AuthenticationPresenter;
import com.galtevan.aionlineyn.module.authyn.presenter.PicPresenter;
import com.galtevan.aionlineyn.module.base.BasePhotoActivity;
import com.galtevan.aionlineyn.module.contract.authentication.AuthenticationYNContract;
import com.galtevan.aionlineyn.module.contract.authentication.PicYNContract;
import com.galtevan.aionlineyn.utils.Bitmap2Base64;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;
import com.galtevan.aionlineyn.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.getui.gs.sdk.GsManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Works with AuthenticationYNActivityPermissionsDispatcher, which calls startCameraCapture once
 * CAMERA is granted and showCameraPermissionDenied after a permanent refusal.
 */
@RuntimePermissions
public class AuthenticationYNActivity extends BasePhotoActivity implements AuthenticationYNContract.View, PicYNContract.View {
    @BindView(R.id.et_authentication_name)
    EditText etAuthenticationName;
    @BindView(R.id.et_authentication_num)
    EditText etAuthenticationNum;
    @BindView(R.id.btn_authentication)
    TextView btnAuthentication;
    @BindView(R.id.iv_face)
    RoundAngleImageView ivFace;
    @BindView(R.id.iv_authentication)
    RoundAngleImageView ivAuthentication;
    @BindView(R.id.btn_authentication_update)
    TextView btnAuthenticationUpdate;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    private AuthenticationPresenter mPresenter;
    private PicPresenter picPresenter;
    private int type;//0:完整认证 1:只更新证件照
    private String pic;//照片base64
    private String picFace;//人脸照片base64
    /**
     * Decoded card photo from the latest capture; it is the source of pic and is recycled in
     * onDestroy.
     */
    private Bitmap bmp;
    private String picFaceUrl;//人脸照片地址，上传接口返回
    private String path;//照片路径
    /**
     * Device id sent with the liveness license request in setViewGone.
     */
    private String uuid;
    private int facetimeCount = 0;//活体检测次数
    /**
     * Request code that lets onActivityResult recognise the liveness screen's result.
     */
    private static final int PAGE_INTO_LIVENESS = 100;
    /**
     * Preview bitmap decoded from image_env; recycled in onDestroy.
     */
    private Bitmap bmpFace;
    private byte[] image_env;//人脸照
    /**
     * Set only by a successful OCR response and cleared on every new capture, so the submit button
     * refuses to go on until the current photo has been recognised.
     */
    private boolean hasOcr = false;
    private TakePhoto takePhoto;
    private CompressConfig config;
    /**
     * Which image was tapped, "FACE" or "OCR". It is kept in a field because the dispatcher calls
     * startCameraCapture with no argument, possibly later, after the permission prompt.
     */
    private String btn;

    @Override
    public int getLayout() {
        return R.layout.activity_auth;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initIntentData() {
        // A missing extra falls back to 0, the full verification mode.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AuthenticationPresenter(this, this);
        picPresenter = new PicPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.a_authentication));
        // Reads type, so it relies on initIntentData having stored it.
        setViewGone();
        takePhoto = getTakePhoto();
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.btn_authentication, R.id.iv_authentication, R.id.iv_face, R.id.btn_authentication_update, R.id.left_icon})
    public void onViewClicked(View view) {
        String msg = "";
        switch (view.getId()) {
            case R.id.iv_face:
                if (ButtonUtils.isFastDoubleClick(R.id.iv_face)) {
                    return;
                }
                // Set before the permission check because startCameraCapture may run only after
                // the user answers the prompt.
                btn = "FACE";
                AuthenticationYNActivityPermissionsDispatcher.takePhotoOcrWithPermissionCheck(AuthenticationYNActivity.this);
                break;
            case R.id.iv_authentication:
                btn = "OCR";
                AuthenticationYNActivityPermissionsDispatcher.takePhotoOcrWithPermissionCheck(AuthenticationYNActivity.this);
                break;
            case R.id.btn_authentication:
                try {
                    // Analytics event, wrapped so that a failure there cannot block the submit
                    // checks.
                    GsManager.getInstance().onEvent("302");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ButtonUtils.isFastDoubleClick(R.id.btn_authentication)) {
                    return;
                }
                // Checks run in order and the first failing one supplies the toast: recognised
                // photo, name, number, exactly 16 characters after trimming, then the liveness
                // face. For example, a 15-character number shows authentication_toast_num_error.
                if (!hasOcr) {
                    msg = getString(R.string.authentication_toast_tv);
                } else {
                    if (TextUtils.isEmpty(getName())) {
                        msg = getString(R.string.authentication_toast_name);
                    } else if (TextUtils.isEmpty(getIdNum())) {
                        msg = getString(R.string.authentication_toast_num);
                    } else if (getIdNum().length() != 16) {
                        msg = getString(R.string.authentication_toast_num_error);
                    } else if (TextUtils.isEmpty(picFace)) {
                        msg = getString(R.string.authentication_toast_live);
                    } else {
                        // Stays disabled until setBtnClick re-enables it on a failure, so a second
                        // tap cannot start a parallel upload.
                        btnAuthentication.setClickable(false);
                        showMyProgressDialog(getString(R.string.loading));
                        // First step of the chain; the form is submitted from submitPicSuccess
                        // once the face URL is known.
                        picPresenter.submitPic();
                        // Returns early so the toast below is not shown with an empty message.
                        return;
                    }
                }
                T.showShort(msg);
                break;

            case R.id.btn_authentication_update:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_authentication_update)) {
                    return;
                }
                // Update mode needs only the card photo, which takeSuccess sets after the quality
                // check passes.
                if (StringUtils.isEmpty(pic)) {
                    msg = getString(R.string.authentication_toast_tv);
                    T.showShort(msg);
                } else {
                    btnAuthenticationUpdate.setClickable(false);
                    picPresenter.submitUpdatePic();
                }
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    /**
     * Reads the liveness screen's extras: a "result" JSON string and, on success, a serialized map
     * whose "image_env" bytes become both picFace (as base64) and the face preview.
     */
    private void getFaceImg(Intent data) {
        Bundle bundle = data.getExtras();

        String resultStr = bundle.getString("result");

        JSONObject resultObj = null;
        try {
            resultObj = new JSONObject(resultStr);
            // Incremented before the outcome is checked, so failed attempts also count toward the
            // number facetimeCount reports.
            facetimeCount++;
            // Success is detected by comparing with the localized verify_success string, so the
            // returned text must match that resource exactly.
            if (resultObj.getString("result").equals(getResources().getString(R.string.verify_success))) {//活体检测成功
                Map images = (Map) bundle.getSerializable("images");
                image_env = (byte[]) images.get("image_env");
                picFace = Base64.encodeToString(image_env, Base64.DEFAULT);
                bmpFace = BitmapFactory.decodeByteArray(image_env, 0, image_env.length);
                ivFace.setImageBitmap(bmpFace);
            } else {//活体检测失败
                T.showShort((getString(R.string.meglive_liveness_fail)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, which leaves any earlier face capture in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PAGE_INTO_LIVENESS:
                    getFaceImg(data);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters and frees the two bitmaps. The null checks cover type 1, where
        // no face bitmap is ever decoded.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (picPresenter != null) {
            picPresenter.onDetach();
        }
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
        if (bmpFace != null && !bmpFace.isRecycled()) {
            bmpFace.recycle();
            bmpFace = null;
        }
    }

    @Override
    public String getPhoto() {
        return pic;
    }

    @Override
    public String getName() {
        return etAuthenticationName.getText().toString().trim();
    }

    @Override
    public String getIdNum() {
        return etAuthenticationNum.getText().toString().trim();
    }

    @Override
    public String getPic() {
        // The photo to upload depends on the mode: the card photo in update mode, the liveness
        // face otherwise.
        return type == 1 ? pic : picFace;
    }

    @Override
    public void submitPicSuccess(String picFaceUrl) {
        // Stored first so that getPhotoFaceUrl returns it while mPresenter.submit runs, which is
        // the second step of the full-mode submit.
        this.picFaceUrl = picFaceUrl;
        mPresenter.submit();
    }

    @Override
    public byte getCode() {
        return UserPhotoReturnType.IDCARD_PHOTO_ID.getCode();
    }

    @Override
    public void updatePicSuccess(String url) {
        hiddenProgressDialog();
        // returnSteps is a string of comma-separated steps, "0" when unset. This removes
        // ",<step>", so "0,4,7" with step 4 becomes "0,7".
        SPutils.put(this, "returnSteps", SPutils.get(this, "returnSteps", "0").toString().replace("," + UserPhotoReturnType.IDCARD_PHOTO_ID.getStep(), ""));
        T.showShort(getString(R.string.submit_success));
        finish();
    }

    @Override
    public String getPhotoFaceUrl() {
        return picFaceUrl;
    }

    private void setViewGone() {//type 1 只显示更新按钮，否则获取活体检测授权
        if (type == 1) {

            llAuth.setVisibility(View.GONE);
            btnAuthenticationUpdate.setVisibility(View.VISIBLE);
        } else {
            // Only full mode requests the liveness license. The request runs on a background
            // thread because takeLicenseFromNetwork goes over the network.
            uuid = ConUtil.getUUIDString(AuthenticationYNActivity.this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Manager manager = new Manager(AuthenticationYNActivity.this);
                    LivenessLicenseManager licenseManager = new LivenessLicenseManager(AuthenticationYNActivity.this);
                    manager.registerLicenseManager(licenseManager);
                    manager.takeLicenseFromNetwork(uuid);
                }
            }).start();

        }
    }

    @Override
    public int facetimeCount() {
        return facetimeCount;
    }


    @Override
    public void submitSuccess(int status) {
        // Status 1 counts as accepted: the next screen opens and the stored "status" becomes 2.
        // Any other value re-enables the buttons so the user can retry.
        if (status == 1) {
            T.showShort(getString(R.string.submit_success));
            finish();
            PersonalInfoYNActivity.createActivity(AuthenticationYNActivity.this);
            SPutils.put(this, "status", 2);
        } else {
            T.showShort(getString(R.string.submit_fail));
            setBtnClick();
        }
        hiddenProgressDialog();
    }

    @Override
    public void submitOcrSuccess(OcrBean ocrBean) {
        hiddenProgressDialog();
        // hasOcr is the flag the submit button checks; the recognised values are put into editable
        // fields, so the user can still correct them.
        hasOcr = true;
        etAuthenticationName.setText(ocrBean.getOcrName());
        etAuthenticationNum.setText(ocrBean.getOcrIdCard());
    }

    /**
     * The dispatcher calls this only after a denial where the system will no longer show its
     * prompt, so the dialog offers the app's settings screen instead.
     */
    @OnNeverAskAgain("android.permission.CAMERA")
    void showCameraPermissionDenied() {//没授权
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply)
                .content(R.string.qx_camera)
                .cancelable(false)
                .positiveText(R.string.qx_yes)
                .negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(AuthenticationYNActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @NeedsPermission("android.permission.CAMERA")
    void startCameraCapture() {
        // btn picks the path: "OCR" shoots a card photo through TakePhoto, and any other value
        // opens the liveness screen.
        if ("OCR".equals(btn)) {
            {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                takePhoto.setTakePhotoOptions(builder.create());//设置选项
                //配置压缩参数
                LubanOptions option = new LubanOptions.Builder()
                        .setMaxSize(200 * 1024)
                        .create();
                // The Luban option caps compressed output at 200 * 1024 = 204800 bytes. With the
                // raw shot discarded, takeSuccess reads the compressed file.
                config = CompressConfig.ofLuban(option);
                config.enableReserveRaw(false); //设置压缩后是否保留原图
                takePhoto.onEnableCompress(config, false);//启用压缩配置,true 显示拍摄压缩进度条，false不显示
                // The timestamp gives each capture a fresh file name. The parent temp folder is
                // created first so the capture has somewhere to write.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);//拍照传入
            }
        } else {
            // The outcome comes back through onActivityResult under PAGE_INTO_LIVENESS.
            Intent intent = new Intent(AuthenticationYNActivity.this, LivenessActivity.class);
            startActivityForResult(intent, PAGE_INTO_LIVENESS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        AuthenticationYNActivityPermissionsDispatcher.onCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void getError(Throwable e) {
        // Every failure path re-enables both buttons; this one and noData also close the progress
        // dialog.
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public void submitError(String msg) {
        setBtnClick();
    }

    /**
     * The null checks let callbacks that arrive after the view fields have been cleared by unbind
     * run without failing.
     */
    private void setBtnClick() {
        if (btnAuthentication != null) {
            btnAuthentication.setClickable(true);
        }
        if (btnAuthenticationUpdate != null) {
            btnAuthenticationUpdate.setClickable(true);
        }
    }


    @Override
    public String getImageType() {
        // inJustDecodeBounds decodes only the header, so the MIME type is found without allocating
        // pixels. Full mode probes the liveness face bytes, update mode the card photo file.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (type == 0) {
            BitmapFactory.decodeByteArray(image_env, 0, image_env.length, options);
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        return options.outMimeType;
    }

    @Override
    public String getOcrImageType() {
        // Same header-only probe, but always on the captured card file at path, whatever the mode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Cleared at once so that a new photo cannot be submitted with the OCR result of the
        // previous one.
        hasOcr = false;
        try {
            // Only the compressed path of the first returned image is used.
            path = result.getImages().get(0).getCompressPath();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(path)) {
                        showMyProgressDialog(getString(R.string.loading));
                        bmp = BitmapFactory.decodeFile(path);
                        // An undecodable file only closes the dialog, and pic keeps its previous
                        // value.
                        if (bmp == null) {
                            hiddenProgressDialog();
                            return;
                        }
                        // The quality SDK reports through onComplete, which is wrapped in its own
                        // runOnUiThread so the view updates happen on the UI thread.
                        GuardianPictureQualitySDK.qualityDetectionBitmap(bmp, new QualityDetectionCallback() {
                            @Override
                            public void onComplete(final boolean success) {
                                AuthenticationYNActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (success == true) {
                                                // The view field is null once the bindings are
                                                // cleared, so a late result after the screen closes
                                                // stops here.
                                                if (ivAuthentication == null) {
                                                    return;
                                                }
                                                // pic is set only when the quality check passes,
                                                // which is what the update button and the OCR step
                                                // rely on.
                                                pic = Bitmap2Base64.bitmapToBase64(bmp);
                                                // Both Glide caches are bypassed so the preview is
                                                // decoded from the file at path.
                                                RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                                                Glide.with(App.getAppContext()).load(path).apply(options).into(ivAuthentication);
                                                // Full mode goes straight on to OCR with the dialog
                                                // still showing; update mode stops here and waits
                                                // for the update button.
                                                if (type == 0) {
                                                    mPresenter.submitOcr();
                                                } else {
                                                    hiddenProgressDialog();
                                                }
                                            } else {
                                                hiddenProgressDialog();
                                                T.showShort(getString(R.string.authentication_toast_pic_fail_1));
                                                // Cleared so that a rejected photo cannot be used by
                                                // the update button or by OCR.
                                                pic = null;
                                                Glide.with(App.getAppContext()).load(R.drawable.icon_photo_1).into(ivAuthentication);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });


                            }

                            @Override
                            public void onGetCheckResult(ResultEntity resultEntity) {
                                Log.e("AuthenticationActivity", "onGetCheckResult(AuthenticationYNActivity.java:335)" + resultEntity.success + "-" + resultEntity.exception + "-" + resultEntity.message);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //dp转像素
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast truncates: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void createActivity(Context context, int type) {
        Intent intent = new Intent(context, AuthenticationYNActivity.class);
        // 1 opens update-only mode; setViewGone treats any other value as full mode.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
