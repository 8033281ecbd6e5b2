/*
 * Drives a resend-code label. While the timer runs, the TextView shows the whole seconds left
 * followed by a unit string and ignores clicks. When the timer ends, it shows the send-again text
 * and becomes clickable again. The caller still has to call start().
 */
package com.galtevan.aionlineyn.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;

public class CodeCountDownTimer extends CountDownTimer {

    TextView codeTextView;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView codeTextView) {
        super(millisInFuture, countDownInterval);
        this.codeTextView = codeTextView;
    }

    @Override
    public void onFinish() {
        codeTextView.setText(App.getAppContext().getString(R.string.send_again));
        codeTextView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows as 59.
        codeTextView.setText((millisUntilFinished / 1000) + App.getAppContext().getString(R.string.miao));
        codeTextView.setClickable(false);
    }
}
