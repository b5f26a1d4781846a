/*
 * Stand-in for the app's backend server: SMS code login. sms/sendCodeSms "sends" a code by
 * logging it; appUser/quickLogin checks it and issues tokens (LoginResponse shape); a user keeps
 * the token first issued.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

public final class LoginEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("sms/sendCodeSms", LoginEndpoints::sendCode);
        s.post("appUser/quickLogin", LoginEndpoints::quickLogin);
    }

    static String phone(Req req) {
        String phone = req.param("mobilePhone");
        phone = phone == null ? "" : phone.trim();
        if (!phone.matches("1\\d{10}")) throw new ApiError(40003, "手机号格式不正确");
        return phone;
    }

    private static Object sendCode(Req req) {
        String phone = phone(req);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        req.store().putCode(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private static Object quickLogin(Req req) {
        String phone = phone(req);
        String code = req.param("code");
        if (!req.store().takeCode(phone, code == null ? null : code.trim())) {
            throw new ApiError(40002, "验证码错误");
        }
        Store store = req.store();
        JSONObject row;
        synchronized (store) {
            Store.User existing = store.userByPhone(phone);
            if (existing != null) {
                row = existing.row;
            } else {
                row = new JSONObject(true);
                row.put("phone", phone);
                row.put("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                store.add("users", row);
            }
        }
        row.put("remark", row.getBooleanValue("admin") ? "0" : "1");
        row.putIfAbsent("token", UUID.randomUUID().toString().replace("-", ""));
        row.put("imToken", UUID.randomUUID().toString().replace("-", ""));

        JSONObject data = new JSONObject(true);
        data.put("mobilePhone", phone);
        data.put("token", row.getString("token"));
        data.put("userId", row.getIntValue("id"));
        data.put("remark", row.getString("remark"));
        data.put("imtoken", row.getString("imToken"));
        return data;
    }
}
