/*
 * Shows the privacy policy with no title-bar exit. Agreeing records a flag in the separate
 * first-run preferences file, opens the main screen and removes this one, so the policy is not
 * shown again from the back stack.
 */
package com.galtevan.aionlineyn.module.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.utils.SPutils;

/**
 * 隐私政策：同意后记下 "isfirst"（clear() 不会清掉），以后登录直接进首页
 */
public class PolicyActivity extends BaseActivity {

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, PolicyActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back icon is hidden, so the title bar offers no way out and the agree button is the
        // path forward.
        findViewById(R.id.left_icon).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText(R.string.policy_title);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_policy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as an Integer, so a reader must pass an Integer default to getIsFirst to
                // get it back as a number.
                SPutils.putIsFirst(PolicyActivity.this, "isfirst", 1);
                MainActivity.createActivity(PolicyActivity.this, 0);
                // Finishing keeps this screen off the back stack, so pressing back on the main
                // screen does not return here.
                finish();
            }
        });
    }
}
