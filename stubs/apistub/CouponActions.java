// Stand-in for the coupon part of the app's server (api.service.example): coupons by status,
// cash coupons and their withdrawal, the invite link (served here as a small sign-up page) and
// the invite records.
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Coupon record (a JSONObject in user.coupons): id int, cash boolean (a cash coupon, for
 *   withdrawal; else a loan coupon of couponType 1..5), couponType int, status int (1 valid,
 *   -1 used, -2 expired: Constant.COUPON_STATUS_1..3), couponAmount double (Rp),
 *   couponInterest double (%), strEffectiveTimeBegin / strEffectiveTimeEnd "dd/MM/yyyy",
 *   forOrder String (the settled order a coupon was granted for).
 * Withdrawal record (user.withdrawals, newest last): totalAmount, fees, amount int (Rp),
 *   status int (42 processing), time "yyyy-MM-dd HH:mm:ss".
 * Invite record (user.invites): phone String, time String — a friend who signed up through
 *   the user's invite link.
 * When coupons are granted:
 *   - on register: a type 1 loan coupon of Rp 50,000 and a type 4 coupon of 0.5% interest off,
 *     valid 30 days, and two cash coupons of Rp 10,000 and Rp 15,000, valid 90 days;
 *   - when a friend signs up through the user's invite link: a Rp 20,000 cash coupon;
 *   - for each of the user's settled orders (status 9): a type 3 coupon of Rp 20,000 off the
 *     next order, valid 30 days.
 * A valid coupon becomes used (-1) once an order it was applied to is settled, or once it was
 *   withdrawn (cash), and expired (-2) after its end date; a query with status -3 lists all.
 * Withdrawing: fees are 5% of the checked cash coupons' total, at least Rp 1,000; the amount paid
 *   out is the total less the fees; the total must reach CASH_MIN, and the user must have a bank
 *   card on file (WorkActions' "bank" record) to pay it out to. A withdrawal stays processing
 *   (42): the stand-in pays nothing out.
 */
class CouponActions {
    static final int CASH_MIN = 20000, FEE_MIN = 1000;
    static final double FEE_RATE = 0.05;
    private static int nextId = 1;

    CouponActions(ApiStub stub) {
        stub.onRegister.add(u -> {
            grant(u, false, 1, 50000, 0, 30, null);
            grant(u, false, 4, 0, 0.5, 30, null);
            grant(u, true, 0, 10000, 0, 90, null);
            grant(u, true, 0, 15000, 0, 90, null);
        });
        // loan coupons with the asked status (-3: all)
        stub.on("Q0001", c -> {
            int status = c.req.getIntValue("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : refresh(c.user())) {
                if (!k.getBooleanValue("cash") && (status == -3 || k.getIntValue("status") == status)) {
                    rows.add(k);
                }
            }
            return c.page(rows);
        });
        // valid cash coupons
        stub.on("Q0002", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : refresh(c.user())) {
                if (k.getBooleanValue("cash") && k.getIntValue("status") == 1) {
                    rows.add(k);
                }
            }
            return rows;
        });
        stub.on("Q0003", c -> {
            ApiStub.User u = c.user();
            int total = total(u, c.req.getJSONArray("couponId"));
            JSONObject r = new JSONObject();
            JSONObject bank = u.profile.getJSONObject("bank");
            r.put("bankAccount", bank == null ? "" : bank.getString("bankAccount"));
            r.put("cashFees", fees(total));
            r.put("cashMin", CASH_MIN);
            r.put("couponAmount", total);
            return r;
        });
        stub.on("Q0004", c -> {
            ApiStub.User u = c.user();
            int total = total(u, c.req.getJSONArray("couponId"));
            if (total < CASH_MIN) {
                throw ApiStub.fail(1, "The least you can withdraw is Rp " + CASH_MIN);
            }
            if (u.profile.getJSONObject("bank") == null) {
                throw ApiStub.fail(1, "Please add a bank card to withdraw to");
            }
            for (JSONObject k : u.coupons) {
                if (c.req.getJSONArray("couponId").contains(k.getIntValue("id"))) {
                    k.put("status", -1);
                }
            }
            JSONObject w = new JSONObject();
            w.put("totalAmount", total);
            w.put("fees", fees(total));
            w.put("amount", total - fees(total));
            w.put("status", 42);
            w.put("time", OrderActions.time(new Date()));
            u.withdrawals.add(w);
            return "ok";
        });
        // withdrawals, newest first
        stub.on("Q0005", c -> {
            List<JSONObject> rows = new ArrayList<>(c.user().withdrawals);
            Collections.reverse(rows);
            return rows;
        });
        stub.on("Q0006", c -> {
            JSONObject r = new JSONObject();
            r.put("url", stub.url() + "/invite/" + c.user().id);
            return r;
        });
        stub.on("Q0007", c -> c.user().invites);
        // the invite link: a sign-up form; sent back with phone and password it registers the
        // friend and records the invite
        stub.onGet("/invite/", (path, q) -> {
            synchronized (stub) {
                ApiStub.User inviter = null;
                for (ApiStub.User u : stub.users.values()) {
                    if (path.equals("/invite/" + u.id)) {
                        inviter = u;
                    }
                }
                if (inviter == null) {
                    return null;
                }
                String phone = q.get("phone"), password = q.get("password");
                if (phone == null || !phone.matches("\\d{8,13}") || password == null || password.isEmpty()) {
                    return "<html><body><h3>Join AI Online</h3><form method=\"get\" action=\"" + path + "\">"
                            + "Phone <input name=\"phone\"><br>Password <input name=\"password\" type=\"password\"><br>"
                            + "<button>Sign up</button></form></body></html>";
                }
                if (stub.users.containsKey(phone)) {
                    return "<html><body>This phone is already registered.</body></html>";
                }
                stub.addUser(phone, password);
                JSONObject i = new JSONObject();
                i.put("phone", phone);
                i.put("time", OrderActions.time(new Date()));
                inviter.invites.add(i);
                grant(inviter, true, 0, 20000, 0, 90, null);
                return "<html><body>Welcome! Log in to the app with " + phone + ".</body></html>";
            }
        });
    }

    static void grant(ApiStub.User u, boolean cash, int type, double amount, double interest, int days, String forOrder) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        JSONObject k = new JSONObject();
        k.put("id", nextId++);
        k.put("cash", cash);
        k.put("couponType", type);
        k.put("status", 1);
        k.put("couponAmount", amount);
        k.put("couponInterest", interest);
        k.put("strEffectiveTimeBegin", f.format(new Date()));
        k.put("strEffectiveTimeEnd", f.format(new Date(System.currentTimeMillis() + days * OrderActions.DAY)));
        k.put("forOrder", forOrder);
        u.coupons.add(k);
    }

    /** Applies the rules above to u's coupons (settled orders, end dates) and returns them. */
    static List<JSONObject> refresh(ApiStub.User u) {
        for (JSONObject o : u.orders) {
            if (o.getIntValue("status") != 9) {
                continue;
            }
            boolean granted = false;
            for (JSONObject k : u.coupons) {
                granted |= Objects.equals(o.getString("orderNo"), k.getString("forOrder"));
                if (k.getIntValue("id") == o.getIntValue("couponId") && k.getIntValue("status") == 1) {
                    k.put("status", -1);
                }
            }
            if (!granted) {
                grant(u, false, 3, 20000, 0, 30, o.getString("orderNo"));
            }
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (JSONObject k : u.coupons) {
            String[] end = k.getString("strEffectiveTimeEnd").split("/");
            if (k.getIntValue("status") == 1 && (end[2] + end[1] + end[0]).compareTo(today) < 0) {
                k.put("status", -2);
            }
        }
        return u.coupons;
    }

    /** The total of u's valid cash coupons with these ids; refuses an empty or foreign choice. */
    static int total(ApiStub.User u, List<Object> ids) throws ApiStub.Reply {
        int total = 0, found = 0;
        for (JSONObject k : refresh(u)) {
            if (ids != null && ids.contains(k.getIntValue("id")) && k.getBooleanValue("cash") && k.getIntValue("status") == 1) {
                total += k.getIntValue("couponAmount");
                found++;
            }
        }
        if (ids == null || ids.isEmpty() || found != ids.size()) {
            throw ApiStub.fail(1, "Choose valid cash coupons");
        }
        return total;
    }

    static int fees(int total) {
        return Math.max(FEE_MIN, (int) Math.round(total * FEE_RATE));
    }
}
