/*
 * Collects five emergency contacts before the next verification step. Relation options load
 * through the presenter when the screen opens. Tapping a relation field opens a picker over those
 * options; tapping a name or phone field asks for contacts permission and then opens the system
 * picker, whose result fills that slot. On submit the presenter reads each slot back through the
 * contactOne to contactFive getters, and its callbacks either move on to WorkInformationYNActivity
 * or re-enable the button.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.presenter.EmergencyContactPresenter;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.authentication.EmergencyContactYNContract;
import com.galtevan.aionlineyn.utils.Constant;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.T;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * 紧急联系人（认证第三步）：五个联系人，关系来自 "relation" 选项组，姓名和电话从手机通讯录选取
 * （连同联系次数和最近联系时间）。
 */
@RuntimePermissions
public class EmergencyContactYNActivity extends BaseActivity implements EmergencyContactYNContract.View {
    @BindView(R.id.tv_personal_info_1)
    TextView tvPersonalInfo1;
    @BindView(R.id.tv_personal_info_1_name)
    TextView tvPersonalInfo1Name;
    @BindView(R.id.tv_personal_info_1_phone)
    TextView tvPersonalInfo1Phone;
    @BindView(R.id.tv_personal_info_2)
    TextView tvPersonalInfo2;
    @BindView(R.id.tv_personal_info_2_name)
    TextView tvPersonalInfo2Name;
    @BindView(R.id.tv_personal_info_2_phone)
    TextView tvPersonalInfo2Phone;
    @BindView(R.id.tv_personal_info_3)
    TextView tvPersonalInfo3;
    @BindView(R.id.tv_personal_info_3_name)
    TextView tvPersonalInfo3Name;
    @BindView(R.id.tv_personal_info_3_phone)
    TextView tvPersonalInfo3Phone;
    @BindView(R.id.tv_personal_info_4)
    TextView tvPersonalInfo4;
    @BindView(R.id.tv_personal_info_4_name)
    TextView tvPersonalInfo4Name;
    @BindView(R.id.tv_personal_info_4_phone)
    TextView tvPersonalInfo4Phone;
    @BindView(R.id.tv_personal_info_5)
    TextView tvPersonalInfo5;
    @BindView(R.id.tv_personal_info_5_name)
    TextView tvPersonalInfo5Name;
    @BindView(R.id.tv_personal_info_5_phone)
    TextView tvPersonalInfo5Phone;
    @BindView(R.id.btn_emergency_contact)
    TextView btnEmergencyContact;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    private EmergencyContactPresenter mPresenter;
    /**
     * Null until getRelationOptionSuccess runs; pickRelation does nothing until then.
     */
    private List<Option> relationList;
    /**
     * Index i in all three arrays is contact i + 1; initView fills them in layout order, and every
     * other method relies on that alignment.
     */
    private TextView[] relationViews, nameViews, phoneViews;
    /**
     * Per-contact state kept outside the views: the chosen Option and the two values read from the
     * picked phone row; the last two stay null for a contact whose number was never picked.
     */
    private final Option[] relations = new Option[5];
    private final String[] timesContacted = new String[5];
    private final String[] lastTimeContacted = new String[5];
    /**
     * 正在从通讯录选取的联系人（0-4）：readContacts 没有参数，所以先存在这里
     */
    private int slot;

