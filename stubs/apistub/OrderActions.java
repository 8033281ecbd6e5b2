// Stand-in for the order part of the app's server (api.service.example): order list, order
// detail and payment codes, with the order's status moving as described below.
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Order record (a JSONObject in user.orders, newest last; created by newOrder):
 *   orderNo String, status int (1..9, sent as statusCustomerShow), loanAmount double,
 *   productPeriod int (days), loanUse int, createTime "yyyy-MM-dd HH:mm:ss",
 *   dayInterestRate double, feeRate double, feeAmount double, lendingAmount double, bankName String;
 *   once lent: lendTime, strMustRefundTime, canRefundAdvanceDate (same date form);
 *   once a payment code is issued: paymentCode, updateTime, paymentCodeOvertime,
 *   repaymentAmount double, couponId int (-1 none), couponAmount double;
 *   once settled at the counter: returnMoney double.
 * Statuses: 1 submitted, 2 under review, 3 refused, 4 approved, 5 lending, 6 lending failed,
 *   7 lent (repaying), 8 overdue, 9 settled.
 * How an order moves:
 *   - each detail query (O0005) answers with the current status, then moves a pending order one
 *     step: 1 -> 2 -> 4 (or 3, refused, when loanUse is the last data.json "loan.use" option,
 *     "Other") -> 5 -> 7 (or 6, the payout failing, when bankName is the last "bank" option).
 *     Reaching 7 sets lendTime = now, the due date
 *     (strMustRefundTime) = lendTime + period days, and early repayment opens
 *     (canRefundAdvanceDate) EARLY_DAYS before the due date, but not before lendTime.
 *   - a lent order read after its due date is 8 (overdue); overdue interest is
 *     loanAmount * OVERDUE_RATE per started day.
 *   - a payment code (O0006) holds what is owed less the coupon; paying it at the counter
 *     (GET /pay?code=...) settles the order: 9, and keeps what was owed then (the code's sum and
 *     its coupon, overdue interest included) as returnMoney, which a settled order answers.
 */
public class OrderActions {
    static final double DAY_RATE = 0.001, FEE_RATE = 0.1, OVERDUE_RATE = 0.01;
    static final int EARLY_DAYS = 7;
    static final long DAY = 24L * 3600 * 1000;

