/*
 * Runs the personal details step of authentication. On start it asks the presenter for the option
 * lists. Each pick field opens a wheel picker over its list and keeps the chosen Option as that
 * TextView's tag. The residence field first makes sure fine location is granted, then opens
 * CityPickerYNActivity and keeps the CityBean it returns. Submitting checks the fields, locks the
 * button behind a progress dialog and calls the presenter, which reads the values back through the
 * getters below. Every result callback hides the dialog; a failure unlocks the button, and success
 * moves on to the emergency contact step.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.presenter.PersonalInformationPresenter;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.authentication.PersonalInformationYNContract;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.T;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人信息（认证第二步）。选项来自 getAllOpt，选中的 Option 存在对应 TextView 的 tag 里；
 * 居住城市经定位权限后由 CityPickerYNActivity 返回。
 */
public class PersonalInfoYNActivity extends BaseActivity implements PersonalInformationYNContract.View, View.OnClickListener {
    /**
     * REQUEST_CITY is matched in onActivityResult and REQUEST_LOCATION in
     * onRequestPermissionsResult, so each code is only compared inside its own callback.
     */
    private static final int REQUEST_CITY = 1;
    private static final int REQUEST_LOCATION = 2;
    private PersonalInformationPresenter mPresenter;
    private TextView tvSex, tvBirthday, tvDegree, tvMarriage, tvBear, tvResidence, tvLiveTime, btnPersonalInfo;
    private EditText etAddress, etWhatsApp, etEmail;
    /**
     * These are null until getOptionSuccess fills them, and pick ignores a field whose list is
     * still null or empty, so taps before the reply do nothing.
     */
    private List<Option> sexList, degreeList, marriageList, bearList, liveList;
    /**
     * Holds the city returned by the picker. It is null until one is chosen, and while it is null
     * the three location id getters return 0.
     */
    private CityBean cityBean;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, PersonalInfoYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PersonalInformationPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.a_personal_info));
        tvSex = findViewById(R.id.tv_personal_sex);
        tvBirthday = findViewById(R.id.tv_personal_birthday);
        tvDegree = findViewById(R.id.tv_personal_degree);
        tvMarriage = findViewById(R.id.tv_personal_marriage);
        tvBear = findViewById(R.id.tv_personal_bear);
        tvResidence = findViewById(R.id.tv_personal_residence);
        tvLiveTime = findViewById(R.id.tv_personal_live_time);
        etAddress = findViewById(R.id.et_personal_address);
        etWhatsApp = findViewById(R.id.et_personal_whatsapp);
        etEmail = findViewById(R.id.et_personal_email);
        btnPersonalInfo = findViewById(R.id.btn_personal_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only loads the option lists; the pick fields stay inert until getOptionSuccess stores
        // them.
        mPresenter.getOption();
    }

    @Override
    protected void initListener() {
        // BaseActivity.onCreate calls this after initView, so every view here is already found.
        // The address, WhatsApp and email fields are typed into and need no click listener.
        for (View v : new View[]{findViewById(R.id.left_icon), tvSex, tvBirthday, tvDegree, tvMarriage, tvBear, tvResidence, tvLiveTime, btnPersonalInfo}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_personal_sex:
                pick(tvSex, sexList);
                break;
            case R.id.tv_personal_degree:
                pick(tvDegree, degreeList);
                break;
            case R.id.tv_personal_marriage:
                pick(tvMarriage, marriageList);
                break;
            case R.id.tv_personal_bear:
                pick(tvBear, bearList);
                break;
            case R.id.tv_personal_live_time:
                pick(tvLiveTime, liveList);
                break;
            case R.id.tv_personal_birthday:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year, month and day are picked, so the text is a plain date: 7 May
                        // 1990 becomes 1990-05-07. No tag is set, and getBirthDay sends this text
                        // unchanged.
                        tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show(view);
                break;
            case R.id.tv_personal_residence:
                // With fine location already granted the picker opens at once. Otherwise the
                // answer arrives in onRequestPermissionsResult, which opens the picker itself.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, CityPickerYNActivity.class), REQUEST_CITY);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                }
                break;
            case R.id.btn_personal_info:
                // 按顺序检查，只提示第一个未填的项
                for (TextView field : new TextView[]{tvSex, tvBirthday, tvDegree, tvMarriage, tvBear, tvResidence, etAddress, tvLiveTime, etWhatsApp, etEmail}) {
                    if (TextUtils.isEmpty(field.getText().toString().trim())) {
                        T.showShort(getString(R.string.personal_toast_empty, field.getHint()));
                        return;
                    }
                }
                // Stays locked until a result callback runs, so only one submit is in flight. On
                // failure the callback makes the button clickable again; on success the page
                // closes.
                btnPersonalInfo.setClickable(false);
                showMyProgressDialog(getString(R.string.loading));
                mPresenter.submit();
                break;
        }
    }

    /**
     * Labels are built in list order, so the picked index options1 selects the matching Option
     * from the same list. The Option goes into the tag, so value() can send its number while the
     * text shows its name.
     */
    private void pick(final TextView target, final List<Option> options) {
        if (options == null || options.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (Option option : options) {
            names.add(option.getOptionName());
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                target.setText(options.get(options1).getOptionName());
                target.setTag(options.get(options1));
            }
        }).build();
        picker.setPicker(names);
        picker.show();
    }

    /**
     * Returns the numeric value of the Option kept as the field's tag, or 0 when nothing was
     * picked. pick sets the text and the tag together, so a field that passes the empty check also
     * has a tag.
     */
    private int value(TextView chosen) {
        return chosen.getTag() == null ? 0 : ((Option) chosen.getTag()).getOptionValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result, fine location, is checked, so coarse location granted alone
            // leads to the refusal toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, CityPickerYNActivity.class), REQUEST_CITY);
            } else {
                T.showShort(getString(R.string.personal_toast_location));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instanceof test also rejects a missing extra. A cancelled picker fails the RESULT_OK
        // test first and leaves the previous city and text untouched.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data.getSerializableExtra("city") instanceof CityBean) {
            cityBean = (CityBean) data.getSerializableExtra("city");
            tvResidence.setText(cityBean.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after BaseActivity.onDestroy has dismissed the dialog and unregistered this
        // activity.
        mPresenter.onDetach();
    }

    @Override
    public void getOptionSuccess(List<Option> sex, List<Option> degree, List<Option> marriage, List<Option> bear, List<Option> live) {
        // The five lists arrive together. A later call replaces them, but a field's tag keeps the
        // Option picked earlier.
        sexList = sex;
        degreeList = degree;
        marriageList = marriage;
        bearList = bear;
        liveList = live;
    }

    @Override
    public int getSex() {
        return value(tvSex);
    }

    @Override
    public int getDegree() {
        return value(tvDegree);
    }

    @Override
    public int getMarriage() {
        return value(tvMarriage);
    }

    @Override
    public int getBear() {
        return value(tvBear);
    }

    @Override
    public int getLiveTime() {
        return value(tvLiveTime);
    }

    @Override
    public int getLiveProvinceId() {
        // Province, city and region ids all come from the one CityBean chosen in the picker, so
        // they always describe the same place; each is 0 while no city is chosen.
        return cityBean == null ? 0 : cityBean.getPid();
    }

    @Override
    public int getLiveCityId() {
        return cityBean == null ? 0 : cityBean.getId();
    }

    @Override
    public int getLiveRegionId() {
        return cityBean == null ? 0 : cityBean.getRegion();
    }

    @Override
    public String getLiveAddress() {
        return etAddress.getText().toString().trim();
    }

    @Override
    public String getBirthDay() {
        return tvBirthday.getText().toString();
    }

    // 与工作信息一样，只提交城市 id，经纬度固定为 "0"
    @Override
    public String getLiveLongitude() {
        return "0";
    }

    @Override
    public String getLiveLatitude() {
        return "0";
    }

    @Override
    public String getWhatsAPP() {
        return etWhatsApp.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public void submitSuccess(int status) {
        hiddenProgressDialog();
        // Only status 1 counts as success. It stores 3 under the "status" key, opens the emergency
        // contact step and closes this page. Any other status keeps the page open and unlocks the
        // button for another try.
        if (status == 1) {
            T.showShort(getString(R.string.submit_success));
            SPutils.put(this, "status", 3);
            EmergencyContactYNActivity.createActivity(this);
            finish();
        } else {
            T.showShort(getString(R.string.submit_fail));
            btnPersonalInfo.setClickable(true);
        }
    }

    @Override
    public void getError(Throwable error) {
        // Hides the dialog and unlocks the button; no message is shown here.
        hiddenProgressDialog();
        btnPersonalInfo.setClickable(true);
    }

    @Override
    public void submitError(String msg) {
        hiddenProgressDialog();
        btnPersonalInfo.setClickable(true);
    }

    @Override
    public void noData() {
        hiddenProgressDialog();
        btnPersonalInfo.setClickable(true);
    }
}
