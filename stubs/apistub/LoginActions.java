// Stand-in for the login part of the app's server (api.service.example): SMS codes, register,
// log in and the forgotten-password reset.
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SMS codes: one per phone, 4 random digits, printed to System.out (the "SMS"); a new one
 *   replaces the old, and a code is gone once it registered a user, reset a password or changed
 *   a phone (MyActions).
 * U0012 register code: only for a phone not yet registered. U0013 reset code: only for a
 *   registered phone. Both answer {smsSendChannelType: 1} (sent by SMS).
 * U0011 register {phone, valCode, password (RSA)} and U0010 login {phone, password (RSA)} answer
 *   {sessionid, userinfo}; each gives the user a new session.
 * U0014 reset {phone, valCode, password, confirmPassword (RSA)} sets the new password.
 */
public class LoginActions {
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    /** The last code sent to this phone and not yet used (what the user reads from the SMS). */
    public static String smsCode(String phone) {
        return codes.get(phone);
    }

    LoginActions(ApiStub stub) {
        stub.on("U0012", c -> {
            String phone = phone(c);
            if (stub.users.containsKey(phone)) {
                throw ApiStub.fail(1, "This phone number is already registered");
            }
            return sendCode(phone);
        });
        stub.on("U0013", c -> {
            String phone = phone(c);
            if (!stub.users.containsKey(phone)) {
                throw ApiStub.fail(1, "This phone number is not registered");
            }
            return sendCode(phone);
        });
        stub.on("U0011", c -> {
            String phone = phone(c);
            if (stub.users.containsKey(phone)) {
                throw ApiStub.fail(1, "This phone number is already registered");
            }
            useCode(phone, c.req.getString("valCode"));
            ApiStub.User u = stub.addUser(phone, stub.decrypt(c.req.getString("password")));
            return session(u);
        });
        stub.on("U0010", c -> {
            ApiStub.User u = stub.users.get(phone(c));
            if (u == null || !u.password.equals(stub.decrypt(c.req.getString("password")))) {
                throw ApiStub.fail(1, "Wrong phone number or password");
            }
            stub.newSession(u);
            return session(u);
        });
        stub.on("U0014", c -> {
            String phone = phone(c);
            ApiStub.User u = stub.users.get(phone);
            if (u == null) {
                throw ApiStub.fail(1, "This phone number is not registered");
            }
            String password = stub.decrypt(c.req.getString("password"));
            if (!password.equals(stub.decrypt(c.req.getString("confirmPassword")))) {
                throw ApiStub.fail(1, "The two passwords differ");
            }
            useCode(phone, c.req.getString("valCode"));
            u.password = password;
            return null;
        });
    }

    private static String phone(ApiStub.Ctx c) throws ApiStub.Reply {
        String phone = c.req.getString("phone");
        if (phone == null || phone.trim().isEmpty()) {
            throw ApiStub.fail(1, "Please enter your phone number");
        }
        return phone.trim();
    }

    private static JSONObject sendCode(String phone) {
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        codes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        JSONObject data = new JSONObject();
        data.put("smsSendChannelType", 1);
        return data;
    }

    static void useCode(String phone, String code) throws ApiStub.Reply {
        if (code == null || !code.equals(codes.get(phone))) {
            throw ApiStub.fail(1, "The verification code is wrong");
        }
        codes.remove(phone);
    }

    private static JSONObject session(ApiStub.User u) {
        JSONObject info = new JSONObject();
        info.put("id", u.id);
        info.put("phone", u.phone);
        info.put("status", u.status);
        info.put("isAuth", u.status >= 6 ? 1 : 0);
        info.put("authStep", u.authStep);
        info.put("returnSteps", u.returnSteps);
        info.put("returnTypes", u.returnTypes);
        int newCoupon = 0;
        for (JSONObject coupon : u.coupons) {
            if (coupon.getIntValue("status") == 1) {
                newCoupon = 1;
            }
        }
        info.put("haveNewCoupon", newCoupon);
        info.put("lastOrderStatus", u.orders.isEmpty() ? 0 : u.orders.get(u.orders.size() - 1).getIntValue("status"));
        JSONObject data = new JSONObject();
        data.put("sessionid", u.sessionId);
        data.put("userinfo", info);
        return data;
    }
}
