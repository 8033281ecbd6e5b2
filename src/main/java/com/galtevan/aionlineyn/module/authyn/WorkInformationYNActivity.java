/*
 * Collects a loan applicant's employment details (company, phone, position, entry date, monthly
 * income, pay day, city and address) plus a photo of an income document, and submits them in two
 * steps. A camera shot is compressed, shown, and Base64-encoded into pic; submitting first uploads
 * that picture through PicPresenter, whose submitPicSuccess stores the returned URL and only then
 * calls WorkInformationPresenter.submit, which reads the form through the getters here. When
 * launched with type 1, only the picture is re-uploaded via submitUpdatePic. Camera and location
 * actions go through WorkInformationYNActivityPermissionsDispatcher, and every presenter callback
 * re-enables the submit buttons that a click disabled.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.module.authyn.presenter.PicPresenter;
import com.galtevan.aionlineyn.module.authyn.presenter.WorkInformationPresenter;
import com.galtevan.aionlineyn.module.base.BasePhotoActivity;
import com.galtevan.aionlineyn.module.contract.authentication.PicYNContract;
import com.galtevan.aionlineyn.module.contract.authentication.WorkInformationYNContract;
import com.galtevan.aionlineyn.utils.BaseUtils;
import com.galtevan.aionlineyn.utils.Bitmap2Base64;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;
import com.galtevan.aionlineyn.view.RoundAngleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.getui.gs.sdk.GsManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * 工作信息
 */
