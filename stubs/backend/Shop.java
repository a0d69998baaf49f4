package backend;

import static backend.Backend.error;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Users.money;

import com.pelnemex.user.notold.utils.UrlUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the shop, addresses, checkout and payment, orders, logistics and refunds.
 * The catalogue comes from seed "shop". Order status: 0 to pay, 1 to ship, 2 shipped, 9 received, 10 closed
 * (cancelled by the buyer, or refunded), 11 closed because it was not paid within 15 minutes. Refund status: 0 applied, 1 return accepted
 * (the buyer sends the goods back), 2 return sent, 3 return received by the merchant, 9 refunded, 10 revoked,
 * 20 refused. The merchant's acts (ship, accept or refuse a refund, receive a return) and a payment made outside
 * the app are public methods for tests and the launcher; they hold the same lock as the request handlers.
 */
public class Shop {

    static final long PAY_WINDOW = 15 * 60 * 1000L;

    private final Backend backend;
    private Map<String, Object> seed;
    private final Map<Integer, List<Address>> addresses = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, Refund> refunds = new HashMap<>();
    private final Map<Integer, byte[]> uploads = new HashMap<>();
    private final Map<Integer, Integer> stock = new HashMap<>();
    private final Map<Integer, Integer> sold = new HashMap<>();
    private int nextId = 1;

    static class Address {
        int id;
        String receiver, phone, province, city, district, addr;
        boolean isDefault;
    }

    /** A shop order; orderDate is in milliseconds. */
    public static class Order {
        public String sn;
        public int status;
        public long orderDate;
        int userId, itemId, cnt, token;
        Map<String, Object> product, item;
        BigDecimal money, fee;
        String payWay = "", receiver, phone, addr, company, deliverySn;
        List<Map<String, Object>> traces;
        public Refund refund;
        public boolean deleted;
    }

    /** A refund request; its timeline is newest first. */
    public static class Refund {
        public int id;
        public int status;
        /** The uploaded photos sent with the request, and with the return's courier. */
        public List<Integer> images, returnImages;
        public String deliverySn;
        int type;
        Order order;
        final List<Map<String, Object>> timeline = new ArrayList<>();
    }

    Shop(Backend backend) {
        this.backend = backend;
    }

