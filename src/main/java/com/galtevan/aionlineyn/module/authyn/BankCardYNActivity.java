/*
 * Runs a screen where the user picks a bank, types the card number twice and photographs the card,
 * then uploads the photo and submits the card details; with type 1 it only re-uploads the card
 * photo. A camera click goes through the permission dispatcher to takePhotoByCamera, and
 * takeSuccess stores the compressed file path, shows it, and keeps a Base64 copy in pic. On
 * submit, commitBankCard validates the fields and calls picPresenter.submitPic; submitPicSuccess
 * saves the returned URL in picUrl and only then calls mPresenter.submit. A successful submit
 * opens the borrow order screen. The submit button is made unclickable while a request runs, and
 * failure callbacks make it clickable again.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.presenter.BankCardPresenter;
import com.galtevan.aionlineyn.module.authyn.presenter.PicPresenter;
import com.galtevan.aionlineyn.module.base.BasePhotoActivity;
import com.galtevan.aionlineyn.module.borrowyn.BorrowOrderYNActivity;
import com.galtevan.aionlineyn.module.contract.authentication.BankCardYNContract;
import com.galtevan.aionlineyn.module.contract.authentication.PicYNContract;
import com.galtevan.aionlineyn.utils.Bitmap2Base64;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SPutils;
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
import com.getui.gs.sdk.GsManager;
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
 * The annotation routes camera access through BankCardYNActivityPermissionsDispatcher, which calls
 * takePhotoByCamera or showCameraDeniedDialog.
 */
