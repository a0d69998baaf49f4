package backend;

import static backend.Backend.error;
import static backend.Backend.map;
import static backend.Backend.ok;

import com.pelnemex.user.notold.utils.UrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in: the accounts, their tokens and SMS codes, and the sign-in
 * endpoints (MSM_CODE, REGIST, LOGIN, WX_LOGIN, RESET_PWD, REFRESH_TOKEN, LOG_OUT, GET_USER_MSG and
 * WeChat's access_token exchange).
 */
public class Users {

    /** How long a token stays valid, in seconds; a test's own call may shorten it. */
    public long tokenLifetime = 7 * 24 * 3600;

    private final Backend backend;
    final Map<Integer, User> byId = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private int nextId = 1000;

    /** One account and what the server keeps for it. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String name;
        public String invite_code;
        public Integer inviter;
        public String wallet_address;
        public BigDecimal gold = BigDecimal.ZERO;
        public int power;
        public BigDecimal cash = BigDecimal.ZERO;
        public BigDecimal total_income = BigDecimal.ZERO;
        public String idcard_name;
        public boolean is_vip;
        public String vip_expire_at;
        public boolean wechat_followed;
        public String wechat_openid;
        public boolean alipay_certified;
        public String pay_password;
        public String token;
        public long expire_at;
        public int rank_lv;
        public int shown_rank_lv;
        public long created_at = now();
    }

    Users(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on(UrlUtils.MSM_CODE, req -> {
            String phone = req.required("phone");
            smsCodes.put(phone + "/" + req.intParam("reason", 0), String.format("%06d", backend.random.nextInt(1000000)));
            return ok(map());
        });
        backend.on(UrlUtils.REGIST, req -> {
            String phone = req.required("phone");
            if (byPhone(phone) != null) throw error(10002, "该手机号已注册");
            checkSms(phone, 0, req.required("sms_code"));
            User inviter = null;
            String code = req.param("invite_code");
            if (code != null && !code.isEmpty() && (inviter = byInviteCode(code)) == null) throw error(10003, "邀请码不存在");
            User user = create(phone, req.required("password"));
            if (inviter != null) user.inviter = inviter.id;
            return ok(map());
        });
        backend.on(UrlUtils.LOGIN, req -> {
            User user = byPhone(req.required("phone"));
            if (user == null || !user.password.equals(req.required("password"))) throw error(10004, "手机号或密码错误");
            return ok(issueToken(user));
        });
        backend.on(UrlUtils.RESET_PWD, req -> {
            String phone = req.required("phone");
            User user = byPhone(phone);
            if (user == null) throw error(10005, "该手机号未注册");
            checkSms(phone, 2, req.required("sms_code"));
            user.password = req.required("password");
            return ok(map());
        });
        backend.on(UrlUtils.REFRESH_TOKEN, req -> {
            User user = byToken(req.token, false);
            if (!String.valueOf(user.id).equals(req.param("id"))) throw error(27001, "登录信息无效，请重新登录");
            return ok(issueToken(user));
        });
        backend.on(UrlUtils.LOG_OUT, req -> {
            // The app's log-out has no branch for 27000-27002: a session already gone logs out too.
            for (User user : byId.values()) if (req.token != null && req.token.equals(user.token)) user.token = null;
            return ok(map());
        });
        backend.on(UrlUtils.GET_USER_MSG, req -> ok(profile(user(req))));
        // WeChat's real exchange also checks appid, secret and grant_type and replies with
        // refresh_token and scope as well; this stub reads only the code and replies with
        // access_token, openid and expires_in. A code is used up on first exchange, as with
        // WeChat, and an unknown or reused one gives errcode 40029. Codes here never expire,
        // unlike WeChat's short-lived ones, and the expires_in of 7200 is reported but never
        // enforced on the token.
        backend.on("wx/sns/oauth2/access_token", req -> {
            String openid = wxCodes.remove(req.required("code"));
            if (openid == null) return map("errcode", 40029, "errmsg", "invalid code");
            String token = UUID.randomUUID().toString();
            wxTokens.put(token, openid);
            return map("access_token", token, "openid", openid, "expires_in", 7200);
        });
        backend.on(UrlUtils.WX_LOGIN, req -> {
            String openid = req.required("wechat_openid");
            if (!openid.equals(wxTokens.get(req.required("access_token")))) throw error(10006, "微信授权无效");
            for (User user : byId.values()) if (openid.equals(user.wechat_openid)) return ok(issueToken(user));
            throw error(10007, "该微信未绑定账号，请先用手机号登录后绑定");
        });
    }

    // ---- server-side acts and look-ups, plain Java calls for tests and the launcher ----------

    /** The SMS code the server sent to a phone for a reason (0 register, 2 reset, 4 pay password). */
    public String smsCode(String phone, int reason) {
        return smsCodes.get(phone + "/" + reason);
    }

    /** WeChat's side of an authorisation: the code WeChat hands the app for an openid. */
    public String wechatAuthCode(String openid) {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        wxCodes.put(code, openid);
        return code;
    }

    /** Creates an account as registration does. */
    public User create(String phone, String password) {
        User user = new User();
        user.id = nextId++;
        user.phone = phone;
        user.password = password;
        user.name = "用户" + phone.substring(phone.length() - 4);
        user.invite_code = Integer.toString(user.id * 7919, 36).toUpperCase();
        user.wallet_address = "";
        byId.put(user.id, user);
        return user;
    }

    public User byPhone(String phone) {
        for (User user : byId.values()) if (user.phone.equals(phone)) return user;
        return null;
    }

    User byInviteCode(String code) {
        for (User user : byId.values()) if (user.invite_code.equalsIgnoreCase(code)) return user;
        return null;
    }

    /** The user a request's token belongs to; a missing, wrong or expired token ends the request. */
    User user(Backend.Req req) {
        return byToken(req.token, true);
    }

    private User byToken(String token, boolean checkExpiry) {
        if (token == null || token.isEmpty()) throw error(27000, "请先登录");
        for (User user : byId.values()) {
            if (token.equals(user.token)) {
                if (checkExpiry && user.expire_at < now()) throw error(27002, "登录已过期，请重新登录");
                return user;
            }
        }
        throw error(27001, "登录信息无效，请重新登录");
    }

    List<User> invitedBy(User user) {
        List<User> team = new ArrayList<>();
        for (User u : byId.values()) if (u.inviter != null && u.inviter == user.id) team.add(u);
        return team;
    }

    private void checkSms(String phone, int reason, String code) {
        if (!code.equals(smsCodes.get(phone + "/" + reason))) throw error(10008, "验证码错误");
        smsCodes.remove(phone + "/" + reason);
    }

    /** Signs a user in as LOGIN does, for tests and the launcher; the reply's data. */
    public Map<String, Object> login(User user) {
        return issueToken(user);
    }

    private Map<String, Object> issueToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.expire_at = now() + tokenLifetime;
        return map("token", user.token, "uid", String.valueOf(user.id), "expire_at", user.expire_at);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    Map<String, Object> profile(User user) {
        return map("name", user.name, "phone", user.phone, "invite_code", user.invite_code,
                "wallet_address", user.wallet_address, "gold", money(user.gold), "power", user.power,
                "cash", money(user.cash), "total_income", money(user.total_income), "idcard_name", user.idcard_name,
                "is_vip", user.is_vip, "idcard_binded", user.idcard_name != null, "wechat_followed", user.wechat_followed,
                "wechat_binded", user.wechat_openid != null, "alipay_certified", user.alipay_certified,
                "has_inviter", user.inviter != null, "has_paypwd", user.pay_password != null);
    }
}