    @SuppressWarnings("unchecked")
    void register() {
        seed = (Map<String, Object>) backend.seed.get("shop");
        for (Map<String, Object> banner : banners()) backend.image((String) banner.get("img"));
        for (Map<String, Object> product : products()) {
            for (Map<String, Object> item : items(product)) stock.put(id(item), num(item, "stock"));
            sold.put(id(product), num(product, "sold"));
            for (Object path : (List<?>) product.get("thumbs")) backend.image((String) path);
            for (Object path : (List<?>) product.get("details")) backend.image((String) path);
        }
        Users users = backend.users;
        backend.on(UrlUtils.PRODUCE_TYPE, req -> ok(map("infos", seed.get("categories"))));
        backend.on(UrlUtils.BANNER, req -> {
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Map<String, Object> banner : banners()) infos.add(map("img", backend.url(banner.get("img")), "jump", banner.get("jump")));
            return ok(map("infos", infos));
        });
        backend.on(UrlUtils.SHOP_LIST, req -> {
            String cate = req.param("cate_id");
            String keyword = req.param("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> product : products()) {
                if (cate != null && !cate.isEmpty() && !cate.equals("0") && !cate.equals(String.valueOf(num(product, "cate")))) continue;
                if (keyword != null && !keyword.isEmpty() && !((String) product.get("title")).contains(keyword)) continue;
                Map<String, Object> item = items(product).get(0);
                found.add(map("id", String.valueOf(id(product)), "title", product.get("title"),
                        "thumb", urls(product.get("thumbs")).get(0), "sold", sold.get(id(product)), "power", num(item, "power"),
                        "price_money", money(dec(item, "money")), "price_token", num(item, "token"),
                        "price_mix_money", money(dec(item, "mix_money")), "price_mix_token", num(item, "mix_token")));
            }
            return ok(map("infos", page(found, req, 10)));
        });
        backend.on(UrlUtils.SHOP_DETAIL, req -> {
            Map<String, Object> product = product(req.required("id"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : items(product)) {
                items.add(map("id", id(item), "stock", stock.get(id(item)), "power", num(item, "power"),
                        "thumb_img", urls(product.get("thumbs")).get(0), "price_money", money(dec(item, "money")),
                        "price_token", num(item, "token"), "price_mix_money", money(dec(item, "mix_money")),
                        "price_mix_token", num(item, "mix_token"), "spec1", spec(item, "spec1"), "spec2", spec(item, "spec2")));
            }
            return ok(map("title", product.get("title"), "desc", product.get("desc"), "video", product.get("video"),
                    "thumb_imgs", urls(product.get("thumbs")), "detail_imgs", urls(product.get("details")), "sold", sold.get(id(product)),
                    "on_sale", product.get("on_sale"), "delivery_fee", product.get("delivery_fee"),
                    "delivery_free", num(product, "delivery_free"), "items", items));
        });

        // ---- addresses ----
        backend.on(UrlUtils.ADDRESS_LIST, req -> {
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Address a : addresses(users.user(req))) {
                infos.add(map("id", a.id, "receiver", a.receiver, "phone", a.phone, "province", a.province, "city", a.city,
                        "district", a.district, "addr", a.addr, "default", a.isDefault));
            }
            return ok(map("infos", infos));
        });
        backend.on(UrlUtils.ADD_ADDRESS, req -> {
            List<Address> list = addresses(users.user(req));
            Address a = new Address();
            a.id = nextId++;
            fill(a, req, list);
            list.add(a);
            return ok(map("id", a.id));
        });
        backend.on(UrlUtils.EDIT_ADDRESS, req -> {
            List<Address> list = addresses(users.user(req));
            fill(address(list, req), req, list);
            return ok(map());
        });
        backend.on(UrlUtils.DEL_ADDRESS, req -> {
            List<Address> list = addresses(users.user(req));
            list.remove(address(list, req));
            return ok(map());
        });