@RuntimePermissions
public class BankCardYNActivity extends BasePhotoActivity implements BankCardYNContract.View, PicYNContract.View {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.iv_bank_pic)
    RoundAngleImageView ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.et_bank_card_num1)
    EditText etBankCardNum1;
    @BindView(R.id.et_bank_card_num2)
    EditText etBankCardNum2;
    @BindView(R.id.btn_bank_card)
    TextView btnBankCard;
    @BindView(R.id.btn_bank_card_update)
    TextView btnBankCardUpdate;
    private BankCardPresenter mPresenter;
    /**
     * Read from the "type" extra, defaulting to 0; the value 1 switches the screen to photo-update
     * mode.
     */
    private int type;
    /**
     * Kept in the same order as bankNameOption, so the index the picker returns for a name also
     * indexes the matching Option here.
     */
    private List<Option> bankOptionList = new ArrayList<>();
    private List<String> bankNameOption = new ArrayList<>();
    /**
     * Bank id sent by getBankId; it stays 0 until a bank is picked.
     */
    private int optionValue;
    /**
     * Compressed file path of the last captured photo; getImageType reads its header.
     */
    private String path;
    /**
     * Decoded photo, kept so that onDestroy can recycle it.
     */
    private Bitmap bmp;
    private TakePhoto takePhoto;
    private PicPresenter picPresenter;
    /**
     * URL returned by the photo upload; it is set only in submitPicSuccess, just before the card
     * details are submitted.
     */
    private String picUrl;
    private CompressConfig config;
    /**
     * Base64 form of the captured photo; if it is empty, commitBankCard and updateBankCard refuse
     * to send anything.
     */
    private String pic;

    @Override
    public int getLayout() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Converts dp to pixels and adds 0.5 so the truncating cast rounds to the nearest value. For
     * example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.a_bank_card));
        takePhoto = getTakePhoto();
        // Reads type and calls mPresenter, so initIntentData and initPresenter must have run
        // before this point.
        setViewGone();
    }

    @Override
    protected void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BankCardPresenter(this, this);
        // Both presenters take this activity as their view, matching the two contracts it
        // implements.
        picPresenter = new PicPresenter(this, this);
    }

    public static void createActivity(Context context, int type) {
        Intent intent = new Intent(context, BankCardYNActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void setViewGone() {
        // In update mode only the update button is shown and the bank list is never fetched, so
        // the bank picker stays empty.
        if (type == 1) {
            llBankCard.setVisibility(View.GONE);
            btnBankCard.setVisibility(View.GONE);
            btnBankCardUpdate.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getBankOption();
        }
    }

    @Override
    public byte getCode() {
        return UserPhotoReturnType.BANK_PIC.getCode();
    }

    @Override
    public void getBankOptionSuccess(List<Option> data) {
        bankOptionList = data;
        for (Option option : bankOptionList) {
            bankNameOption.add(option.getOptionName());
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void takePhotoByCamera() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Asks the library to correct the image orientation before the result is delivered.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        // Luban compression with a limit of 200 * 1024 = 204800 bytes; enableReserveRaw(false)
        // means the uncompressed file is not kept.
        config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(200 * 1024).create());
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, false);
        // The millisecond timestamp gives each capture a new file name under the external storage
        // temp folder, which is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromCapture(imageUri);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showCameraDeniedDialog() {
        // Shown when the camera was denied with "never ask again". The dialog cannot be cancelled,
        // and its positive button opens the system settings so the user can grant the permission
        // there.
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
                        SettingUtil.go2Setting(BankCardYNActivity.this);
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

    @Override
    public void submitSuccess(int value) {
        // Only a value of 1 counts as success. It stores status 6, opens the borrow order screen
        // with null arguments and closes this one. Any other value shows a failure toast and
        // re-enables the buttons.
        if (value == 1) {
            T.showShort(getString(R.string.submit_success));
            SPutils.put(this, "status", 6);
            BorrowOrderYNActivity.createActivity(this, null, null);
            finish();
        } else {
            T.showShort(getString(R.string.submit_fail));
            setBtnClick();
        }

        hiddenProgressDialog();
    }

    @Override
    public String getBankPic() {
        return picUrl;
    }

    @Override
    public void submitError(String error) {
        btnBankCard.setClickable(true);
    }

    @Override
    public int getBankId() {
        return optionValue;
    }

    /**
     * Both card number getters trim whitespace, so the equality and length checks in
     * commitBankCard compare the trimmed text.
     */
    @Override
    public String getBankNo() {
        return etBankCardNum1.getText().toString().trim();
    }

    @Override
    public String getBankNoConfirm() {
        return etBankCardNum2.getText().toString().trim();
    }

    @OnClick({R.id.left_icon, R.id.iv_bank_pic, R.id.tv_bank_card_name, R.id.btn_bank_card, R.id.btn_bank_card_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_bank_pic:
                // Camera access is checked first; the dispatcher asks for the permission when it
                // has not been granted.
                BankCardYNActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                break;
            case R.id.tv_bank_card_name:
                try{
                    // The picker opens only after getBankOptionSuccess has filled the list; before
                    // that a tap does nothing.
                    if (bankOptionList.size() > 0) {
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Guards against an out-of-range index before reading the option,
                                // so a bad selection leaves the earlier choice unchanged.
                                if (options1 >= 0 && options1 < bankOptionList.size()) {
                                    //返回的分别是三个级别的选中位置
                                    String bankName = bankOptionList.get(options1).getOptionName();
                                    optionValue = bankOptionList.get(options1).getOptionValueInt();
                                    tvBankCardName.setText(bankName);
                                }
                            }
                        }).build();
                        pvOptions.setPicker(bankNameOption);
                        pvOptions.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.btn_bank_card:
                // Event reporting is wrapped so that any failure in it still lets commitBankCard
                // run.
                try{
                    GsManager.getInstance().onEvent("305");
                }catch (Exception e){
                    e.printStackTrace();
                }

                commitBankCard();
                break;
            case R.id.btn_bank_card_update:
                updateBankCard();
                break;
        }
    }

    private void updateBankCard() {
        // Fast repeated taps are ignored; a photo must exist before the update upload starts.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_bank_card_update)) {
            if (StringUtils.isEmpty(pic)) {
                T.showShort(getString(R.string.bank_card_pic));
            } else {
                picPresenter.submitUpdatePic();
            }
        }
    }

    private void commitBankCard() {
        // Checks run in order and stop at the first failure: bank name, first number, second
        // number, whether the two numbers match, and then a minimum length of 4. For example,
        // "123" typed twice fails only the length check.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_bank_card)) {
            int tip = 0;
            if (TextUtils.isEmpty(tvBankCardName.getText().toString().trim())) {
                tip = R.string.bank_card_toast_info_1;
            } else if (TextUtils.isEmpty(etBankCardNum1.getText().toString().trim())) {
                tip = R.string.bank_card_toast_info_2;
            } else if (TextUtils.isEmpty(etBankCardNum2.getText().toString().trim())) {
                tip = R.string.bank_card_toast_info_3;
            } else if (!getBankNo().equals(getBankNoConfirm())) {
                tip = R.string.bank_card_toast_info_4;
            } else if (getBankNo().length() < 4) {
                tip = R.string.bank_card_toast_info_5;
            } else if (!StringUtils.isEmpty(pic)) {
                try {
                    // Disabling the button before the upload prevents a second submission; the
                    // error callbacks and a failed submit turn it back on through setBtnClick or
                    // submitError.
                    btnBankCard.setClickable(false);
                    showMyProgressDialog(getString(R.string.loading));
                    picPresenter.submitPic();
                } catch (Exception e) {
                    e.printStackTrace();
                    hiddenProgressDialog();
                    if (null != btnBankCard)
                        btnBankCard.setClickable(true);
                }
                // Returns early so that no toast appears while the upload is running.
                return;
            } else {
                tip = R.string.bank_card_pic;
            }

            T.showShort(getString(tip));
        }
    }

    /**
     * Null checks keep this safe to call after the views have been unbound.
     */
    private void setBtnClick() {
        if (null != btnBankCard)
            btnBankCard.setClickable(true);
        if (null != btnBankCardUpdate)
            btnBankCardUpdate.setClickable(true);
    }

    @Override
    public void getError(Throwable e) {
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public void submitPicSuccess(String data) {
        picUrl = data;
        mPresenter.submit();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed path of the first image in the result.
        path = result.getImages().get(0).getCompressPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path)) {
                    try {
                        if (!TextUtils.isEmpty(path)) {
                            if (ivBank == null) {
                                // Looks the view up again if the bound field has been cleared.
                                ivBank = (RoundAngleImageView) findViewById(R.id.iv_bank_pic);
                            }

                            if (ivBank != null) {
                                ivBank.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                tvBank.setVisibility(View.GONE);
                                bmp = BitmapFactory.decodeFile(path);
                                // Skips both Glide caches so the image shown is read from the new
                                // file.
                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                                Glide.with(BankCardYNActivity.this)
                                        .load(path)
                                        .apply(options)
                                        .into(ivBank);
                                // Encodes the decoded bitmap, so pic holds the compressed photo
                                // that getPic later returns.
                                pic = Bitmap2Base64.bitmapToBase64(BankCardYNActivity.this.bmp);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public String getImageType() {
        // With inJustDecodeBounds set, only the file header is read and no pixels are allocated;
        // outMimeType stays null if the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public void updatePicSuccess(String data) {
        hiddenProgressDialog();
        // Removes ",<bank step>" from the stored returnSteps string, which defaults to "0". For
        // example, ",a,b" with a bank step of a becomes ",b".
        SPutils.put(this, "returnSteps", SPutils.get(this, "returnSteps", "0").toString().replace("," + UserPhotoReturnType.BANK_PIC.getStep(), ""));
        T.showShort(getString(R.string.submit_success));
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which either starts the camera or shows the denial
        // dialog.
        BankCardYNActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the photo bitmap once, then detaches both presenters so their callbacks no
        // longer reach this activity.
        if (null != bmp && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }

        if (null != mPresenter)
            mPresenter.onDetach();
        if (null != picPresenter)
            picPresenter.onDetach();
    }
}
