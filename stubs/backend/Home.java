package backend;

import static backend.Backend.error;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Users.money;
import static backend.Users.now;

import com.pelnemex.user.notold.utils.UrlUtils;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the home page, the mine page and the account pages.
 * Balls grow for each user, one an hour while fewer than MAX_BALLS wait, sized by the user's power; the rank follows the
 * power (seed "home.ranks"); the team level follows the rules of the team rules page; the bonus is for team level 2 and up.
 */
public class Home {

    static final int MAX_BALLS = 8;
    private static final long HOUR = 3600;

    private final Backend backend;
    private Map<String, Object> seed;
    private final Map<Integer, Long> grownAt = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> balls = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> bonuses = new HashMap<>();
    private final Map<Integer, String> followCodes = new HashMap<>();
    private final Map<String, Integer> idNumbers = new HashMap<>();
    private final Map<String, Integer> vipOrders = new HashMap<>();
    private final Set<String> vipCodes = new HashSet<>();
    private Map<String, Object> version;
    private long nextBall = 1;

    Home(Backend backend) {
        this.backend = backend;
    }

    @SuppressWarnings("unchecked")
    void register() {
        seed = (Map<String, Object>) backend.seed.get("home");
        version = new HashMap<>((Map<String, Object>) seed.get("version"));
        Users users = backend.users;
        backend.on(UrlUtils.GET_ALL_GOLD, req -> {
            Users.User user = users.user(req);
            List<Map<String, Object>> waiting = grow(user);
            user.rank_lv = rankLv(user);
            Map<String, Object> popup = null;
            if (user.rank_lv > user.shown_rank_lv) {
                popup = map("rank", rank(user.rank_lv).get("name"), "rank_lv", user.rank_lv);
            }
            return ok(map("popup_info", popup, "gold", money(user.gold), "power", user.power,
                    "notices", seed.get("notices"), "list", waiting));
        });
        backend.on(UrlUtils.COLLECT_GOLD, req -> {
            Users.User user = users.user(req);
            long id = Long.parseLong(req.required("id"));
            for (Map<String, Object> ball : grow(user)) {
                if ((long) ball.get("id") == id) {
                    balls.get(user.id).remove(ball);
                    user.gold = user.gold.add(new BigDecimal((String) ball.get("amount")));
                    return ok(map("gold", money(user.gold)));
                }
            }
            throw error(10101, "该能量球已收取或不存在");
        });
        backend.on(UrlUtils.NOTICE, req -> {
            Users.User user = users.user(req);
            user.shown_rank_lv = Math.max(user.shown_rank_lv, Math.min(user.rank_lv, req.intParam("rank_lv", 0)));
            return ok(map());
        });
        backend.on(UrlUtils.VERSION, req -> ok(map("version", version.get("version"), "txt", version.get("txt"),
                "download_url", backend.baseUrl + version.get("download_path"))));
        backend.on(UrlUtils.UPDATE_NICKNAME, req -> {
            Users.User user = users.user(req);
            user.name = req.required("name");
            return ok(map());
        });
        backend.on(UrlUtils.REALNAMEAUTH, req -> {
            Users.User user = users.user(req);
            String name = req.required("name");
            String number = req.required("number").toUpperCase();
            if (user.idcard_name != null) throw error(10201, "您已完成实名认证");
            if (!number.matches("^\\d{15}$|^\\d{17}[0-9X]$")) throw error(10202, "身份证号格式不正确");
            if (idNumbers.containsKey(number)) throw error(10203, "该身份证已被其他账号认证");
            idNumbers.put(number, user.id);
            user.idcard_name = name;
            return ok(map());
        });
        backend.on(UrlUtils.WECHAT_MSG, req -> {
            users.user(req);
            return ok(seed.get("wechat"));
        });
        backend.on(UrlUtils.FOLLOW_WECHAT, req -> {
            Users.User user = users.user(req);
            if (user.wechat_followed) throw error(10301, "您已关注公众号");
            if (!req.required("id").equals(followCodes.get(user.id))) throw error(10302, "关注码错误");
            followCodes.remove(user.id);
            user.wechat_followed = true;
            return ok(map());
        });
        backend.on(UrlUtils.SET_INVITE_CODE, req -> {
            Users.User user = users.user(req);
            String code = req.required("invite_code");
            if (user.inviter != null) throw error(10401, "您已绑定邀请人");
            Users.User inviter = users.byInviteCode(code);
            if (inviter == null) throw error(10402, "邀请码不存在");
            for (Users.User up = inviter; up != null; up = up.inviter == null ? null : users.byId.get(up.inviter)) {
                if (up == user) throw error(10403, "不能填写自己或下级的邀请码");
            }
            user.inviter = inviter.id;
            return ok(map());
        });
        backend.on(UrlUtils.VIP_MSG, req -> {
            Users.User user = users.user(req);
            return ok(map("is_vip", isVip(user), "vip_expire_at", user.vip_expire_at == null ? "" : user.vip_expire_at,
                    "price", seed.get("vip_price")));
        });
        backend.on(UrlUtils.BUY_VIP, req -> {
            Users.User user = users.user(req);
            String sn = "VIP" + System.currentTimeMillis() + user.id;
            vipOrders.put(sn, user.id);
            String biz = backend.gson.toJson(map("out_trade_no", sn, "total_amount", seed.get("vip_price"), "subject", "DA星球会员"));
            // The order string carries no sign or sign_type. A real Alipay app-pay order string
            // has both, and the Alipay SDK sends it on signed.
            return ok(map("rsp", "app_id=notold&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8)));
        });
        backend.on(UrlUtils.ACTIVATION_VIP, req -> {
            Users.User user = users.user(req);
            if (!vipCodes.remove(req.required("code"))) throw error(10501, "激活码无效或已使用");
            extendVip(user);
            return ok(map("vip_expire_at", user.vip_expire_at));
        });
        backend.on(UrlUtils.TEAM_INFO, req -> {
            Users.User user = users.user(req);
            List<Map<String, Object>> team = new ArrayList<>();
            List<Users.User> members = users.invitedBy(user);
            for (int i = members.size() - 1; i >= 0; i--) {
                Users.User member = members.get(i);
                team.add(map("name", member.name, "phone", member.phone.substring(0, 3) + "****" + member.phone.substring(7),
                        "date", date(member.created_at)));
            }
            return ok(map("name", user.name, "rank_lv", rankLv(user), "lv", teamLv(user), "list", Backend.page(team, req, 5)));
        });
        backend.on(UrlUtils.BUNOS_DETAILS, req -> {
            Users.User user = users.user(req);
            return ok(map("list", Backend.page(bonuses.getOrDefault(user.id, new ArrayList<>()), req, 10)));
        });
        backend.on(UrlUtils.BUNOS_QULITIFIED, req -> ok(map("qualified", teamLv(users.user(req)) >= 2)));
        backend.on(UrlUtils.BIND_WECHAT, req -> {
            Users.User user = users.user(req);
            String openid = req.required("wechat_openid");
            for (Users.User other : users.byId.values()) {
                if (other != user && openid.equals(other.wechat_openid)) throw error(10601, "该微信已绑定其他账号");
            }
            user.wechat_openid = openid;
            return ok(map());
        });
    }

    // ---- server-side acts, plain Java calls for tests and the launcher ---------------------------


    /** Time passing for a user's balls: as if the last growth were that many hours earlier. */
    public void passHours(Users.User user, int hours) {
        grownAt.put(user.id, grownAt.getOrDefault(user.id, now()) - hours * HOUR);
    }

    /** The code the official WeChat account sends a user who follows it and sends the keyword. */
    public String followCode(Users.User user) {
        return followCodes.computeIfAbsent(user.id, id -> String.format("%06d", backend.random.nextInt(1000000)));
    }

    /** A VIP activation code the platform issues. */
    public void addVipCode(String code) {
        vipCodes.add(code);
    }

    /** Alipay's notice that a VIP order was paid. */
    public void vipPaid(String sn) {
        Integer id = vipOrders.remove(sn);
        if (id != null) extendVip(backend.users.byId.get(id));
    }

    /** A bonus paid out to a user: into the cash balance, counted in the total income. */
    public void payBonus(Users.User user, String amount, String reason) {
        BigDecimal value = new BigDecimal(amount);
        bonuses.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, map("reason", reason, "date", date(now()), "amount", money(value)));
        user.cash = user.cash.add(value);
        user.total_income = user.total_income.add(value);
    }

    /** A new app version that the server offers from now on. */
    public void publishVersion(String name, String txt) {
        version.put("version", name);
        version.put("txt", txt);
    }

    // ---- rules ----------------------------------------------------------------------------------

    private List<Map<String, Object>> grow(Users.User user) {
        List<Map<String, Object>> waiting = balls.computeIfAbsent(user.id, id -> new ArrayList<>());
        long since = grownAt.computeIfAbsent(user.id, id -> now());
        long hours = (now() - since) / HOUR;
        for (long i = 0; i < hours && waiting.size() < MAX_BALLS; i++) {
            BigDecimal amount = BigDecimal.valueOf(10 + backend.random.nextInt(41), 2)
                    .multiply(BigDecimal.valueOf(100 + user.power)).divide(BigDecimal.valueOf(100));
            waiting.add(map("id", nextBall++, "amount", money(amount)));
        }
        grownAt.put(user.id, since + hours * HOUR);
        return waiting;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> rank(int lv) {
        return ((List<Map<String, Object>>) seed.get("ranks")).get(lv);
    }

    @SuppressWarnings("unchecked")
    int rankLv(Users.User user) {
        int lv = 0;
        List<Map<String, Object>> ranks = (List<Map<String, Object>>) seed.get("ranks");
        while (lv + 1 < ranks.size() && user.power >= ((Double) ranks.get(lv + 1).get("power"))) lv++;
        return lv;
    }

    /** 0 普通用户, 1 VIP, 2 金牌销售 (2 VIP invitees), 3 销售主管 (7 at level 2), 4 销售总监 (7 at level 3). */
    int teamLv(Users.User user) {
        if (!isVip(user)) return 0;
        int vip = 0;
        int gold = 0;
        int head = 0;
        for (Users.User member : backend.users.invitedBy(user)) {
            int lv = teamLv(member);
            if (lv >= 1) vip++;
            if (lv >= 2) gold++;
            if (lv >= 3) head++;
        }
        return head >= 7 ? 4 : gold >= 7 ? 3 : vip >= 2 ? 2 : 1;
    }

    /** Whether the user's VIP is in force; an expired one is cleared. */
    boolean isVip(Users.User user) {
        user.is_vip = user.vip_expire_at != null && parse(user.vip_expire_at) > now();
        return user.is_vip;
    }

    private void extendVip(Users.User user) {
        long from = isVip(user) ? parse(user.vip_expire_at) : now();
        user.vip_expire_at = date(from + 365 * 24 * HOUR);
        user.is_vip = true;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
