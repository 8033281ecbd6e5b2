/*
 * Stand-in server actions of the "my" tab: the tab's figures (U0072: the valid cash coupons'
 * total and the valid loan coupons' count, as CouponActions lists them), help entries by tab from
 * data.json "help" (U0081; its service phone and hours ride on the U0072 reply), feedback
 * (U0082), password change (U0083, passwords RSA-encrypted), phone change (U0084) with the code
 * that LoginActions sent to the new phone (the register code, U0012) and the bank account list
 * (U0086: WorkActions' "bank" record, which a new card replaces through U0017). A password or
 * phone change ends the session, so the user logs in again.
 * Records: user.profile "feedbacks" (array of the requests' fields plus "time").
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MyActions {
    MyActions(ApiStub stub) {
        // total: the valid cash coupons' money; count: valid loan coupons (both after CouponActions' rules)
        stub.on("U0072", c -> {
            double total = 0;
            int coupons = 0;
            for (JSONObject k : CouponActions.refresh(c.user())) {
                boolean valid = k.getIntValue("status") == 1, cash = k.getBooleanValue("cash");
                total += valid && cash ? k.getDoubleValue("couponAmount") : 0;
                coupons += valid && !cash ? 1 : 0;
            }
            JSONObject help = ApiStub.data().getJSONObject("help");
            JSONObject my = new JSONObject();
            my.put("totalAmount", total);
            my.put("couponNumber", coupons);
            my.put("servicephone", help.getString("servicephone"));
            my.put("workTime", help.getString("workTime"));
            return my;
        });
        stub.on("U0081", c -> {
            JSONArray entries = ApiStub.data().getJSONObject("help").getJSONArray(c.req.getString("type"));
            if (entries == null) {
                throw ApiStub.fail(1, "Unknown help type");
            }
            return entries;
        });
        // type 3 (a suggestion) may come without a picture
        stub.on("U0082", c -> {
            ApiStub.User u = c.user();
            int type = c.req.getIntValue("feedbackType");
            String text = c.req.getString("text"), pic = c.req.getString("feedbackPictureUrl");
            int types = ApiStub.options("feedback.type").size();
            if (type < 1 || type > types || text == null || text.trim().isEmpty()) {
                throw ApiStub.fail(1, "Please choose a type and write your feedback");
            }
            if (type != 3 && (pic == null || pic.isEmpty())) {
                throw ApiStub.fail(1, "Please add a picture");
            }
            JSONObject fields = c.fields();
            fields.put("time", OrderActions.time(new Date()));
            if (!u.profile.containsKey("feedbacks")) {
                u.profile.put("feedbacks", new JSONArray());
            }
            u.profile.getJSONArray("feedbacks").add(fields);
            return "ok";
        });
        stub.on("U0083", c -> {
            ApiStub.User u = c.user();
            String pwd = stub.decrypt(c.req.getString("password"));
            String newPwd = stub.decrypt(c.req.getString("newPassword"));
            if (!pwd.equals(u.password)) {
                throw ApiStub.fail(1, "The current password is wrong");
            }
            if (!newPwd.equals(stub.decrypt(c.req.getString("confirmPassword")))) {
                throw ApiStub.fail(1, "The new passwords differ");
            }
            u.password = newPwd;
            stub.newSession(u);
            return "ok";
        });
        stub.on("U0084", c -> {
            ApiStub.User u = c.user();
            String newPhone = c.req.getString("newPhone");
            if (!u.phone.equals(c.req.getString("phone"))) {
                throw ApiStub.fail(1, "The current phone number is wrong");
            }
            if (newPhone == null || stub.users.containsKey(newPhone)) {
                throw ApiStub.fail(1, "The verification code is wrong");
            }
            LoginActions.useCode(newPhone, c.req.getString("valCode"));
            stub.users.remove(u.phone);
            u.phone = newPhone;
            stub.users.put(newPhone, u);
            stub.newSession(u);
            return "ok";
        });
        stub.on("U0086", c -> {
            JSONObject bank = c.user().profile.getJSONObject("bank");
            List<JSONObject> list = new ArrayList<>();
            if (bank != null) {
                String no = bank.getString("bankAccount");
                JSONObject row = new JSONObject();
                row.put("bankName", ApiStub.optionName("bank", bank.getIntValue("bankId")));
                row.put("bankAccount", "**** " + no.substring(Math.max(0, no.length() - 4)));
                list.add(row);
            }
            return list;
        });
    }
}
