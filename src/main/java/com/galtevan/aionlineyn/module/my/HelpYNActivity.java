/*
 * Shows a help screen with two tabs, each backed by its own ListView, list and adapter, plus a
 * support phone number and working hours read through SPutils. The shared TYPE field selects the
 * active tab. It is set before every mPresenter.getHelp() call and read again in getHelpSuccess,
 * so a response is filed into the list of whichever tab is current when it arrives. The first tab
 * is loaded from initView(), and the second is fetched the first time its tab is selected. Each
 * tab is refetched only while its list is empty. Tapping the phone row opens the dialer, and the
 * back icon finishes the activity.
 */
package com.galtevan.aionlineyn.module.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.adapter.HelpYNAdapter;
import com.galtevan.aionlineyn.bean.HelpBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.my.HelpYNContract;
import com.galtevan.aionlineyn.module.my.presenter.HelpPresenter;
import com.galtevan.aionlineyn.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

public class HelpYNActivity extends BaseActivity implements HelpYNContract.View {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.tv_help_phone)
    TextView tvHelpPhone;
    @BindView(R.id.tv_help_work_time)
    TextView tvHelpWorkTime;
    @BindView(R.id.lv_help_1)
    ListView lvHelp1;
    @BindView(R.id.lv_help_2)
    ListView lvHelp2;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_help_num)
    LinearLayout llHelpNum;
    private HelpPresenter mPresenter;

    private String servicephone;
    private String workTime;

    /**
     * Holds TYPE_1 or TYPE_2 for the active tab. It is null until initView() sets it, and
     * getType() hands it out through the contract.
     */
    private String TYPE;
    private String TYPE_1 = "1";
    private String TYPE_2 = "2";

    private List<HelpBean> helpBeanList1 = new ArrayList<>();
    private List<HelpBean> helpBeanList2 = new ArrayList<>();
    private HelpYNAdapter adapter1,adapter2;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, HelpYNActivity.class);
        context.startActivity(intent);
    }

    /**
     * Converts density-independent pixels to pixels. Adding 0.5 before the int cast rounds to the
     * nearest value for positive input: for example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0,
     * so 23 px.
     */
    public static int dip2px(Context context, float dipValue) {
        /**获取当前手机的像素密度*/
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.my_help));
        setTabLayout();
        // TYPE must be set before getHelp so the result lands in the first list. mPresenter must
        // already exist here (it is created in initPresenter()), or this call throws.
        TYPE = TYPE_1;
        mPresenter.getHelp();
        // The third argument is the default handed to SPutils for a missing key, and the cast
        // assumes the stored value is a String.
        servicephone = (String) SPutils.get(this, "servicephone", "000-0000000");
        workTime = (String) SPutils.get(this, "workTime", "9:00-12:00 14:00-17:00");
        // The number and hours are appended to localized labels. servicephone is also the number
        // the dial action uses later.
        tvHelpPhone.setText(getString(R.string.help_work_phone) + servicephone);
        tvHelpWorkTime.setText(getString(R.string.help_work_time) + workTime);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HelpPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }


    @Override
    public void showMyProgressDialog(String message) {
    }

    @Override
    public void hiddenProgressDialog() {
    }

    /**
     * Errors, empty results and progress requests are all left unhandled here, so a failed or
     * empty load leaves both lists as they were.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getHelpSuccess(List<HelpBean> mList) {
        // Each delivered result goes straight into the list for the current TYPE.
        setMyAdapter(mList);
    }


    @Override
    public void submitError(String error) {

    }

    @Override
    public void noData() {

    }

    @Override
    public String getType() {
        return TYPE;
    }

    /**
     * Each tab's list keeps the entries last delivered for that tab, and its adapter is created
     * once over that list. Later calls refill it and notifyDataSetChanged.
     */
    private void setMyAdapter(List<HelpBean> mList) {

        // Any TYPE other than TYPE_1, including null, falls into the second tab's branch.
        if (TYPE_1.equals(TYPE)) {
            // Clearing and refilling the same list object keeps the adapter pointing at it, so
            // notifyDataSetChanged is enough. A null result simply empties the tab.
            helpBeanList1.clear();
            if (mList != null)
                helpBeanList1.addAll(mList);
            if (adapter1 == null) {
                adapter1 = new HelpYNAdapter(helpBeanList1, this);
                lvHelp1.setAdapter(adapter1);
            } else {
                adapter1.notifyDataSetChanged();
            }
        } else {
            helpBeanList2.clear();
            if (mList != null)
                helpBeanList2.addAll(mList);
            if (adapter2 == null) {
                adapter2 = new HelpYNAdapter(helpBeanList2, this);
                lvHelp2.setAdapter(adapter2);
            } else {
                adapter2.notifyDataSetChanged();
            }
        }

    }


    @OnClick({R.id.left_icon, R.id.ll_help_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon://返回
                finish();
                break;
            case R.id.ll_help_num://拨打客服电话
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicephone)));
                break;
        }
    }

    private void setTabLayout() {
        // Both tabs inflate the same tab_item layout and differ only in icon, text and color.
        View view1 = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView ivTab = (ImageView) view1.findViewById(R.id.iv_tab_item);
        final TextView tvTab = (TextView) view1.findViewById(R.id.tv_tab_item);
        ivTab.setImageResource(R.drawable.icon_jiekaun_1);
        tvTab.setText(getString(R.string.help_jk));
        tvTab.setTextColor(getResources().getColor(R.color.main_color));
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(view1);
        // This tab is selected on insertion, before the listener is added below, so onTabSelected
        // does not run for it. Its colors and icon are set by hand here, and initView() sets TYPE.
        tabLayout.addTab(tab1, 0, true);

        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView ivTab2 = (ImageView) view2.findViewById(R.id.iv_tab_item);
        final TextView tvTab2 = (TextView) view2.findViewById(R.id.tv_tab_item);
        ivTab2.setImageResource(R.drawable.icon_huankaun_0);
        tvTab2.setText(getString(R.string.help_hk));
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(view2);
        tabLayout.addTab(tab2, 1, false);
        // MODE_FIXED spreads the two tabs across the width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            //被选中时调用
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each case restyles both tabs and swaps which ListView is visible, which is why
                // onTabUnselected can stay empty. The fetch runs only when that tab's list is
                // empty, so switching back and forth does not reload data already shown.
                switch (tab.getPosition()) {
                    case 0:
                        TYPE = TYPE_1;

                        if (helpBeanList1.size() == 0) {
                            mPresenter.getHelp();
                        }
                        tvTab.setTextColor(getResources().getColor(R.color.main_color));
                        ivTab.setImageResource(R.drawable.icon_jiekaun_1);
                        tvTab2.setTextColor(getResources().getColor(R.color.tab_text2));
                        ivTab2.setImageResource(R.drawable.icon_huankaun_0);

                        lvHelp2.setVisibility(View.GONE);
                        lvHelp1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        TYPE = TYPE_2;
                        if (helpBeanList2.size() == 0) {
                            mPresenter.getHelp();
                        }
                        tvTab2.setTextColor(getResources().getColor(R.color.main_color));
                        ivTab2.setImageResource(R.drawable.icon_huankaun_1);
                        tvTab.setTextColor(getResources().getColor(R.color.tab_text2));
                        ivTab.setImageResource(R.drawable.icon_jiekaun_0);

                        lvHelp1.setVisibility(View.GONE);
                        lvHelp2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            //未被选中时调用
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            //再次被选中，被选中的会回调这个方法

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mPresenter is only set in initPresenter(). onDetach stops the presenter calling back
        // into a destroyed view.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

}
