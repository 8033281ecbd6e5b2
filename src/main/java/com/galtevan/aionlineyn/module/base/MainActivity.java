/*
 * Main screen with three bottom tabs (borrow, authentication, my) held in a RadioGroup. Each tab
 * change is passed to MainPresenter, which swaps the fragment shown in the frame layout using the
 * support FragmentManager this activity exposes. The starting tab comes from the "pagePos" extra.
 * On each resume, a stored "borrow" flag equal to 1 switches back to the borrow tab and is then
 * cleared. The back key needs two presses within 2000 ms before ActivityCollector's finish is
 * called. The progress, error and empty-data callbacks from the contract do nothing here.
 */
package com.galtevan.aionlineyn.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.presenter.MainPresenter;
import com.galtevan.aionlineyn.module.contract.MainContract;
import com.galtevan.aionlineyn.service.DemoIntentService;
import com.galtevan.aionlineyn.service.DemoPushService;
import com.galtevan.aionlineyn.utils.ActivityCollector;
import com.galtevan.aionlineyn.utils.FragmentUtil;
import com.galtevan.aionlineyn.utils.SPutils;
import com.igexin.sdk.PushManager;

/**
 * 主activity
 */
public class MainActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, MainContract.View {
    @BindView(R.id.rb_borrow)
    RadioButton rbBorrow;
    @BindView(R.id.rb_authentication)
    RadioButton rbAuthentication;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.mainFragmentLayout)
    FrameLayout mainFragmentLayout;

    // 底部标记0 ：借款 ，1：认证，2：我的
    private int pagePos;

    // presenter
    private MainPresenter mPresenter;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastTime;

    /**
     * NEW_TASK plus CLEAR_TASK starts this activity in a fresh task with the previous activities
     * cleared. position picks the tab and must be 0, 1 or 2.
     */
    public static void createActivity(Context mContext, int position) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("pagePos", position);
        mContext.startActivity(intent);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // SDK初始化
            PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing extra falls back to 0, the borrow tab, and any value outside 0 to 2 makes the
        // array lookup below throw. onCheckedChanged uses mPresenter, so initPresenter must have
        // run before this point.
        pagePos = getIntent().getIntExtra("pagePos", 0);
        // The requested tab is checked and its fragment shown; the listener is registered after
        // that, so only later tab changes reach onCheckedChanged.
        int tab = new int[]{R.id.rb_borrow, R.id.rb_authentication, R.id.rb_my}[pagePos];
        rgMain.check(tab);
        onCheckedChanged(rgMain, tab);
        rgMain.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void showMyProgressDialog(String msg) {

    }

    @Override
    public void hiddenProgressDialog() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    public FragmentManager getMySupportManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other id is ignored and leaves the current fragment and pagePos unchanged.
        switch (checkedId) {
            case R.id.rb_borrow:
                pagePos = 0;
                mPresenter.showCurrenterFragment(FragmentUtil.FRAGMENT_BORROW);
                break;
            case R.id.rb_authentication:
                pagePos = 1;
                mPresenter.showCurrenterFragment(FragmentUtil.FRAGMENT_AUTH);
                break;
            case R.id.rb_my:
                pagePos = 2;
                mPresenter.showCurrenterFragment(FragmentUtil.FRAGMENT_MY);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached so that it stops holding this destroyed activity as its view
        // and context.
        if (mPresenter != null)
            mPresenter.onDetach();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event counts, so one physical press is handled once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 判断和计算两次点击事件之间的间隔是否在两秒之类，如果在就退出应用
            if ((System.currentTimeMillis() - lastTime) > 2000) {
                // For example, a press at time t shows the toast, a press at t+1500 ms exits, and
                // a press at t+2500 ms shows the toast again and restarts the window.
                Toast.makeText(MainActivity.this, R.string.enter_exit, Toast.LENGTH_SHORT).show();
                lastTime = System.currentTimeMillis();
            } else {
                ActivityCollector.getInstance().finish();
            }
        }
        // The back key is consumed, so the default back behavior never runs; other keys keep theirs.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read with a default of 0, so a missing key never switches the tab.
        int pos = (int) SPutils.get(MainActivity.this, "borrow", 0);
        if (pos == 1) {
            // The flag is deleted before switching so it takes effect only once.
            SPutils.delete(MainActivity.this, "borrow");
            if (rbBorrow != null) {
                // Checking the button fires the listener registered in initData, which shows the
                // borrow fragment. The null check covers a resume with no bound views.
                rbBorrow.setChecked(true);
            }
        }

    }
}
