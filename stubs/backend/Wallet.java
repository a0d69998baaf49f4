/*
 * Keeps each user's tickets, power and cash, and records every change. gold(), power() and cash()
 * change the user's field and put a record at the front of that user's list, newest first, with
 * type 2 for a negative change and 1 otherwise, and the amount unsigned. The handlers read the
 * "wallet" seed sections (fish, transfer, alipay and take_money) on each request. A fishing play
 * costs the seed cost times a multiple that must be in the seed's list. The draw is then fixDraw's
 * value when set, or otherwise a random double below win_rate. A DA transfer debits the amount
 * plus amount × rate from gold, and credits the amount alone to each other user whose
 * wallet_address matches, ignoring case. Payout accounts and transfer addresses take ids from one
 * counter, and marking one as default clears the flag on the others in the same list.
 */
package backend;

import static backend.Backend.error;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.pelnemex.user.notold.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: tickets, power, the fishing game, DA transfers, balance, withdrawals and payout accounts.
 * The other areas record what they do to a user's tickets, power or cash through gold(), power() and cash().
 */
public class Wallet {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend backend;
    private final Map<Integer, List<Map<String, Object>>> goldRecords = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> daRecords = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> powerRecords = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> cashRecords = new HashMap<>();
    private final Map<Integer, List<Account>> accounts = new HashMap<>();
    private final Map<Integer, List<TransAccount>> transAccounts = new HashMap<>();
    private int nextId = 1;
    private Boolean fixedDraw;

    /** A payout account (type 1 Alipay, 3 bank card). */
    public static class Account {
        public int id;
        public int type;
        public String name;
        public String account;
        public String bank;
        public boolean is_default;
    }

    /** A saved DA transfer address. */
    public static class TransAccount {
        public int id;
        public String name;
        public String phone;
        public String addr;
        public boolean is_default;
    }

    Wallet(Backend backend) {
        this.backend = backend;
    }


    @SuppressWarnings("unchecked")
    private Map<String, Object> seed(String key) {
        return (Map<String, Object>) ((Map<String, Object>) backend.seed.get("wallet")).get(key);
    }

    private int seedInt(String part, String key) {
        return ((Number) seed(part).get(key)).intValue();
    }

    private double seedDouble(String part, String key) {
        return ((Number) seed(part).get(key)).doubleValue();
    }

