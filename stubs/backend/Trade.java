/*
 * Runs the ticket market on the shared backend. register() reads the "trade" seed for unit_price,
 * daily_cancels and rules, so it must run after the seed is loaded, and it binds each endpoint to
 * a handler that first resolves the caller through users.user(req). A listing and its order point
 * at each other: buy() takes the listing off sale and sets its order, and a buyer cancel clears
 * that link and puts the listing back on sale. Tickets move only through backend.wallet.gold.
 * list() debits amount plus fee, a seller cancel refunds both, and confirming an order credits the
 * buyer with the amount alone. The fee is 2 % of the amount, so 150 tickets cost 153.00. The lists
 * add each match at the front, newest first, before an optional sort and pages of 10. Listing and
 * order serials share one counter, as S or B, then the day as yyyyMMdd, then six digits. A buyer's
 * cancels count toward today's limit when their formatted date starts with today's yyyy-MM-dd.
 */
package backend;

import static backend.Backend.error;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Users.money;

import com.pelnemex.user.notold.utils.UrlUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the ticket trade market: listings, buyer and seller orders, appeals.
 * A seller lists tickets (猫票, the user's gold) at a price within 0.8-1.2 of today's unit price;
 * the amount and a 2 % fee leave the seller's gold. A buyer takes a whole listing as an order:
 * status 0 unpaid, 1 paid (the buyer paid the seller off-app and said so with the pay password),
 * 2 done (the seller confirmed receipt and the tickets went to the buyer). A buyer cancel puts
 * the listing back on sale; either side may appeal an open order and revoke its own appeal.
 * List tabs: BUYINTO_LIST status 0/1/2 = order status, 30 = under appeal; SHELLCAT_MYLIST 0 = own
 * listings on sale, 1/2/3 = order status 0/1/2, 30 = under appeal (ShellCatOrderManageActivity).
 * Seed "trade.rules" is the rules page (h5/trade_rules).
 */
public class Trade {

    static final BigDecimal FEE_RATE = new BigDecimal("0.02");

    private final Backend backend;
    /** Today's unit price of a ticket; seed "trade.unit_price". */
    public BigDecimal unitPrice;
    private int dailyCancels;
    public final Map<String, Listing> listings = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, List<Long>> cancels = new HashMap<>();
    private int nextSn = 1;

    /** A seller's tickets on the market. */
    public static class Listing {
        public String sn;
        public Users.User seller;
        public int amount;
        public BigDecimal unit_price;
        public BigDecimal fee;
        public String payee_name;
        public String payee_account;
        public long add_date;
        public boolean on_sale = true;
        public Order order;
    }

    /** A buyer's order on a listing. */
    public static class Order {
        public String sn;
        public Listing listing;
        public Users.User buyer;
        public String buyer_name;
        public String buyer_account;
        public int status;
        public long order_date;
        public long pay_date;
        public long finish_date;
        public boolean closed;
        public boolean buyer_deleted;
        public boolean seller_deleted;
        public boolean in_appeal;
        public Users.User appealer;
        public long appeal_date;
        public String appeal_reason;
        public final List<Map<String, Object>> time_line = new ArrayList<>();
    }

    Trade(Backend backend) {
        this.backend = backend;
    }


    @SuppressWarnings("unchecked")
    void register() {
        Map<String, Object> seed = (Map<String, Object>) backend.seed.get("trade");
        unitPrice = new BigDecimal(String.valueOf(seed.get("unit_price")));
        dailyCancels = ((Double) seed.get("daily_cancels")).intValue();
        Users users = backend.users;
        backend.on("h5/trade_rules", req -> (String) seed.get("rules"));
        backend.on(UrlUtils.UNIT_PRICE, req -> {
            users.user(req);
            return ok(map("unit_price", money(unitPrice)));
        });
        backend.on(UrlUtils.SHELL_LIST, req -> {
            users.user(req);
            boolean onSale = req.intParam("on_sale", 1) == 1;
            int orderBy = req.intParam("order_by", 0);
            int desc = req.intParam("desc", 0);
            List<Listing> found = new ArrayList<>();
            for (Listing l : listings.values()) {
                if (onSale ? l.on_sale : l.order != null && l.order.status == 2) found.add(0, l);
            }
            Comparator<Listing> by = orderBy == 1 ? Comparator.comparingLong(l -> l.add_date)
                    : orderBy == 2 ? Comparator.comparingInt(l -> l.amount)
                    : orderBy == 3 ? Comparator.comparing(l -> l.unit_price) : null;
            if (by != null) found.sort(desc == 1 ? by.reversed() : by);
            List<Object> infos = new ArrayList<>();
            for (Listing l : Backend.page(found, req, 10)) {
                infos.add(map("sn", l.sn, "date", date(l.add_date), "amount", l.amount, "unit_price", money(l.unit_price),
                        "over_date", l.order == null || l.order.status != 2 ? "" : date(l.order.finish_date)));
            }
            return ok(map("order_by", by == null ? 0 : orderBy, "desc", by == null ? 0 : desc, "infos", infos));
        });
        backend.on(UrlUtils.ADD_CAT, req -> {
            Users.User user = users.user(req);
            int amount = req.intParam("amount", 0);
            if (amount <= 0) throw error(30001, "请输入出让数量");
            BigDecimal price = decimal(req.required("unit_price"));
            BigDecimal level = unitPrice.multiply(new BigDecimal("0.8"));
            BigDecimal top = unitPrice.multiply(new BigDecimal("1.2"));
            if (price.compareTo(level) < 0 || price.compareTo(top) > 0) {
                throw error(30002, "单价须在" + money(level) + "元至" + money(top) + "元之间");
            }
            String[] payee = payee(user, req.required("account_id"));
            BigDecimal fee = FEE_RATE.multiply(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP);
            return ok(map("sn", list(user, amount, price, fee, payee[0], payee[1]).sn));
        });
        backend.on(UrlUtils.SHELLCAT_MYLIST, req -> {
            Users.User user = users.user(req);
            int status = req.intParam("status", 0);
            List<Object> infos = new ArrayList<>();
            if (status == 0) {
                List<Listing> mine = new ArrayList<>();
                for (Listing l : listings.values()) if (l.seller == user && l.on_sale) mine.add(0, l);
                for (Listing l : Backend.page(mine, req, 10)) {
                    infos.add(map("sn", l.sn, "status", 0, "in_appeal", false, "amount", l.amount, "unit_price", money(l.unit_price),
                            "seller_name", l.payee_name, "seller_phone", user.phone, "seller_account", l.payee_account, "buyer_phone", ""));
                }
            } else {
                List<Order> mine = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.listing.seller == user && !o.closed && !o.seller_deleted && (status == 30 ? o.in_appeal : o.status == status - 1)) mine.add(0, o);
                }
                for (Order o : Backend.page(mine, req, 10)) infos.add(row(o));
            }
            return ok(map("infos", infos));
        });
        backend.on(UrlUtils.SHELL_ORDER_DETAIL, req -> {
            Listing l = listing(users.user(req), req.required("sn"));
            return ok(map("info", map("sn", l.sn, "amount", l.amount, "unit_price", money(l.unit_price),
                    "seller_name", l.payee_name, "seller_phone", l.seller.phone, "add_date", date(l.add_date))));
        });
        backend.on(UrlUtils.CANCEL_SHELL_ORDER, req -> {
            Listing l = listing(users.user(req), req.required("sn"));
            if (!l.on_sale) throw error(30003, "该挂单已被购买或已撤销，无法撤销");
            l.on_sale = false;
            backend.wallet.gold(l.seller, new BigDecimal(l.amount).add(l.fee), "撤销出让猫票");
            return ok(map());
        });
        backend.on(UrlUtils.BUY_INTO, req -> {
            Users.User user = users.user(req);
            String[] payee = payee(user, req.required("account_id"));
            return ok(map("sn", buy(user, req.required("sn"), payee[0], payee[1]).sn));
        });
        backend.on(UrlUtils.BUYINTO_LIST, req -> {
            Users.User user = users.user(req);
            int status = req.intParam("status", 0);
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.buyer == user && !o.closed && !o.buyer_deleted && (status == 30 ? o.in_appeal : o.status == status)) mine.add(0, o);
            }
            List<Object> infos = new ArrayList<>();
            for (Order o : Backend.page(mine, req, 10)) infos.add(row(o));
            return ok(map("infos", infos));
        });
        backend.on(UrlUtils.ORDER_DETAIL, req -> {
            Users.User user = users.user(req);
            Order o = order(user, req.required("sn"), null);
            Map<String, Object> info = row(o);
            info.put("order_date", date(o.order_date));
            info.put("pay_date", o.pay_date == 0 ? "" : date(o.pay_date));
            info.put("appeal_date", o.in_appeal ? date(o.appeal_date) : "");
            info.put("appeal_reason", o.in_appeal ? o.appeal_reason : "");
            info.put("buyer_name", o.buyer_name);
            info.put("buyer_account", o.buyer_account);
            return ok(map("left_cancel_cnt", cancelsLeft(user), "info", info));
        });
        backend.on(UrlUtils.ALREADY_PAY, req -> {
            Users.User user = users.user(req);
            Order o = order(user, req.required("sn"), true);
            if (user.pay_password == null) throw error(30004, "请先设置支付密码");
            if (!user.pay_password.equals(req.required("password"))) throw error(30005, "支付密码错误");
            paid(user, o.sn);
            return ok(map());
        });
        backend.on(UrlUtils.CONFIRM, req -> {
            Order o = order(users.user(req), req.required("sn"), false);
            if (o.status != 1) throw error(30006, "买家尚未付款，无法确认收款");
            o.status = 2;
            o.finish_date = System.currentTimeMillis();
            backend.wallet.gold(o.buyer, new BigDecimal(o.listing.amount), "购入猫票");
            return ok(map());
        });
        backend.on(UrlUtils.BUYER_CANCEL_ORDER, req -> {
            Users.User user = users.user(req);
            Order o = order(user, req.required("sn"), true);
            if (o.status != 0) throw error(30007, "订单已付款，无法取消");
            if (cancelsLeft(user) <= 0) throw error(30008, "今日放弃购买次数已用完");
            cancels.computeIfAbsent(user.id, k -> new ArrayList<>()).add(System.currentTimeMillis());
            o.closed = true;
            o.in_appeal = false;
            o.listing.order = null;
            o.listing.on_sale = true;
            return ok(map());
        });
        backend.on(UrlUtils.BUYER_DEL_ORDER, req -> {
            Order o = order(users.user(req), req.required("sn"), true);
            done(o).buyer_deleted = true;
            return ok(map());
        });
        backend.on(UrlUtils.DEL_ORDER, req -> {
            Order o = order(users.user(req), req.required("sn"), false);
            done(o).seller_deleted = true;
            return ok(map());
        });
        backend.on(UrlUtils.BUYER_REQUEST, req -> appeal(users.user(req), req, true));
        backend.on(UrlUtils.PAYER_REQUEST, req -> appeal(users.user(req), req, false));
        backend.on(UrlUtils.BUYER_CANCEL_REQUESTS, req -> revoke(users.user(req), req, true));
        backend.on(UrlUtils.CANCEL_REQUESTS, req -> revoke(users.user(req), req, false));
        backend.on(UrlUtils.REQUEST_PROGRESS, req -> {
            Order o = order(users.user(req), req.required("sn"), null);
            if (o.time_line.isEmpty()) throw error(30009, "该订单没有申诉记录");
            return ok(map("sn", o.sn, "time_line", o.time_line));
        });
    }

    // ---- server-side acts, plain Java calls for tests and the launcher ------------------------

    /** A seller lists tickets, as ADD_CAT does once its request is checked: debits amount and fee. */
    public Listing list(Users.User seller, int amount, BigDecimal unitPrice, BigDecimal fee, String payeeName, String payeeAccount) {
        BigDecimal cost = new BigDecimal(amount).add(fee);
        if (cost.compareTo(seller.gold) > 0) throw error(30010, "猫票数量加上手续费超过账户所剩猫票数");
        backend.wallet.gold(seller, cost.negate(), "出让猫票(含手续费" + money(fee) + ")");
        Listing l = new Listing();
        l.sn = sn("S");
        l.seller = seller;
        l.amount = amount;
        l.unit_price = unitPrice;
        l.fee = fee;
        l.payee_name = payeeName;
        l.payee_account = payeeAccount;
        l.add_date = System.currentTimeMillis();
        listings.put(l.sn, l);
        return l;
    }

    /** A buyer takes a listing on sale, as BUY_INTO does: a new unpaid order. */
    public Order buy(Users.User buyer, String listingSn, String payeeName, String payeeAccount) {
        Listing l = listings.get(listingSn);
        if (l == null || !l.on_sale) throw error(30011, "该挂单已售出或已撤销");
        if (l.seller == buyer) throw error(30012, "不能购买自己出让的猫票");
        Order o = new Order();
        o.sn = sn("B");
        o.listing = l;
        o.buyer = buyer;
        o.buyer_name = payeeName;
        o.buyer_account = payeeAccount;
        o.order_date = System.currentTimeMillis();
        l.on_sale = false;
        l.order = o;
        orders.put(o.sn, o);
        return o;
    }

    /** The buyer says it has paid the seller, as ALREADY_PAY does once the pay password is checked. */
    public void paid(Users.User buyer, String orderSn) {
        Order o = order(buyer, orderSn, true);
        if (o.status != 0 || o.closed) throw error(30013, "订单状态已改变");
        o.status = 1;
        o.pay_date = System.currentTimeMillis();
    }

    /** The platform decides an appeal: the order leaves the appeal with the decision on its timeline. */
    public void resolveAppeal(String orderSn, String decision) {
        Order o = orders.get(orderSn);
        if (o == null || !o.in_appeal) throw error(30014, "该订单不在申诉中");
        o.in_appeal = false;
        o.time_line.add(map("stage", "处理完成", "content", decision, "date", date(System.currentTimeMillis())));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private Object appeal(Users.User user, Backend.Req req, boolean asBuyer) {
        Order o = order(user, req.required("sn"), asBuyer);
        String reason = req.required("reason");
        if (o.in_appeal) throw error(30015, "该订单已在申诉中");
        if (o.status == 2 || (asBuyer && o.status != 1)) throw error(30016, "当前订单状态不能申诉");
        long now = System.currentTimeMillis();
        o.in_appeal = true;
        o.appealer = user;
        o.appeal_date = now;
        o.appeal_reason = reason;
        o.time_line.add(map("stage", "提交申诉", "content", (asBuyer ? "买家" : "卖家") + "申诉：" + reason, "date", date(now)));
        o.time_line.add(map("stage", "平台处理中", "content", "平台将核实双方打款记录，请耐心等待", "date", date(now)));
        return ok(map());
    }

    private Object revoke(Users.User user, Backend.Req req, boolean asBuyer) {
        Order o = order(user, req.required("sn"), asBuyer);
        if (!o.in_appeal) throw error(30014, "该订单不在申诉中");
        if (o.appealer != user) throw error(30017, "只能撤销自己提交的申诉");
        o.in_appeal = false;
        o.time_line.add(map("stage", "撤销申诉", "content", "申诉已撤销", "date", date(System.currentTimeMillis())));
        return ok(map());
    }

    /** One order as the order lists show it. */
    private Map<String, Object> row(Order o) {
        Listing l = o.listing;
        return map("sn", o.sn, "status", o.status, "in_appeal", o.in_appeal, "amount", l.amount, "unit_price", money(l.unit_price),
                "seller_name", l.payee_name, "seller_phone", l.seller.phone, "seller_account", l.payee_account, "buyer_phone", o.buyer.phone);
    }

    private Listing listing(Users.User seller, String sn) {
        Listing l = listings.get(sn);
        if (l == null || l.seller != seller) throw error(30018, "挂单不存在");
        return l;
    }

    /** An order of the user; asBuyer true/false asks for that side, null for either. */
    private Order order(Users.User user, String sn, Boolean asBuyer) {
        Order o = orders.get(sn);
        boolean buyer = o != null && o.buyer == user;
        boolean seller = o != null && o.listing.seller == user;
        if (o == null || o.closed || (asBuyer == null ? !buyer && !seller : asBuyer ? !buyer : !seller)) {
            throw error(30019, "订单不存在");
        }
        return o;
    }

    private static Order done(Order o) {
        if (o.status != 2) throw error(30020, "订单未完成，不能删除");
        return o;
    }

    private int cancelsLeft(Users.User user) {
        String today = date(System.currentTimeMillis()).substring(0, 10);
        int used = 0;
        for (long at : cancels.getOrDefault(user.id, new ArrayList<>())) if (date(at).startsWith(today)) used++;
        return Math.max(0, dailyCancels - used);
    }

    /** The name and account of one of the user's Alipay payout accounts. */
    private String[] payee(Users.User user, String accountId) {
        for (Wallet.Account a : backend.wallet.accounts(user)) {
            if (a.type == 1 && String.valueOf(a.id).equals(accountId)) return new String[]{a.name, a.account};
        }
        throw error(30021, "收款账号不存在");
    }

    private static BigDecimal decimal(String value) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw error(30022, "请输入正确的单价");
        }
    }

    private String sn(String kind) {
        return kind + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextSn++);
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
