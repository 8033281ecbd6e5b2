/*
 * Lets the user register a bank card by picking a bank, typing the card number twice and
 * photographing the card. The bank list comes from the card presenter. A captured photo is
 * compressed, shown in the preview and kept as a Base64 string. On submit the form is checked,
 * then the picture presenter uploads the image; its returned URL is stored and the card presenter
 * submits the card. The bank option value, both numbers, the picture and the URL are exposed
 * through contract getters, and the submit button stays unclickable from the start of a submit
 * until a result or failure callback re-enables it.
 */
package com.galtevan.aionlineyn.module.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.presenter.PicPresenter;
import com.galtevan.aionlineyn.module.base.BasePhotoActivity;
import com.galtevan.aionlineyn.module.contract.authentication.PicYNContract;
import com.galtevan.aionlineyn.module.contract.my.BankCardUpdateYNContract;
import com.galtevan.aionlineyn.module.my.presenter.BankCardUpdatePresenter;
import com.galtevan.aionlineyn.utils.Bitmap2Base64;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;
import com.galtevan.aionlineyn.view.RoundAngleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Acts as the view for both the picture-upload contract and the bank-card contract, so one
 * activity holds the form state that both presenters work with.
 */
@RuntimePermissions
public class BankCardUpdateYNActivity extends BasePhotoActivity implements PicYNContract.View, BankCardUpdateYNContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_bank_pic)
    RoundAngleImageView ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_bank_card_num1)
    EditText etBankCardNum1;
    @BindView(R.id.et_bank_card_num2)
    EditText etBankCardNum2;
    @BindView(R.id.btn_bank_card)
    TextView btnBankCard;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;

    /**
     * Starts empty, so a tap on the bank name does nothing until getBankOptionSuccess replaces
     * this list.
     */
    private List<Option> bankOptionList = new ArrayList<>();
    /**
     * Names shown in the picker, in the same order as bankOptionList, so a picker index points at
     * the same option in both lists.
     */
    private List<String> bankNameOption = new ArrayList<>();

    /**
     * Int value of the chosen bank option, returned by getBankId; it stays 0 until the picker sets
     * it.
     */
    private int optionValue;

    private TakePhoto takePhoto;
    private CompressConfig config;

    private BankCardUpdatePresenter mPresenter;
    private PicPresenter picPresenter;

    /**
     * Compressed file path of the latest capture; getImageType reads this file's header.
     */
    private String path;

    /**
     * Decoded preview bitmap, kept so onDestroy can recycle it.
     */
    private Bitmap bmp;

    /**
     * pic is the Base64 photo used for the upload and for the submit check; picUrl is the URL
     * returned by the upload and sent with the card.
     */
    private String pic, picUrl;

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bank_card_update;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // Both presenters take this activity as context and as view; initData calls mPresenter, so
        // this must run before it.
        mPresenter = new BankCardUpdatePresenter(this, this);
        picPresenter = new PicPresenter(this, this);
    }

    @Override
    protected void initData(Bundle bundle) {
        title.setText(getString(R.string.a_bank_card));
        // openCamera relies on this being set before any capture starts.
        takePhoto = getTakePhoto();
        // Starts loading the bank list; the result arrives in getBankOptionSuccess.
        mPresenter.getBankOption();
    }

    /**
     * Starts this screen with an int extra stored under the key "type".
     */
    public static void createActivity(Context context, int type) {
        Intent intent = new Intent(context, BankCardUpdateYNActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_bank_pic, R.id.btn_bank_card, R.id.left_icon,R.id.tv_bank_card_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank_pic:
                // Opens the camera at once if permission is already held; otherwise it asks for
                // permission and continues in onRequestPermissionsResult.
                BankCardUpdateYNActivityPermissionsDispatcher.requestCameraPermission(BankCardUpdateYNActivity.this);
                break;
            case R.id.btn_bank_card:
                commitMyBankCard();
                break;
            case R.id.left_icon:
                finish();
                break;

            case R.id.tv_bank_card_name:
                try {
                    // With no options loaded yet, the tap is ignored.
                    if (bankOptionList.size() > 0) {
                        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Checks the picker index before using it on bankOptionList; the
                                // chosen option's name fills the field and its int value becomes
                                // the bank id.
                                if (options1 >= 0 && options1 < bankOptionList.size()) {
                                    String bankName = bankOptionList.get(options1).getOptionName();
                                    optionValue = bankOptionList.get(options1).getOptionValueInt();
                                    tvBankCardName.setText(bankName);
                                }
                            }
                        }).build();
                        optionsPickerView.setPicker(bankNameOption);
                        optionsPickerView.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void getBankOptionSuccess(List<Option> list) {
        // Replaces the option list and appends each name to the picker list, keeping both in the
        // same order.
        bankOptionList = list;
        for (Option option : bankOptionList) {
            bankNameOption.add(option.getOptionName());
        }
    }

    @Override
    public int getBankId() {
        return optionValue;
    }

    @Override
    public String getBankNo() {
        return etBankCardNum1.getText().toString().trim();
    }

    @Override
    public String getBankNoConfirm() {
        return etBankCardNum2.getText().toString().trim();
    }

    @Override
    public String getBankPic() {
        return picUrl;
    }

    /**
     * Checks the form in this order and shows the tip for the first failure: bank name, first
     * number, second number, matching numbers, a number of at least four characters, then a photo.
     * For example, "12" typed twice passes the match check but fails on length. When every check
     * passes, the button is locked, a progress dialog is shown and the picture upload starts. The
     * card itself is only submitted later, from submitPicSuccess.
     */
    private void commitMyBankCard() {

        // A fast second tap on the submit button is ignored.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_bank_card)) {
            String tip = null;
            if (TextUtils.isEmpty(tvBankCardName.getText().toString().trim())) {
                tip = getString(R.string.bank_card_toast_info_1);
            } else if (TextUtils.isEmpty(etBankCardNum1.getText().toString().trim())) {
                tip = getString(R.string.bank_card_toast_info_2);
            } else if (TextUtils.isEmpty(etBankCardNum2.getText().toString().trim())) {
                tip = getString(R.string.bank_card_toast_info_3);
            } else if (!getBankNo().equals(getBankNoConfirm())) {
                tip = getString(R.string.bank_card_toast_info_4);
            } else if (getBankNo().length() < 4) {
                tip = getString(R.string.bank_card_toast_info_5);
            } else if (StringUtils.isEmpty(pic)) {
                tip = getString(R.string.bank_card_pic);
            } else {
                try {
                    // Kept unclickable until a callback re-enables it, so a second submission
                    // can't start while the upload runs.
                    btnBankCard.setClickable(false);
                    showMyProgressDialog(getString(R.string.loading));
                    picPresenter.submitPic();
                } catch (Exception e) {
                    e.printStackTrace();
                    hiddenProgressDialog();
                    setMyBtnClick();
                }
                // Skips the toast, because tip is only set on the failing branches.
                return;

            }

            T.showShort(tip);
        }

    }

    @Override
    public void submitSuccess(int type) {
        // Type 1 closes the screen; any other value shows a failure toast and re-enables the
        // button so the user can retry. The progress dialog is hidden in both cases.
        if (type == 1) {
            finish();
            T.showShort(getString(R.string.submit_success));
        } else {
            T.showShort(getString(R.string.submit_fail));
            setMyBtnClick();
        }
        hiddenProgressDialog();
    }

    /**
     * Runs only once camera permission is held. It turns on rotation correction and Luban
     * compression with a size limit of 200 * 1024 = 204800, drops the raw file, then captures to a
     * new timestamp-named JPEG under temp on external storage. The result comes back in
     * takeSuccess.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void openCamera() {
        //设置是否根据图片的旋转角度，纠正图片
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());

        int maxSize = 200 * 1024;

        //设置图片压缩大小上限
        config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(maxSize).create());

        //是否保留原图
        config.enableReserveRaw(false);

        //开启压缩，不显示压缩进度框
        takePhoto.onEnableCompress(config, false);
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder first so the capture has somewhere to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        Uri imageUri = Uri.fromFile(file);


        takePhoto.onPickFromCapture(imageUri);
    }


    /**
     * Called when camera permission is denied and the system will no longer ask; the positive
     * button opens the app's settings.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showCameraDeniedDialog() {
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
                        SettingUtil.go2Setting(BankCardUpdateYNActivity.this);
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

    /**
     * Passes the result to the dispatcher, which opens the camera if permission was granted or
     * shows the settings dialog when no rationale is shown any more.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BankCardUpdateYNActivityPermissionsDispatcher.onCameraPermissionResult(this, requestCode, grantResults);
    }


    /**
     * Converts dp to pixels using the screen density and rounds to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * btnBankCard is null once bindings are cleared, so a late callback does nothing here.
     */
    private void setMyBtnClick() {
        if (btnBankCard != null)
            btnBankCard.setClickable(true);
    }


    /**
     * Re-enables the submit button so the user can try again.
     */
    @Override
    public void submitError(String msg) {
        setMyBtnClick();
    }

    @Override
    public void getError(Throwable e) {
        hiddenProgressDialog();
        setMyBtnClick();
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        setMyBtnClick();
    }

    /**
     * Supplies the bank-picture code from UserPhotoReturnType for the upload.
     */
    @Override
    public byte getCode() {
        return UserPhotoReturnType.BANK_PIC.getCode();
    }

    @Override
    public String getPic() {
        return pic;
    }

    /**
     * Reads only the header of the captured file, without loading pixels, to get its MIME type
     * such as image/jpeg; outMimeType is null if the file can't be decoded.
     */
    @Override
    public String getImageType() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    @Override
    public void updatePicSuccess(String uriStr) {

    }

    /**
     * Second step of submitting: stores the uploaded image URL, which getBankPic returns, then
     * submits the card.
     */
    @Override
    public void submitPicSuccess(String url) {
        this.picUrl = url;
        mPresenter.submit();
    }

    /**
     * Takes the compressed path of the first image. On the UI thread it hides the placeholder text
     * and loads the file into the preview with Glide's memory and disk caches turned off, so each
     * load reads the file itself. It then Base64-encodes the decoded bitmap into pic, which is
     * what lets the photo check in commitMyBankCard pass.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        path = result.getImages().get(0).getCompressPath();
        runOnUiThread(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(path)) {
                    try {
                        if (!TextUtils.isEmpty(path)) {
                            // Finds the preview view again if the bound field has been cleared.
                            if (ivBank == null) {
                                ivBank = findViewById(R.id.iv_bank_pic);
                            }
                            if (ivBank != null) {
                                ivBank.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                tvBank.setVisibility(View.GONE);
                                bmp = BitmapFactory.decodeFile(path);

                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                                Glide.with(BankCardUpdateYNActivity.this).load(path).apply(options).into(ivBank);

                                pic = Bitmap2Base64.bitmapToBase64(bmp);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Frees the preview bitmap's pixel memory and detaches the card and picture presenters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
        if (mPresenter != null)
            mPresenter.onDetach();
        if (picPresenter != null)
            picPresenter.onDetach();
    }
}
