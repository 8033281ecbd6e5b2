/*
 * Covers the help, feedback and bank account screens, opened through MyTabTest's helpers as a user
 * would reach them. Lists are read through their adapters; count returns 0 while no adapter is
 * set, so a wait can start before the data arrives. Fields read through ReflectionHelpers hold the
 * options loaded from the server, and each test waits for them to fill before picking an option.
 * Photos come from answerWithPhoto and are stored as links under the stub's /pic/ path.
 */
package com.galtevan.aionlineyn.my;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyScreensTest extends StubTest {

    private static String helpTitle(Activity a, int list, int row) {
        // The help adapter's items are HelpBean objects; the cast fails for any other kind of
        // list.
        return ((HelpBean) ((ListView) a.findViewById(list)).getAdapter().getItem(row)).getTitle();
    }

    private static int count(Activity a, int list) {
        ListView lv = a.findViewById(list);
        // A list whose data has not arrived yet has no adapter, and it counts as 0.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    @Test
    public void helpShowsEachTabsEntriesAndTheServicePhone() {
        newUser();
        // Opens main on the My tab and waits for its coupon count, so the tab has loaded before
        // help is opened from it.
        Activity main = MyTabTest.openMyTab();
        waitFor(() -> !text(main, R.id.tv_my_coupon_num).isEmpty());
        // Only create() runs here, so a tab can be selected before the screen starts.
        ActivityController<HelpYNActivity> screen = Robolectric.buildActivity(HelpYNActivity.class, MyTabTest.next(main, R.id.stv_my_help_center)).create();
        Activity help = screen.get();
        // the second tab is chosen while the first tab's entries are still on their way
        ((TabLayout) help.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The screen starts only after the switch; the second list must still fill with its two
        // entries and be the visible one.
        screen.start().resume().visible();
        // The service phone line ends with the number the stub returns.
        assertTrue(text(help, R.id.tv_help_phone).endsWith("021-5550123"));
        waitFor(() -> count(help, R.id.lv_help_2) == 2);
        assertEquals("How do I repay?", helpTitle(help, R.id.lv_help_2, 0));
        assertEquals(View.VISIBLE, help.findViewById(R.id.lv_help_2).getVisibility());

        ((TabLayout) help.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Going back to the first tab fills its own list with two entries.
        waitFor(() -> count(help, R.id.lv_help_1) == 2);
        assertEquals("Who can borrow?", helpTitle(help, R.id.lv_help_1, 0));
    }

    @Test
    public void feedbackNeedsTextAndIsStoredWithItsPhoto() throws Exception {
        String phone = newUser();
        Activity a = Robolectric.buildActivity(FeedbackYNActivity.class).setup().get();
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(a, "optionList").isEmpty());
        // The first option is picked, and it is stored as feedbackType 1.
        pick(a, R.id.tv_feedbak_type, 0);
        // Submitting with no text shows feedback_empty.
        click(a, R.id.btn_feedbak);
        assertEquals(a.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_feedbak)).setText("The app closes on the repay screen");
        // The photo button opens an item dialog; item 0 is chosen, and answerWithPhoto supplies
        // the picture result.
        click(a, R.id.ib_feed_back);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answerWithPhoto(a);
        click(a, R.id.btn_feedbak);
        // The screen finishes only after the submit succeeds.
        waitFor(a::isFinishing);
        // The feedback is the first entry of the profile's feedbacks array.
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
        // The account number 1234567890 is masked so that only its last four digits, 7890, stay
        // visible.
        assertEquals("Bank BCA  **** 7890", ((ListView) list.findViewById(R.id.lv_bank_account)).getAdapter().getItem(0));

        // The update screen is built from the intent that the update button starts.
        Activity update = Robolectric.buildActivity(BankCardUpdateYNActivity.class, MyTabTest.next(list, R.id.btn_bank_account_update)).setup().get();
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(update, "bankOptionList").isEmpty());
        // Picks the third bank option; both number fields then get the same digits.
        pick(update, R.id.tv_bank_card_name, 2);
        ((EditText) update.findViewById(R.id.et_bank_card_num1)).setText("99887766");
        ((EditText) update.findViewById(R.id.et_bank_card_num2)).setText("99887766");
        // The camera permission is granted before the photo tap, so no permission request comes
        // up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(update, R.id.iv_bank_pic);
        answerWithPhoto(update);
        click(update, R.id.btn_bank_card);
        waitFor(update::isFinishing);
        // The new number replaces the old account, and the photo is stored as a link under /pic/.
        assertEquals("99887766", user(phone).profile.getJSONObject("bank").getString("bankAccount"));
        assertTrue(user(phone).profile.getJSONObject("bank").getString("bankPic").startsWith(stub.url() + "/pic/"));
    }
}
