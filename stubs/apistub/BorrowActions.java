// Stand-in for the borrow part of the app's server (api.service.example): the products and the
// amount a user may borrow, submitting an order, the latest order, and the user's messages.
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Products: data.json "borrow.products" ({productId, loanAmount, productPeriod}).
 * Available amount: the smallest product amount, once more for each settled order (status 9),
 *   at most the largest amount; a caller without a session gets the smallest amount.
 * Orders are OrderActions' records (OrderActions.newOrder); one may be submitted once the user has
 *   done all five verification steps (user status 6), while the user has no other order under
 *   way (status other than 3, 6 and 9).
 * Message record (a JSONObject in user.messages, oldest first): id int, message String,
 *   status int (1 unread, 2 read), strCreateTime "yyyy-MM-dd HH:mm:ss". A new user gets the
 *   data.json "borrow.welcome" messages.
 */
class BorrowActions {
    BorrowActions(ApiStub stub) {
        stub.onRegister.add(u -> {
            for (Object text : borrow().getJSONArray("welcome")) {
                JSONObject m = new JSONObject();
                m.put("id", u.messages.size() + 1);
                m.put("message", text);
                m.put("status", 1);
                m.put("strCreateTime", OrderActions.time(new Date()));
                u.messages.add(m);
            }
        });
        // the figures of one product (the first product when none is named)
        stub.on("P0001", c -> {
            ApiStub.User u = c.userOrNull();
            double limit = limit(u);
            JSONObject p = product(c.req.getIntValue("productId"));
            if (p == null) {
                p = products().getJSONObject(0);
            }
            double amount = p.getDoubleValue("loanAmount");
            int period = p.getIntValue("productPeriod");
            JSONObject r = new JSONObject();
            r.put("accountAmount", limit);
            r.put("loanAmount", amount);
            r.put("productPeriod", period);
            r.put("dayInterestRate", OrderActions.DAY_RATE);
            r.put("feeRate", OrderActions.FEE_RATE);
            r.put("feeAmount", amount * OrderActions.FEE_RATE);
            r.put("interestAmount", amount * OrderActions.DAY_RATE * period);
            r.put("lendingAmount", amount - amount * OrderActions.FEE_RATE);
            r.put("overdueRate", OrderActions.OVERDUE_RATE);
            r.put("bankName", OrderActions.bankName(u));
            r.put("products", products());
            return r;
        });
        stub.on("O0001", c -> {
            List<JSONObject> orders = c.user().orders;
            if (orders.isEmpty()) {
                return null;
            }
            return OrderActions.reply(orders.get(orders.size() - 1));
        });
        stub.on("O0002", c -> {
            ApiStub.User u = c.user();
            if (u.status < 6) {
                throw ApiStub.fail(1, "Please finish the verification steps first");
            }
            for (JSONObject o : u.orders) {
                int st = o.getIntValue("status");
                if (st != 3 && st != 6 && st != 9) {
                    throw ApiStub.fail(1, "You already have a loan under way");
                }
            }
            JSONObject p = product(c.req.getIntValue("productId"));
            if (p == null) {
                throw ApiStub.fail(1, "Please choose an amount and a term");
            }
            if (p.getDoubleValue("loanAmount") > limit(u)) {
                throw ApiStub.fail(1, "This amount is above what you may borrow");
            }
            int loanUse = c.req.getIntValue("loanUse");
            if (loanUse < 1 || loanUse > ApiStub.options("loan.use").size()) {
                throw ApiStub.fail(1, "Please choose the loan use");
            }
            return OrderActions.newOrder(u, p.getDoubleValue("loanAmount"), p.getIntValue("productPeriod"), loanUse).getString("orderNo");
        });
        // the user's messages, newest first, a page at a time
        stub.on("U0015", c -> {
            List<JSONObject> rows = new ArrayList<>(c.user().messages);
            Collections.reverse(rows);
            return c.page(rows);
        });
        stub.on("U0016", c -> {
            for (JSONObject m : c.user().messages) {
                if (m.getIntValue("id") == c.req.getIntValue("messageId")) {
                    m.put("status", 2);
                    return null;
                }
            }
            throw ApiStub.fail(1, "No such message");
        });
        stub.on("U0018", c -> {
            int unread = 0;
            for (JSONObject m : c.user().messages) {
                if (m.getIntValue("status") == 1) {
                    unread++;
                }
            }
            return unread;
        });
    }

    private static JSONObject borrow() {
        return ApiStub.data().getJSONObject("borrow");
    }

    private static JSONArray products() {
        return borrow().getJSONArray("products");
    }

    private static JSONObject product(int id) {
        for (int i = 0; i < products().size(); i++) {
            if (products().getJSONObject(i).getIntValue("productId") == id) {
                return products().getJSONObject(i);
            }
        }
        return null;
    }

    /** What u may borrow (see the rule at the top). */
    static double limit(ApiStub.User u) {
        double min = Double.MAX_VALUE, max = 0;
        for (int i = 0; i < products().size(); i++) {
            double a = products().getJSONObject(i).getDoubleValue("loanAmount");
            min = Math.min(min, a);
            max = Math.max(max, a);
        }
        int settled = 0;
        for (JSONObject o : u == null ? new ArrayList<JSONObject>() : u.orders) {
            if (o.getIntValue("status") == 9) {
                settled++;
            }
        }
        return Math.min(max, min * (1 + settled));
    }
}