    OrderActions(ApiStub stub) {
        // the order list, newest first, a page at a time
        stub.on("O0004", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : c.user().orders) {
                rows.add(0, reply(o));
            }
            return c.page(rows);
        });
        stub.on("O0005", c -> {
            JSONObject o = find(c.user(), c.req.getString("orderNo"));
            JSONObject r = reply(o);
            advance(o);
            return r;
        });
        // a payment code for what is owed, less the coupon
        stub.on("O0006", c -> {
            ApiStub.User u = c.user();
            JSONObject o = find(u, c.req.getString("orderNo"));
            JSONObject r = reply(o);
            int st = o.getIntValue("status");
            if (st != 7 && st != 8) {
                throw ApiStub.fail(1, "This order has nothing to repay");
            }
            int couponId = c.req.getIntValue("couponId");
            double couponAmount = 0;
            if (couponId != -1) {
                JSONObject coupon = null;
                for (JSONObject k : u.coupons) {
                    if (k.getIntValue("id") == couponId && k.getIntValue("status") == 1) {
                        coupon = k;
                    }
                }
                if (coupon == null) {
                    throw ApiStub.fail(1, "This coupon can't be used");
                }
                couponAmount = Math.min(coupon.getDoubleValue("couponAmount"), r.getDoubleValue("returnMoney"));
            }
            Date now = new Date();
            o.put("paymentCode", String.format("%012d", (long) (Math.random() * 1e12)));
            o.put("updateTime", time(now));
            o.put("paymentCodeOvertime", time(new Date(now.getTime() + DAY)));
            o.put("repaymentAmount", r.getDoubleValue("returnMoney") - couponAmount);
            o.put("couponId", couponId);
            o.put("couponAmount", couponAmount);
            JSONObject p = new JSONObject();
            for (String k : new String[]{"paymentCode", "updateTime", "paymentCodeOvertime", "repaymentAmount", "couponAmount"}) {
                p.put(k, o.get(k));
            }
            return p;
        });
        // the counter where a payment code is paid: settles its order
        stub.onGet("/pay", (path, q) -> {
            synchronized (stub) {
                for (ApiStub.User u : stub.users.values()) {
                    for (JSONObject o : u.orders) {
                        int st = o.getIntValue("status");
                        if ((st == 7 || st == 8) && o.getString("paymentCode") != null && o.getString("paymentCode").equals(q.get("code"))) {
                            // what was owed when settled: the code's sum and its coupon
                            o.put("returnMoney", o.getDoubleValue("repaymentAmount") + o.getDoubleValue("couponAmount"));
                            o.put("status", 9);
                            return "paid " + o.getString("repaymentAmount");
                        }
                    }
                }
            }
            return null;
        });
    }

    static JSONObject find(ApiStub.User u, String orderNo) throws ApiStub.Reply {
        for (JSONObject o : u.orders) {
            if (o.getString("orderNo").equals(orderNo)) {
                return o;
            }
        }
        throw ApiStub.fail(1, "No such order");
    }

    /** The order as the app reads it (OrderDetailBean / OrderBean), after the due-date check. */
    static JSONObject reply(JSONObject o) {
        double amount = o.getDoubleValue("loanAmount"), overdue = 0;
        String due = o.getString("strMustRefundTime");
        if (due != null && o.getIntValue("status") != 9) {
            long late = System.currentTimeMillis() - parse(due);
            if (late > 0) {
                o.put("status", 8);
                overdue = amount * OVERDUE_RATE * ((late + DAY - 1) / DAY);
            }
        }
        double interest = amount * o.getDoubleValue("dayInterestRate") * o.getIntValue("productPeriod");
        JSONObject r = new JSONObject();
        for (String k : new String[]{"orderNo", "createTime", "loanAmount", "productPeriod", "dayInterestRate", "feeRate", "feeAmount",
                "lendingAmount", "bankName", "strMustRefundTime", "canRefundAdvanceDate"}) {
            r.put(k, o.get(k));
        }
        r.put("statusCustomerShow", o.getIntValue("status"));
        r.put("currentInterest", interest);
        r.put("overdueInterest", overdue);
        r.put("returnMoney", o.containsKey("returnMoney") ? o.getDoubleValue("returnMoney") : amount + interest + overdue);
        return r;
    }

    /** One step of review and lending (see the rule at the top). */
    static void advance(JSONObject o) {
        switch (o.getIntValue("status")) {
            case 1:
                o.put("status", 2);
                break;
            case 2:
                o.put("status", o.getIntValue("loanUse") == ApiStub.options("loan.use").size() ? 3 : 4);
                break;
            case 4:
                o.put("status", 5);
                break;
            case 5:
                if (ApiStub.optionName("bank", ApiStub.options("bank").size()).equals(o.getString("bankName"))) {
                    o.put("status", 6);
                    break;
                }
                long now = System.currentTimeMillis(), due = now + o.getIntValue("productPeriod") * DAY;
                o.put("status", 7);
                o.put("lendTime", time(new Date(now)));
                o.put("strMustRefundTime", time(new Date(due)));
                o.put("canRefundAdvanceDate", time(new Date(Math.max(now, due - EARLY_DAYS * DAY))));
                break;
        }
    }

    /** A new order (status 1) for u to the bank of u's card, added to u.orders. */
    public static JSONObject newOrder(ApiStub.User u, double amount, int period, int loanUse) {
        JSONObject o = new JSONObject();
        o.put("orderNo", "YN" + System.currentTimeMillis() + u.id + u.orders.size());
        o.put("status", 1);
        o.put("loanAmount", amount);
        o.put("productPeriod", period);
        o.put("loanUse", loanUse);
        o.put("createTime", time(new Date()));
        o.put("dayInterestRate", DAY_RATE);
        o.put("feeRate", FEE_RATE);
        o.put("feeAmount", amount * FEE_RATE);
        o.put("lendingAmount", amount - amount * FEE_RATE);
        o.put("bankName", bankName(u));
        u.orders.add(o);
        return o;
    }

    /** The bank of the card the user gave at the bank-card step (WorkActions' "bank" record). */
    static String bankName(ApiStub.User u) {
        JSONObject bank = u == null ? null : u.profile.getJSONObject("bank");
        return ApiStub.optionName("bank", bank == null ? 0 : bank.getIntValue("bankId"));
    }

    static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
