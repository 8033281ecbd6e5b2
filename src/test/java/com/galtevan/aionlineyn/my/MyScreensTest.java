package com.galtevan.aionlineyn.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.bean.HelpBean;
import com.galtevan.aionlineyn.module.my.BankAccountYNActivity;
import com.galtevan.aionlineyn.module.my.BankCardUpdateYNActivity;
import com.galtevan.aionlineyn.module.my.FeedbackYNActivity;
import com.galtevan.aionlineyn.module.my.HelpYNActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyScreensTest extends StubTest {

    private static String helpTitle(Activity a, int list, int row) {
        return ((HelpBean) ((ListView) a.findViewById(list)).getAdapter().getItem(row)).getTitle();
    }

    private static int count(Activity a, int list) {
        ListView lv = a.findViewById(list);
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    /** Taps like a user: ButterKnife takes the next tap only once the main looper ran. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the camera or gallery the screen opened with a small JPEG, as the user's photo. */
    private static void answerWithPhoto(Activity a) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivity();
        Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File jpg = out != null ? new File(Environment.getExternalStorageDirectory(), "temp/" + out.getLastPathSegment())
                : new File(a.getCacheDir(), "gallery.jpg");
        jpg.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    }

    /** Opens the option picker behind the view once its options arrived, and takes the given row. */
    private void pick(Activity a, int id, int row) {
        waitFor(() -> {
            a.findViewById(id).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(row);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next tap
    }

    @Test
    public void helpShowsEachTabsEntriesAndTheServicePhone() {
        newUser();
        Activity main = MyTabTest.openMyTab();
        waitFor(() -> !MyTabTest.text(main, R.id.tv_my_coupon_num).isEmpty());
        Activity help = Robolectric.buildActivity(HelpYNActivity.class, MyTabTest.next(main, R.id.stv_my_help_center)).setup().get();
        assertTrue(MyTabTest.text(help, R.id.tv_help_phone).endsWith("021-5550123"));
        waitFor(() -> count(help, R.id.lv_help_1) == 2);
        assertEquals("Who can borrow?", helpTitle(help, R.id.lv_help_1, 0));

        ((TabLayout) help.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> count(help, R.id.lv_help_2) == 2);
        assertEquals("How do I repay?", helpTitle(help, R.id.lv_help_2, 0));
        assertEquals(View.VISIBLE, help.findViewById(R.id.lv_help_2).getVisibility());
    }

    @Test
    public void feedbackNeedsTextAndIsStoredWithItsPhoto() throws Exception {
        String phone = newUser();
        ShadowAlertDialog.reset();
        Activity a = Robolectric.buildActivity(FeedbackYNActivity.class).setup().get();
        pick(a, R.id.tv_feedbak_type, 0);
        tap(a, R.id.btn_feedbak);
        assertEquals(a.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_feedbak)).setText("The app closes on the repay screen");
        tap(a, R.id.ib_feed_back);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answerWithPhoto(a);
        Thread.sleep(1100); // ButtonUtils drops a second tap on the same button within a second
        tap(a, R.id.btn_feedbak);
        waitFor(a::isFinishing);
        JSONObject stored = user(phone).profile.getJSONArray("feedbacks").getJSONObject(0);
        assertEquals(1, stored.getIntValue("feedbackType"));
        assertEquals("The app closes on the repay screen", stored.getString("text"));
        assertTrue(stored.getString("feedbackPictureUrl").startsWith(stub.url() + "/pic/"));
    }

    @Test
    public void bankAccountListsTheCardAndUpdatingItWithItsPhotoIsStored() throws Exception {
        String phone = newUser();
        JSONObject bank = new JSONObject();
        bank.put("bankId", 1);
        bank.put("bankAccount", "1234567890");
        user(phone).profile.put("bank", bank);
        user(phone).status = 6;
        Activity list = Robolectric.buildActivity(BankAccountYNActivity.class).setup().get();
        waitFor(() -> count(list, R.id.lv_bank_account) == 1);
        assertEquals("Bank BCA  **** 7890", ((ListView) list.findViewById(R.id.lv_bank_account)).getAdapter().getItem(0));

        ShadowAlertDialog.reset();
        Activity update = Robolectric.buildActivity(BankCardUpdateYNActivity.class, MyTabTest.next(list, R.id.btn_bank_account_update)).setup().get();
        pick(update, R.id.tv_bank_card_name, 2);
        ((EditText) update.findViewById(R.id.et_bank_card_num1)).setText("99887766");
        ((EditText) update.findViewById(R.id.et_bank_card_num2)).setText("99887766");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(update, R.id.iv_bank_pic);
        answerWithPhoto(update);
        tap(update, R.id.btn_bank_card);
        waitFor(update::isFinishing);
        assertEquals("99887766", user(phone).profile.getJSONObject("bank").getString("bankAccount"));
        assertTrue(user(phone).profile.getJSONObject("bank").getString("bankPic").startsWith(stub.url() + "/pic/"));
    }
}