        // ---- checkout and payment ----
        backend.on(UrlUtils.CONFIRM_ORDER, req -> {
            Users.User user = users.user(req);
            int itemId = req.intParam("id", 0);
            int cnt = req.intParam("cnt", 0);
            Map<String, Object> product = null, item = null;
            for (Map<String, Object> p : products()) {
                for (Map<String, Object> i : items(p)) if (id(i) == itemId) { product = p; item = i; }
            }
            if (item == null) throw error(30001, "商品不存在");
            if (!Boolean.TRUE.equals(product.get("on_sale"))) throw error(30002, "商品已下架");
            if (cnt < 1) throw error(30003, "购买数量有误");
            if (cnt > stock.get(itemId)) throw error(30004, "该规格商品库存不足");
            Address address = address(addresses(user), req.intParam("addr_id", 0));
            BigDecimal unitMoney;
            int unitToken;
            switch (req.intParam("buy_type", 0)) {
                case 1: unitMoney = dec(item, "money"); unitToken = 0; break;
                case 2: unitMoney = BigDecimal.ZERO; unitToken = num(item, "token"); break;
                case 3: unitMoney = dec(item, "mix_money"); unitToken = num(item, "mix_token"); break;
                default: throw error(30005, "请选择支付方式");
            }
            if (unitMoney.signum() == 0 && unitToken == 0) throw error(30006, "该商品不支持此支付方式");
            Order order = new Order();
            order.sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId++ % 10000);
            order.userId = user.id;
            order.product = product;
            order.item = item;
            order.itemId = itemId;
            order.cnt = cnt;
            order.fee = cnt < num(product, "delivery_free") ? dec(product, "delivery_fee") : BigDecimal.ZERO;
            order.money = unitMoney.multiply(BigDecimal.valueOf(cnt)).add(order.fee);
            order.token = unitToken * cnt;
            order.receiver = address.receiver;
            order.phone = address.phone;
            order.addr = address.province + address.city + address.district + address.addr;
            order.orderDate = System.currentTimeMillis();
            stock.put(itemId, stock.get(itemId) - cnt);
            orders.add(0, order);
            return ok(map("sn", order.sn, "money", order.money.doubleValue(), "token", order.token));
        });
        backend.on(UrlUtils.CASH_PAY, req -> {
            Users.User user = users.user(req);
            Order order = unpaid(user, req);
            if (user.pay_password == null) throw error(30010, "请先设置支付密码");
            if (!user.pay_password.equals(req.required("password"))) throw error(30011, "支付密码错误");
            if (user.cash.compareTo(order.money) < 0) throw error(30012, "余额不足");
            if (user.gold.compareTo(BigDecimal.valueOf(order.token)) < 0) throw error(30013, "猫票余额不足");
            user.cash = user.cash.subtract(order.money);
            pay(order, user, order.money.signum() == 0 ? "猫票支付" : order.token == 0 ? "余额支付" : "余额+猫票支付");
            return ok(map("rsp", ""));
        });
        backend.on(UrlUtils.ALIPAY_MSG, req -> {
            Order order = unpaid(users.user(req), req);
            // The order string has no app_id, sign or sign_type. A real Alipay app-pay order
            // string carries all three.
            return ok(map("rsp", "method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + order.sn + "\",\"total_amount\":\"" + money(order.money)
                    + "\",\"subject\":\"" + order.product.get("title") + "\"}&timestamp=" + now(order.orderDate)));
        });
        backend.on(UrlUtils.PAY_WECHAT, req -> {
            Order order = unpaid(users.user(req), req);
            String nonce = Long.toHexString(backend.random.nextLong());
            String stamp = String.valueOf(Users.now());
            String prepay = "wx" + order.sn;
            // The partnerid is fixed, and the sign is a Java hashCode of four fields. A WeChat Pay
            // app sign is an MD5 or HMAC-SHA256 digest over all the sorted parameters and the
            // merchant key.
            return ok(map("appid", UrlUtils.WEIXIN_APPID, "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", stamp, "package", "Sign=WXPay",
                    "sign", Integer.toHexString((UrlUtils.WEIXIN_APPID + prepay + nonce + stamp).hashCode()).toUpperCase()));
        });
        backend.on(UrlUtils.SET_PAY_PWD, req -> {
            Users.User user = users.user(req);
            String phone = req.required("phone");
            if (!phone.equals(user.phone)) throw error(30020, "请输入本账号绑定的手机号");
            if (!req.required("sms_code").equals(users.smsCode(phone, 4))) throw error(10008, "验证码错误");
            String pwd = req.required("pay_pwd");
            if (!pwd.matches("\\d{6}")) throw error(30021, "请输入6位数字支付密码");
            user.pay_password = pwd;
            return ok(map());
        });

        // ---- orders ----
        backend.on(UrlUtils.ORDER_LIST, req -> {
            Users.User user = users.user(req);
            int status = req.intParam("status", 99);
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Order o : mine(user)) {
                if (status == 99 || o.status == status || status == 9 && o.status >= 9) infos.add(row(o));
            }
            return ok(map("infos", page(infos, req, 10)));
        });
        backend.on(UrlUtils.ORDERD_DETAIL, req -> {
            Order o = order(users.user(req), req.required("sn"));
            Map<String, Object> data = row(o);
            data.putAll(map("receiver", o.receiver, "phone", o.phone, "addr", o.addr, "unit_power", num(o.item, "power"),
                    "delivery_fee", o.fee.doubleValue(), "order_date", now(o.orderDate), "pay_way", o.payWay,
                    "refund_latest", o.refund == null ? "" : o.refund.timeline.get(0).get("content")));
            return ok(data);
        });
        backend.on(UrlUtils.CANCEL_ORDER, req -> {
            Order o = unpaid(users.user(req), req);
            close(o, 10);
            return ok(map());
        });
        backend.on(UrlUtils.CONFIRM_RECEIVE, req -> {
            Order o = order(users.user(req), req.required("sn"));
            if (o.status != 2) throw error(30030, "订单状态已变更");
            o.status = 9;
            return ok(map());
        });
        backend.on(UrlUtils.DELORDER, req -> {
            Order o = order(users.user(req), req.required("sn"));
            if (o.status < 9 && (o.refund == null || o.refund.status != 9)) throw error(30031, "当前订单不可删除");
            o.deleted = true;
            return ok(map());
        });
        backend.on(UrlUtils.SEE_LOGISTICS, req -> {
            Order o = order(users.user(req), req.required("sn"));
            if (o.deliverySn == null) throw error(30032, "订单尚未发货");
            return ok(map("company", o.company, "delivery_sn", o.deliverySn, "traces", o.traces));
        });

        // ---- refunds ----
        backend.on(UrlUtils.UPLOAD, req -> {
            users.user(req);
            if (req.files.isEmpty()) throw error(30040, "请选择图片");
            List<Map<String, Object>> infos = new ArrayList<>();
            for (byte[] file : req.files.values()) {
                uploads.put(nextId, file);
                infos.add(map("id", nextId++));
            }
            return ok(map("infos", infos));
        });
        backend.on(UrlUtils.REQUEST_REFUND, req -> {
            Order o = order(users.user(req), req.required("sn"));
            if (o.status != 1 && o.status != 2) throw error(30041, "当前订单不可退款");
            if (o.refund != null && o.refund.status != 10 && o.refund.status != 20) throw error(30042, "退款申请处理中");
            int type = req.intParam("refund_type", 0);
            if (type != 1 && type != 2) throw error(30043, "请选择退款类型");
            String reason = req.required("apply_reason");
            List<Integer> images = images(req.param("id_list"));
            Refund refund = new Refund();
            refund.images = images;
            refund.id = nextId++;
            refund.type = type;
            refund.order = o;
            o.refund = refund;
            refunds.put(refund.id, refund);
            String memo = req.param("memo");
            event(refund, 0, "您已发起" + (type == 1 ? "仅退款" : "退货退款") + "申请，原因: " + reason
                    + (memo == null || memo.isEmpty() ? "" : "，说明: " + memo) + "，等待商家处理");
            return ok(map());
        });
        backend.on(UrlUtils.REFUND_DETAIL, req -> {
            Refund refund = refund(users.user(req), req);
            Map<String, Object> back = refund.status == 1 ? returnAddress() : map("receiver", "", "phone", "", "addr", "");
            back.putAll(map("status", refund.status, "timeline", refund.timeline));
            return ok(back);
        });
        backend.on(UrlUtils.CANCEL_REQUEST, req -> {
            Refund refund = refund(users.user(req), req);
            if (refund.status != 0 && refund.status != 1 && refund.status != 3) throw error(30050, "当前退款不可撤销");
            event(refund, 10, "您已撤销退款申请");
            return ok(map());
        });
        backend.on(UrlUtils.EXPRESS, req -> {
            users.user(req);
            return ok(map("infos", seed.get("express")));
        });
        backend.on(UrlUtils.COMMIT_EXPRESS, req -> {
            Refund refund = refund(users.user(req), req);
            if (refund.status != 1) throw error(30051, "当前退款无需填写物流");
            String company = null;
            for (Object e : (List<?>) seed.get("express")) {
                if (num((Map<?, ?>) e, "id") == req.intParam("delivery_id", 0)) company = (String) ((Map<?, ?>) e).get("name");
            }
            if (company == null) throw error(30052, "请选择快递公司");
            String deliverySn = req.required("delivery_sn");
            req.required("phone");
            refund.returnImages = images(req.param("id_list"));
            refund.deliverySn = deliverySn;
            event(refund, 2, "您已寄回商品，" + company + " " + deliverySn + "，等待商家收货");
            return ok(map());
        });
    }

    // ---- the merchant's acts and outside payments, plain Java calls for tests and the launcher ----


    /** The order with this sn, after the 15-minute payment window has been applied. */
    public Order order(String sn) {
        synchronized (backend) {
            for (Order o : orders) if (o.sn.equals(sn)) return expire(o);
            return null;
        }
    }

    /** The merchant ships a paid order; the traces are given oldest first and are listed newest first. */
    public void ship(String sn, String company, String deliverySn, String... traces) {
        synchronized (backend) {
            Order o = order(sn);
            if (o.status != 1) throw new IllegalStateException("order " + sn + " is not waiting for shipping");
            o.status = 2;
            o.company = company;
            o.deliverySn = deliverySn;
            o.traces = new ArrayList<>();
            for (int i = 0; i < traces.length; i++) {
                o.traces.add(0, map("AcceptStation", traces[i], "AcceptTime", now(System.currentTimeMillis() - (traces.length - i) * 3600000L)));
            }
        }
    }

    /** A payment made outside the app (Alipay or WeChat) reaches the server. */
    public void paid(String sn, String payWay) {
        synchronized (backend) {
            Order o = order(sn);
            if (o.status != 0) throw new IllegalStateException("order " + sn + " is not waiting for payment");
            Users.User user = backend.users.byId.get(o.userId);
            pay(o, user, payWay);
        }
    }

    /**
     * The merchant accepts a refund: a refund-only request, or a returned parcel (sent or received), is
     * refunded; a return request is answered with the return address.
     */
    public void acceptRefund(int refundId) {
        synchronized (backend) {
            Refund refund = refunds.get(refundId);
            if (refund.status == 0 && refund.type == 2) {
                event(refund, 1, "商家已同意退货，请将商品寄回");
            } else if (refund.status == 0 || refund.status == 2 || refund.status == 3) {
                Order o = refund.order;
                Users.User user = backend.users.byId.get(o.userId);
                user.cash = user.cash.add(o.money);
                user.gold = user.gold.add(BigDecimal.valueOf(o.token));
                o.status = 10;
                event(refund, 9, "退款成功，¥" + money(o.money) + (o.token == 0 ? "" : "+" + o.token + "猫票") + "已退回您的账户");
            } else {
                throw new IllegalStateException("refund " + refundId + " can't be accepted in status " + refund.status);
            }
        }
    }

    /** The merchant has received the returned parcel. */
    public void receiveReturn(int refundId) {
        synchronized (backend) {
            Refund refund = refunds.get(refundId);
            if (refund.status != 2) throw new IllegalStateException("refund " + refundId + " has no parcel on the way");
            event(refund, 3, "商家已收到退货，退款处理中");
        }
    }

    /** The merchant refuses a refund. */
    public void refuseRefund(int refundId, String reason) {
        synchronized (backend) {
            Refund refund = refunds.get(refundId);
            if (refund.status != 0 && refund.status != 1 && refund.status != 2 && refund.status != 3) {
                throw new IllegalStateException("refund " + refundId + " is closed");
            }
            event(refund, 20, "商家拒绝退款: " + reason);
        }
    }

    /** The files uploaded under an id, as the server keeps them. */
    public byte[] upload(int id) {
        synchronized (backend) {
            return uploads.get(id);
        }
    }

    // ---- helpers ----

    private void pay(Order o, Users.User user, String payWay) {
        user.gold = user.gold.subtract(BigDecimal.valueOf(o.token));
        o.payWay = payWay;
        o.status = 1;
        sold.put(id(o.product), sold.get(id(o.product)) + o.cnt);
    }

    private void close(Order o, int status) {
        o.status = status;
        stock.put(o.itemId, stock.get(o.itemId) + o.cnt);
    }

    private Order expire(Order o) {
        if (o.status == 0 && System.currentTimeMillis() - o.orderDate >= PAY_WINDOW) close(o, 11);
        return o;
    }

    private List<Order> mine(Users.User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.userId == user.id && !o.deleted) list.add(expire(o));
        return list;
    }

    private Order order(Users.User user, String sn) {
        for (Order o : mine(user)) if (o.sn.equals(sn)) return o;
        throw error(30060, "订单不存在");
    }

    private Order unpaid(Users.User user, Backend.Req req) {
        Order o = order(user, req.required("sn"));
        if (o.status != 0) throw error(30061, o.status >= 10 ? "订单已关闭" : "订单已支付");
        return o;
    }

    private Refund refund(Users.User user, Backend.Req req) {
        Refund refund = refunds.get(req.intParam("id", 0));
        if (refund == null || refund.order.userId != user.id) throw error(30062, "退款申请不存在");
        return refund;
    }

    private void event(Refund refund, int status, String content) {
        refund.status = status;
        refund.timeline.add(0, map("content", content, "date", now(System.currentTimeMillis())));
    }

    /** The uploaded photos named by an id_list such as "3,7". */
    private List<Integer> images(String idList) {
        List<Integer> images = new ArrayList<>();
        if (idList == null || idList.isEmpty()) return images;
        for (String id : idList.split(",")) {
            if (!id.matches("\\d+") || !uploads.containsKey(Integer.parseInt(id))) throw error(30044, "图片不存在");
            images.add(Integer.parseInt(id));
        }
        return images;
    }

    private Map<String, Object> row(Order o) {
        Map<String, Object> spec1 = spec(o.item, "spec1"), spec2 = spec(o.item, "spec2");
        BigDecimal unitMoney = o.money.subtract(o.fee).divide(BigDecimal.valueOf(o.cnt));
        return map("sn", o.sn, "status", o.status, "thumb", urls(o.product.get("thumbs")).get(0),
                "title", o.product.get("title"), "specs", (spec1.get("val") + " " + spec2.get("val")).trim(),
                "unity_money", unitMoney.doubleValue(), "unit_token", o.token / o.cnt, "cnt", o.cnt,
                "total_power", num(o.item, "power") * o.cnt, "total_money", o.money.doubleValue(), "total_token", o.token,
                "product_id", String.valueOf(id(o.product)), "refund_id", o.refund == null ? 0 : o.refund.id,
                "refund_status", o.refund == null ? 0 : o.refund.status);
    }

    private List<Address> addresses(Users.User user) {
        return addresses.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    private Address address(List<Address> list, Backend.Req req) {
        return address(list, req.intParam("id", 0));
    }

    private Address address(List<Address> list, int id) {
        for (Address a : list) if (a.id == id) return a;
        throw error(30070, "收货地址不存在");
    }

    private void fill(Address a, Backend.Req req, List<Address> list) {
        a.receiver = req.required("receiver");
        a.phone = req.required("phone");
        a.province = req.required("province");
        a.city = req.required("city");
        a.district = req.required("district");
        a.addr = req.required("addr");
        a.isDefault = "1".equals(req.param("is_default"));
        if (a.isDefault) for (Address other : list) if (other != a) other.isDefault = false;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> returnAddress() {
        return new LinkedHashMap<>((Map<String, Object>) seed.get("return_address"));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> products() {
        return (List<Map<String, Object>>) seed.get("products");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> banners() {
        return (List<Map<String, Object>>) seed.get("banner");
    }

    /** The full URLs of pictures that the seed names by path. */
    private List<String> urls(Object paths) {
        List<String> urls = new ArrayList<>();
        for (Object path : (List<?>) paths) urls.add(backend.url(path));
        return urls;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> product) {
        return (List<Map<String, Object>>) product.get("items");
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> product : products()) if (String.valueOf(id(product)).equals(id)) return product;
        throw error(30001, "商品不存在");
    }

    private static Map<String, Object> spec(Map<String, Object> item, String key) {
        List<?> spec = (List<?>) item.get(key);
        return spec == null ? map() : map("key", spec.get(0), "val", spec.get(1));
    }

    private static int id(Map<?, ?> map) {
        return num(map, "id");
    }

    private static int num(Map<?, ?> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    private static BigDecimal dec(Map<?, ?> map, String key) {
        return BigDecimal.valueOf(((Number) map.get(key)).doubleValue());
    }

    private static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