    void register() {
        backend.on(UrlUtils.FISH_GAME_DATA, req -> {
            Users.User user = backend.users.user(req);
            List<Integer> times = new ArrayList<>();
            for (Object t : (List<?>) seed("fish").get("times")) times.add(((Number) t).intValue());
            return ok(map("gold", Users.money(user.gold), "cost", seedInt("fish", "cost"), "infos", times));
        });
        backend.on(UrlUtils.FISH_GAME, req -> {
            Users.User user = backend.users.user(req);
            int times = req.intParam("times", 0);
            if (!((List<?>) seed("fish").get("times")).contains((double) times)) throw error(20001, "倍数不正确");
            BigDecimal cost = BigDecimal.valueOf((long) seedInt("fish", "cost") * times);
            if (user.gold.compareTo(cost) < 0) throw error(20002, "猫票不足");
            gold(user, cost.negate(), "捕鱼游戏");
            boolean win = fixedDraw != null ? fixedDraw : backend.random.nextDouble() < seedDouble("fish", "win_rate");
            if (win) gold(user, BigDecimal.valueOf((long) seedInt("fish", "prize") * times), "捕鱼游戏奖励");
            return ok(map("gold", Users.money(user.gold), "win", win));
        });
        backend.on(UrlUtils.GET_GOLD_DETAILS, req -> {
            Users.User user = backend.users.user(req);
            return ok(map("gold", Users.money(user.gold), "list", page(records(goldRecords, user), req, 10)));
        });
        backend.on(UrlUtils.GET_DA_DETAILS, req -> ok(map("list", page(records(daRecords, backend.users.user(req)), req, 10))));
        backend.on(UrlUtils.TRANSFER_MSG, req -> {
            backend.users.user(req);
            return ok(map("rate", seedDouble("transfer", "rate"), "multiply", seedInt("transfer", "multiply"),
                    "min_amount", seedInt("transfer", "min_amount")));
        });
        backend.on(UrlUtils.TRANS, req -> {
            Users.User user = backend.users.user(req);
            String address = req.required("address");
            if (!address.matches("0x[0-9a-zA-Z]{40}")) throw error(20003, "地址必须满足长度为42并且为0x开头");
            int amount = amount(req.required("amount"));
            int multiply = seedInt("transfer", "multiply");
            if (amount % multiply != 0) throw error(20004, "转让DA为" + multiply + "的整数倍");
            if (amount < seedInt("transfer", "min_amount")) throw error(20005, "转让数量最低不得小于" + seedInt("transfer", "min_amount"));
            checkPayPassword(user, req.required("pay_pwd"));
            BigDecimal fee = BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(seedDouble("transfer", "rate")));
            BigDecimal total = BigDecimal.valueOf(amount).add(fee);
            if (user.gold.compareTo(total) < 0) throw error(20006, "DA余额不足");
            gold(user, total.negate(), "DA转让");
            StringBuilder hash = new StringBuilder("0x");
            for (int i = 0; i < 64; i++) hash.append(Character.forDigit(backend.random.nextInt(16), 16));
            Map<String, Object> sent = map("reason", "DA转让", "date", now(), "type", 1, "amount", Users.money(BigDecimal.valueOf(amount)),
                    "fee", Users.money(fee), "sender", user.wallet_address, "receiver", address, "memo", req.param("memo"),
                    "trans_hash", hash.toString(), "block", 1000000 + records(daRecords, user).size() + backend.random.nextInt(1000));
            records(daRecords, user).add(0, sent);
            for (Users.User other : backend.users.byId.values()) {
                if (other != user && address.equalsIgnoreCase(other.wallet_address)) {
                    gold(other, BigDecimal.valueOf(amount), "DA转入");
                    Map<String, Object> received = new HashMap<>(sent);
                    received.put("reason", "DA转入");
                    received.put("type", 2);
                    records(daRecords, other).add(0, received);
                }
            }
            return ok(sent);
        });
        backend.on(UrlUtils.GET_POWER_DETAILS, req -> {
            Users.User user = backend.users.user(req);
            return ok(map("power", user.power, "list", page(records(powerRecords, user), req, 10)));
        });
        backend.on(UrlUtils.ALIPAY_GRANT, req -> {
            Users.User user = backend.users.user(req);
            return ok(map("info_str", "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + user.id));
        });
        backend.on(UrlUtils.ALIPAY_VERIFY, req -> {
            Users.User user = backend.users.user(req);
            req.required("auth_code");
            if (user.alipay_certified) throw error(20007, "已完成支付宝认证");
            user.alipay_certified = true;
            power(user, seedInt("alipay", "power"), "支付宝认证");
            return ok(map());
        });
        backend.on(UrlUtils.BALANCE_DETAIL, req -> ok(map("list", page(records(cashRecords, backend.users.user(req)), req, 10))));
        backend.on(UrlUtils.TAKE_MONEY, req -> {
            Users.User user = backend.users.user(req);
            Account account = find(accounts(user), req.intParam("id", -1));
            if (account == null || account.type != req.intParam("type", -1)) throw error(20008, "提现账户不存在");
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.required("amount"));
            } catch (NumberFormatException e) {
                throw error(20009, "提现金额不正确");
            }
            if (amount.compareTo(BigDecimal.valueOf(seedInt("take_money", "min"))) < 0) throw error(20010, "提现金额不得低于" + seedInt("take_money", "min"));
            if (amount.compareTo(user.cash) > 0) throw error(20011, "输入金额超过账户余额");
            checkPayPassword(user, req.required("pay_pwd"));
            BigDecimal fee = amount.multiply(BigDecimal.valueOf(seedDouble("take_money", "fee"))).setScale(2, RoundingMode.HALF_UP);
            cash(user, amount.negate(), "提现(手续费" + Users.money(fee) + "元)");
            return ok(map("cash", Users.money(user.cash)));
        });
        backend.on(UrlUtils.ACCOUNT_NUMS, req -> {
            Users.User user = backend.users.user(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : accounts(user)) {
                if ("1".equals(req.param("type")) && a.type != 1) continue;
                list.add(map("id", a.id, "name", a.name, "account", a.account, "bank", a.bank, "type", a.type, "is_default", a.is_default));
            }
            return ok(map("list", list));
        });
        backend.on(UrlUtils.ADD_ACCOUNT_NUM, req -> {
            Users.User user = backend.users.user(req);
            Account account = new Account();
            fill(account, req);
            account.id = nextId++;
            addAccount(user, account);
            return ok(map("id", account.id));
        });
        backend.on(UrlUtils.EDIT_ACCOUNT_NUM, req -> {
            Users.User user = backend.users.user(req);
            Account account = find(accounts(user), req.intParam("id", -1));
            if (account == null) throw error(20008, "账户不存在");
            fill(account, req);
            if (account.is_default) for (Account a : accounts(user)) a.is_default = a == account;
            return ok(map());
        });
        backend.on(UrlUtils.DEL_ACCOUNT_NUM, req -> {
            Users.User user = backend.users.user(req);
            Account account = find(accounts(user), req.intParam("id", -1));
            if (account == null) throw error(20008, "账户不存在");
            accounts(user).remove(account);
            return ok(map());
        });
        backend.on(UrlUtils.TRANS_ACCOUNT_LIST, req -> {
            List<Map<String, Object>> infos = new ArrayList<>();
            for (TransAccount a : transAccounts(backend.users.user(req))) {
                infos.add(map("id", a.id, "name", a.name, "phone", a.phone, "addr", a.addr, "default", a.is_default));
            }
            return ok(map("infos", infos));
        });
        backend.on(UrlUtils.ADD_TRANS_ACCOUNT, req -> {
            Users.User user = backend.users.user(req);
            TransAccount account = new TransAccount();
            fill(account, req);
            account.id = nextId++;
            if (account.is_default) for (TransAccount a : transAccounts(user)) a.is_default = false;
            transAccounts(user).add(account);
            return ok(map("id", account.id));
        });
        backend.on(UrlUtils.EDIT_TRANS_ACCOUNT, req -> {
            Users.User user = backend.users.user(req);
            TransAccount account = findTrans(user, req.intParam("id", -1));
            fill(account, req);
            if (account.is_default) for (TransAccount a : transAccounts(user)) a.is_default = a == account;
            return ok(map());
        });
        backend.on(UrlUtils.DEL_TRANS_ACCOUNT, req -> {
            Users.User user = backend.users.user(req);
            transAccounts(user).remove(findTrans(user, req.intParam("id", -1)));
            return ok(map());
        });
    }

    // ---- state other areas, tests and the launcher use ------------------------------------------

    /** Changes a user's tickets (DA) by a signed amount and records why. */
    public void gold(Users.User user, BigDecimal amount, String reason) {
        user.gold = user.gold.add(amount);
        records(goldRecords, user).add(0, map("reason", reason, "date", now(), "type", amount.signum() < 0 ? 2 : 1,
                "amount", Users.money(amount.abs())));
    }

    /** Changes a user's power by a signed amount and records why. */
    public void power(Users.User user, int amount, String reason) {
        user.power += amount;
        records(powerRecords, user).add(0, map("reason", reason, "date", now(), "type", amount < 0 ? 2 : 1, "amount", Math.abs(amount)));
    }

    /** Changes a user's cash balance by a signed amount and records why. */
    public void cash(Users.User user, BigDecimal amount, String reason) {
        user.cash = user.cash.add(amount);
        records(cashRecords, user).add(0, map("reason", reason, "date", now(), "type", amount.signum() < 0 ? 2 : 1,
                "amount", Users.money(amount.abs())));
    }

    /** Fixes the game's next draws (true win, false loss); null draws at random again. */
    public void fixDraw(Boolean win) {
        fixedDraw = win;
    }

    /** A user's payout accounts, in the order they were added. */
    public List<Account> accounts(Users.User user) {
        return accounts.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** Adds a payout account for a user as ADD_ACCOUNT_NUM does. */
    public Account addAccount(Users.User user, int type, String name, String account, String bank, boolean isDefault) {
        Account a = new Account();
        a.id = nextId++;
        a.type = type;
        a.name = name;
        a.account = account;
        a.bank = bank;
        a.is_default = isDefault;
        addAccount(user, a);
        return a;
    }

    /** A user's saved DA transfer addresses. */
    public List<TransAccount> transAccounts(Users.User user) {
        return transAccounts.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private void addAccount(Users.User user, Account account) {
        if (account.is_default) for (Account a : accounts(user)) a.is_default = false;
        accounts(user).add(account);
    }

    private static void fill(Account account, Backend.Req req) {
        account.type = req.intParam("type", 0);
        if (account.type != 1 && account.type != 3) throw error(20012, "账户类型不正确");
        account.name = req.required("name");
        account.account = req.required("account");
        account.bank = account.type == 3 ? req.required("bank") : null;
        account.is_default = req.intParam("is_default", 0) == 1;
    }

    private static void fill(TransAccount account, Backend.Req req) {
        account.name = req.required("name");
        account.phone = req.required("phone");
        account.addr = req.required("addr");
        if (!account.addr.matches("0x[0-9a-zA-Z]{40}")) throw error(20003, "地址必须满足长度为42并且为0x开头");
        account.is_default = req.intParam("is_default", 0) == 1;
    }

    private static Account find(List<Account> list, int id) {
        for (Account a : list) if (a.id == id) return a;
        return null;
    }

    private TransAccount findTrans(Users.User user, int id) {
        for (TransAccount a : transAccounts(user)) if (a.id == id) return a;
        throw error(20008, "账户不存在");
    }

    private static void checkPayPassword(Users.User user, String payPwd) {
        if (user.pay_password == null) throw error(20013, "请先设置支付密码");
        if (!user.pay_password.equals(payPwd)) throw error(20014, "支付密码错误");
    }

    private static int amount(String text) {
        try {
            int amount = Integer.parseInt(text);
            if (amount > 0) return amount;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw error(20015, "转让数量不正确");
    }

    private static List<Map<String, Object>> records(Map<Integer, List<Map<String, Object>>> all, Users.User user) {
        return all.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    private static String now() {
        return LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DATE);
    }
}