    /**
     * Plain start with no extras; the screen needs nothing from its caller.
     */
    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, EmergencyContactYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EmergencyContactPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.a_emergency_contact));
        relationViews = new TextView[]{tvPersonalInfo1, tvPersonalInfo2, tvPersonalInfo3, tvPersonalInfo4, tvPersonalInfo5};
        nameViews = new TextView[]{tvPersonalInfo1Name, tvPersonalInfo2Name, tvPersonalInfo3Name, tvPersonalInfo4Name, tvPersonalInfo5Name};
        phoneViews = new TextView[]{tvPersonalInfo1Phone, tvPersonalInfo2Phone, tvPersonalInfo3Phone, tvPersonalInfo4Phone, tvPersonalInfo5Phone};
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getRelationOption();
    }

    @OnClick({R.id.tv_personal_info_1, R.id.tv_personal_info_1_name, R.id.tv_personal_info_1_phone,
            R.id.tv_personal_info_2, R.id.tv_personal_info_2_name, R.id.tv_personal_info_2_phone,
            R.id.tv_personal_info_3, R.id.tv_personal_info_3_name, R.id.tv_personal_info_3_phone,
            R.id.tv_personal_info_4, R.id.tv_personal_info_4_name, R.id.tv_personal_info_4_phone,
            R.id.tv_personal_info_5, R.id.tv_personal_info_5_name, R.id.tv_personal_info_5_phone,
            R.id.btn_emergency_contact, R.id.left_icon})
    public void onViewClicked(View view) {
        // The back icon and submit button are handled here; the loop below then finds no match for
        // them, because neither is in the arrays.
        if (view.getId() == R.id.left_icon) {
            finish();
        } else if (view.getId() == R.id.btn_emergency_contact) {
            submit();
        }
        for (int i = 0; i < 5; i++) {
            if (view == relationViews[i]) {
                pickRelation(i);
            } else if (view == nameViews[i] || view == phoneViews[i]) {
                slot = i;
                // If permission is already granted this opens the picker at once; otherwise the
                // system asks first and onRequestPermissionsResult continues.
                EmergencyContactYNActivityPermissionsDispatcher.requestReadContacts(this);
            }
        }
    }

    private void pickRelation(final int i) {
        // Does nothing when the options have not loaded or came back empty, so the tap gives no
        // feedback.
        if (relationList == null || relationList.isEmpty()) {
            return;
        }
        // Names are built in relationList order, so the picker's options1 index points straight
        // back into relationList.
        List<String> names = new ArrayList<>();
        for (Option option : relationList) {
            names.add(option.getOptionName());
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the whole Option; both the shown name and the submitted value come from
                // it.
                relations[i] = relationList.get(options1);
                relationViews[i].setText(relations[i].getOptionName());
            }
        }).build();
        picker.setPicker(names);
        picker.show();
    }

    private void submit() {
        // Checks contacts in order and stops at the first gap, relation before phone, with a
        // 1-based number in the toast: contact 3 lacking a relation shows emergency_toast_relation
        // with 3. Names are not checked.
        for (int i = 0; i < 5; i++) {
            if (relations[i] == null) {
                T.showShort(getString(R.string.emergency_toast_relation, i + 1));
                return;
            }
            if (TextUtils.isEmpty(phoneViews[i].getText())) {
                T.showShort(getString(R.string.emergency_toast_contact, i + 1));
                return;
            }
        }
        // Disabled to block a second submit while one is in flight; every failure callback below
        // turns it back on.
        btnEmergencyContact.setClickable(false);
        mPresenter.submit();
    }

    @NeedsPermission("android.permission.READ_CONTACTS")
    void readContacts() {
        // The request code carries the slot: CONTACT_RESULTCODE_1 + 2 for the third contact comes
        // back to onActivityResult, which subtracts the base to find index 2.
        startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), Constant.CONTACT_RESULTCODE_1 + slot);
    }

    @OnNeverAskAgain("android.permission.READ_CONTACTS")
    void onReadContactsNeverAskAgain() {
        // Shown when the user has refused permanently; the system will no longer ask, so the only
        // way on is through the settings screen. Not cancelable, so one of the two buttons must be
        // pressed.
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply)
                .content(R.string.qx_contacts)
                .cancelable(false)
                .positiveText(R.string.qx_yes)
                .negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(EmergencyContactYNActivity.this);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The PermissionsDispatcher helper matches the request and calls readContacts when
        // permission is granted, or onReadContactsNeverAskAgain when it is permanently refused.
        EmergencyContactYNActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The picked phone row gives name, number, times contacted and the last contact time (ms).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int i = requestCode - Constant.CONTACT_RESULTCODE_1;
        // Rejects cancelled picks and any request code outside the five slots, so results meant
        // for other requests are ignored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || i < 0 || i >= 5) {
            return;
        }
        // Column indexes 0 to 3 below follow this projection's order; reordering it changes what
        // each getter call reads.
        Cursor cursor = getContentResolver().query(data.getData(),
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TIMES_CONTACTED, Phone.LAST_TIME_CONTACTED}, null, null, null);
        if (cursor != null) {
            // An empty cursor leaves the slot unchanged; the cursor is closed either way.
            if (cursor.moveToFirst()) {
                nameViews[i].setText(cursor.getString(0));
                phoneViews[i].setText(cursor.getString(1));
                timesContacted[i] = String.valueOf(cursor.getInt(2));
                // Stored as strings because the view getters hand strings to the presenter; a
                // count of 12 becomes "12".
                lastTimeContacted[i] = String.valueOf(cursor.getLong(3));
            }
            cursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this destroyed view.
        mPresenter.onDetach();
    }

    @Override
    public void getRelationOptionSuccess(List<Option> relations) {
        relationList = relations;
    }

    @Override
    public void submitSuccess(int status) {
        // Status 1 stores 4 under the "status" preference, which is the step after this one, opens
        // the work information screen and closes this one; any other value re-enables the button
        // for a retry.
        if (status == 1) {
            T.showShort(getString(R.string.submit_success));
            SPutils.put(this, "status", 4);
            WorkInformationYNActivity.createActivity(this, 0);
            finish();
        } else {
            T.showShort(getString(R.string.submit_fail));
            btnEmergencyContact.setClickable(true);
        }
    }

    /**
     * The three failure callbacks only re-enable the button; this class shows no message for them.
     */
    @Override
    public void getError(Throwable error) {
        btnEmergencyContact.setClickable(true);
    }

    @Override
    public void submitError(String msg) {
        btnEmergencyContact.setClickable(true);
    }

    @Override
    public void noData() {
        btnEmergencyContact.setClickable(true);
    }

    /**
     * Returns 0 for a contact with no chosen relation; submit blocks until all five relations are
     * chosen, so every relation is set once its checks pass.
     */
    @Override
    public int contactOneRelation() {
        return relations[0] == null ? 0 : relations[0].getOptionValue();
    }

    /**
     * Name and phone are read from the views at call time, not stored separately.
     */
    @Override
    public String contactOneName() {
        return nameViews[0].getText().toString();
    }

    @Override
    public String contactOnePhone() {
        return phoneViews[0].getText().toString();
    }

    /**
     * Null when this contact's number was never picked from the address book.
     */
    @Override
    public String contactOneTimesContacted() {
        return timesContacted[0];
    }

    @Override
    public String contactOneLastTimeContacted() {
        return lastTimeContacted[0];
    }

    /**
     * Same pattern as contact one, at index 1; contacts three to five use indexes 2, 3 and 4.
     */
    @Override
    public int contactTwoRelation() {
        return relations[1] == null ? 0 : relations[1].getOptionValue();
    }

    @Override
    public String contactTwoName() {
        return nameViews[1].getText().toString();
    }

    @Override
    public String contactTwoPhone() {
        return phoneViews[1].getText().toString();
    }

    @Override
    public String contactTwoTimesContacted() {
        return timesContacted[1];
    }

    @Override
    public String contactTwoLastTimeContacted() {
        return lastTimeContacted[1];
    }

    @Override
    public int contactThreeRelation() {
        return relations[2] == null ? 0 : relations[2].getOptionValue();
    }

    @Override
    public String contactThreeName() {
        return nameViews[2].getText().toString();
    }

    @Override
    public String contactThreePhone() {
        return phoneViews[2].getText().toString();
    }

    @Override
    public String contactThreeTimesContacted() {
        return timesContacted[2];
    }

    @Override
    public String contactThreeLastTimeContacted() {
        return lastTimeContacted[2];
    }

    @Override
    public int contactFourRelation() {
        return relations[3] == null ? 0 : relations[3].getOptionValue();
    }

    @Override
    public String contactFourName() {
        return nameViews[3].getText().toString();
    }

    @Override
    public String contactFourPhone() {
        return phoneViews[3].getText().toString();
    }

    @Override
    public String contactFourTimesContacted() {
        return timesContacted[3];
    }

    @Override
    public String contactFourLastTimeContacted() {
        return lastTimeContacted[3];
    }

    @Override
    public int contactFiveRelation() {
        return relations[4] == null ? 0 : relations[4].getOptionValue();
    }

    @Override
    public String contactFiveName() {
        return nameViews[4].getText().toString();
    }

    @Override
    public String contactFivePhone() {
        return phoneViews[4].getText().toString();
    }

    @Override
    public String contactFiveTimesContacted() {
        return timesContacted[4];
    }

    @Override
    public String contactFiveLastTimeContacted() {
        return lastTimeContacted[4];
    }
}