@RuntimePermissions
public class WorkInformationYNActivity extends BasePhotoActivity implements PicYNContract.View, WorkInformationYNContract.View{

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_work_info_name)
    EditText etWorkInfoName;
    @BindView(R.id.et_work_info_phone)
    EditText etWorkInfoPhone;
    @BindView(R.id.tv_work_info_time)
    TextView tvWorkInfoTime;
    @BindView(R.id.et_work_info_income)
    EditText etWorkInfoIncome;
    @BindView(R.id.et_work_info_address)
    EditText etWorkInfoAddress;
    @BindView(R.id.iv_work_info)
    RoundAngleImageView ivWorkInfo;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ll_work_info)
    LinearLayout llWorkInfo;
    @BindView(R.id.btn_work_info)
    TextView btnWorkInfo;
    @BindView(R.id.btn_work_info_update)
    TextView btnWorkInfoUpdate;
    private TakePhoto takePhoto;
    private WorkInformationPresenter mPresenter;
    private PicPresenter picPresenter;

    /**
     * 启动这个Activity的Intent
     *
     * @param context
     * @param type
     */
    public static void createActivity(Context context, int type) {
        Intent intent = new Intent(context, WorkInformationYNActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3dp gives 4.5 +
     * 0.5 = 5.0, so 5px.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 相机权限
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void takePhotoFromCamera() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//设置纠正拍照的照片旋转图片方向
        takePhoto.setTakePhotoOptions(builder.create());
        // The Luban size cap is 1024*200 = 204800, and the raw capture is not kept alongside the
        // compressed copy.
        config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxSize(1024*200)
                .create());
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config,false);
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder may not exist yet, and the capture cannot be written into a missing
        // folder.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromCapture(imageUri);
    }

    /**
     * Built once in initTimePicker and reused by each entry-date click.
     */
    private TimePickerView pvTime;

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        // Only year, month and day columns are shown, and the chosen date is written as
        // yyyy-MM-dd, the same text getEntryTime later returns.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvWorkInfoTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private int type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pay-day choices are the strings "1" to "31", indexed from 0 by the options picker.
        payDateOption = Arrays.asList(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
                "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                "31"});
        title.setText(getString(R.string.a_work_info));
        takePhoto = getTakePhoto();
        // setViewGone reads type, so initIntentData must already have stored it; it also builds
        // the date picker and the income watcher for both modes.
        setViewGone();
    }

    @Override
    protected void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkInformationPresenter(this, this);
        picPresenter = new PicPresenter(this, this);
    }

    private void setViewGone() {
        // Update mode (type 1) hides the form and the normal submit button, leaving only the
        // picture and the update button.
        if (type == 1) {
            llWorkInfo.setVisibility(View.GONE);
            btnWorkInfo.setVisibility(View.GONE);
            btnWorkInfoUpdate.setVisibility(View.VISIBLE);
        }
        initTimePicker();
        setListener();
    }
    //对薪资金额进行格式化
    private void setListener() {
        etWorkInfoIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // String.matches needs the whole text to match, so only an income of exactly "0"
                // is cleared; "05" is left as it is.
                if (etWorkInfoIncome.getText().toString().matches("^0")){
                    etWorkInfoIncome.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // setText below fires this watcher again; the only thing that stops the loop is
                // the stripped text equalling BaseUtils.lastGroupedDigits.
                String digits = etWorkInfoIncome.getText().toString().trim().replace(".", "");
                if (!BaseUtils.lastGroupedDigits.equals(digits)) {
                    // Both setText and setSelection call addComma on the current text, so the
                    // cursor is moved to the end of the grouped string.
                    etWorkInfoIncome.setText(BaseUtils.addComma(etWorkInfoIncome.getText().toString().trim().replace(".", ""), etWorkInfoIncome));
                    etWorkInfoIncome.setSelection(BaseUtils.addComma(etWorkInfoIncome.getText().toString().trim().replace(".", ""), etWorkInfoIncome).length());

                }
            }

        });
    }


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_work_information;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the full-size bitmap decoded in takeSuccess, which can be large.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();//回收图片所占的内存
            bmp = null;
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (picPresenter != null) {
            picPresenter.onDetach();
        }
    }

    private String pic;
    private CompressConfig config;
    private String path;
    private Bitmap bmp;


    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the grant result to the dispatcher, which runs the pending camera or city action
        // or shows the denied dialog.
        WorkInformationYNActivityPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image of the result is used, and its compressed path feeds both the
        // preview and getImageType.
        path = result.getImages().get(0).getCompressPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path)){
                    try {
                        // Re-finds the view in case the bound field is null when this result
                        // arrives.
                        if (ivWorkInfo==null){
                            ivWorkInfo = (RoundAngleImageView) findViewById(R.id.iv_work_info);
                        }
                        if (ivWorkInfo != null){
                            ivWorkInfo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            tvWork.setVisibility(View.GONE);
                            // The full bitmap is decoded only to produce the Base64 text; Glide
                            // loads the preview separately from the path.
                            bmp = BitmapFactory.decodeFile(path);
                            // Memory and disk caches are skipped so a new photo is always shown.
                            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(WorkInformationYNActivity.this).load(path).apply(options).into(ivWorkInfo);
                            //对收入图片进行Base64
                            pic = Bitmap2Base64.bitmapToBase64(bmp);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the request started in openCityPicker; the picker's header taps send a
        // String, which has no ids to keep.
        if (resultCode == RESULT_OK && requestCode == 1 && data.getSerializableExtra("city") instanceof CityBean) {
            // The chosen city's ids become the province, city and region values the presenter
            // reads.
            cityBean = (CityBean) data.getSerializableExtra("city");
            tvWorkInfoResidence.setText(cityBean.getName());
        }
    }
    /**
     * 有权限时的回调,打开城市选择器
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void openCityPicker() {
        boolean isGPSOpen = false;
        boolean isNetOpen = false;
        // 获取定位服务
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        isGPSOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSOpen && isNetOpen){
            // Request code 1 is what onActivityResult checks for the city result.
            startActivityForResult(new Intent(this, CityPickerYNActivity.class), 1);
        }else {
            T.showShort(getString(R.string.no_gps));
            Intent intent = new Intent();
            // 跳转到系统定位服务
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showLocationPermissionDenied() {
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply).content(R.string.qx_map).cancelable(false)
                .positiveText(R.string.qx_yes).negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                        SettingUtil.go2Setting(WorkInformationYNActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                }).show();
    }


    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showCameraPermissionDenied() {
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply).content(R.string.qx_camera).cancelable(false)
                .positiveText(R.string.qx_yes).negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                        SettingUtil.go2Setting(WorkInformationYNActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                }).show();
    }



    /**
     * Set by submitPicSuccess from the upload response and read through getIncomePicUrl during the
     * main submit.
     */
    private String picUrl;

    @OnClick({R.id.btn_work_info,R.id.btn_work_info_update,
            R.id.iv_work_info, R.id.tv_work_info_residence, R.id.tv_work_info_time, R.id.left_icon, R.id.tv_work_info_pay_date})
    public void onViewClicked(View view) {
        String msg;
        switch (view.getId()) {
            case R.id.btn_work_info:
                try {
                    // Analytics failures are printed and ignored so they never block submission.
                    GsManager.getInstance().onEvent("304");
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_work_info)){
                    // The first empty field in this order wins and only its toast is shown;
                    // residence and address are read from their views directly.
                    if (TextUtils.isEmpty(getCompany())){
                        msg = getString(R.string.work_toast_name);
                    }else if (TextUtils.isEmpty(getCompanyPhone())){
                        msg = getString(R.string.work_toast_phone);
                    }else if (TextUtils.isEmpty(getPostion())){
                        msg = getString(R.string.work_toast_position);
                    }else if (TextUtils.isEmpty(getEntryTime())){
                        msg = getString(R.string.work_toast_time);
                    }else if (TextUtils.isEmpty(getMonthIncome())){
                        msg = getString(R.string.work_toast_income);
                    }else if (TextUtils.isEmpty(getPayDate())){
                        msg = getString(R.string.work_toast_pay_date);
                    }else if (TextUtils.isEmpty(tvWorkInfoResidence.getText().toString().trim())){
                        msg = getString(R.string.work_toast_residence);
                    }else if (TextUtils.isEmpty(etWorkInfoAddress.getText().toString().trim())){
                        msg = getString(R.string.work_toast_address);
                    }else if (StringUtils.isEmpty(pic)){
                        msg = getString(R.string.work_toast_gongzi);
                    }else {
                        // The button stays disabled until submitSuccess, getError or noData calls
                        // setBtnClick; returning here skips the toast below.
                        btnWorkInfo.setClickable(false);
                        showMyProgressDialog(getString(R.string.loading));
                        picPresenter.submitPic();
                        return;
                    }
                    T.showShort(msg);
                }

                break;
            case R.id.btn_work_info_update:

                if (!ButtonUtils.isFastDoubleClick(R.id.btn_work_info_update)){
                    if (StringUtils.isEmpty(pic)){
                        msg = getString(R.string.work_toast_gongzi);
                        T.showShort(msg);
                    }else {
                        // Update mode checks only the picture; updatePicSuccess finishes the
                        // screen on success.
                        btnWorkInfoUpdate.setClickable(false);
                        picPresenter.submitUpdatePic();
                    }
                }
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_work_info_time:
                // Hides the keyboard so it does not cover the date picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                pvTime.show(view);
                break;
            case R.id.tv_work_info_residence:
                WorkInformationYNActivityPermissionsDispatcher.openCityPickerWithPermissionCheck(this);
                break;
            case R.id.iv_work_info:
                WorkInformationYNActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                break;
            case R.id.tv_work_info_pay_date:
                try {
                    if (payDateOption.size() > 0) {
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Guards the selected index before reading the pay-day list.
                                if (options1 >= 0 && options1 < payDateOption.size()) {
                                    String text = payDateOption.get(options1);
                                    tvWorkInfoPayDate.setText(text);
                                }
                            }
                        }).build();

                        pvOptions.setPicker(payDateOption);
                        pvOptions.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }


    }

    @BindView(R.id.et_work_info_position)
    EditText etWorkInfoPosition;


    /**
     * Starts as an empty CityBean, so the id getters return its defaults until a city is chosen.
     */
    private CityBean cityBean = new CityBean();
    @Override
    public String getCompany() {
        return etWorkInfoName.getText().toString().trim();
    }


    @BindView(R.id.tv_work_info_residence)
    TextView tvWorkInfoResidence;

    @Override
    public String getCompanyAddress() {
        return etWorkInfoAddress.getText().toString().trim();
    }

    /**
     * Reads the id of the city taken from the picker result.
     */
    @Override
    public int getCompanyCityId() {
        return cityBean.getId();
    }

    @Override
    public String getCompanyLatitude() {
        return "0";
    }

    @Override
    public String getCompanyLongitude() {
        return "0";
    }

    @Override
    public String getCompanyPhone() {
        return etWorkInfoPhone.getText().toString().trim();
    }

    @Override
    public int getCompanyProvinceId() {
        return cityBean.getPid();
    }

    @Override
    public int getCompanyRegionId() {
        return cityBean.getRegion();
    }

    @Override
    public String getEntryTime() {
        // Returns the yyyy-MM-dd text set by the date picker, or an empty string if no date has
        // been chosen.
        return tvWorkInfoTime.getText().toString().trim();
    }

    @Override
    public void getError(Throwable ex) {
        // On any presenter error the progress dialog is closed and both buttons are re-enabled so
        // the user can retry.
        hiddenProgressDialog();
        setBtnClick();
    }

    @Override
    public String getImageType() {
        // With inJustDecodeBounds only the file header is read, so outMimeType (for example
        // "image/jpeg") is found without allocating pixels; it is null if the file cannot be
        // decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置为true,只解析图片信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    @Override
    public String getIncomePicUrl() {
        return picUrl;
    }

    @Override
    public String getMonthIncome() {
        // Every '.' is removed, so a displayed "1.500.000" is sent as "1500000".
        return etWorkInfoIncome.getText().toString().trim().replace(".","");
    }

    @BindView(R.id.tv_work_info_pay_date)
    TextView tvWorkInfoPayDate;


    /**
     * 发薪日
     **/
    private List<String> payDateOption = new ArrayList<>();

    @Override
    public String getPayDate() {

        // Returns the pay-day number chosen in the options picker, e.g. "15", or an empty string
        // if none was picked.
        return tvWorkInfoPayDate.getText().toString();
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        setBtnClick();
    }

    private void setBtnClick() {
        // Null checks keep this from failing when the buttons are not bound.
        if (btnWorkInfo !=null ){
            btnWorkInfo.setClickable(true);
        }
        if (btnWorkInfoUpdate !=null ){
            btnWorkInfoUpdate.setClickable(true);
        }
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public String getPostion() {
        return etWorkInfoPosition.getText().toString().trim();
    }

    @Override
    public void submitError(String errMsg) {
        btnWorkInfo.setClickable(true);
    }

    @Override
    public void submitPicSuccess(String url) {
        // The URL must be stored before submit, because the presenter reads it back through
        // getIncomePicUrl.
        picUrl = url;
        mPresenter.submit();
    }

    @Override
    public void submitSuccess(int checked) {
        // Only checked == 1 counts as success: the screen closes, the bank-card step opens, and
        // status 5 is saved to preferences.
        if (checked == 1){
            T.showShort(getString(R.string.submit_success));
            finish();
            BankCardYNActivity.createActivity(this, 0);
            SPutils.put(this, "status", 5);
        }else {
            T.showShort(getString(R.string.submit_fail));
        }
        hiddenProgressDialog();
        setBtnClick();

    }

    @Override
    public byte getCode(){
        // Tags the upload as the income picture for PicPresenter.
        return UserPhotoReturnType.INCOME_PIC_ID.getCode();
    }

    @Override
    public void updatePicSuccess(String message) {
        hiddenProgressDialog();
        // Removes this picture's step from the comma-separated returnSteps preference: if the
        // stored value is "0,3,4" and the income step is 4, "0,3" is saved back.
        SPutils.put(this, "returnSteps", SPutils.get(this, "returnSteps", "0").toString().replace("," + UserPhotoReturnType.INCOME_PIC_ID.getStep(), ""));
        T.showShort(getString(R.string.submit_success));
        finish();
    }
}
