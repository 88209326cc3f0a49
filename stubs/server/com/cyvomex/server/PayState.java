// Replacement of the app's API server for runs and tests (in-memory): packages, orders and subscriptions.
package com.cyvomex.server;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The packages loaded from {@link PayData}, the orders the payment endpoints record and each
 * user's card subscriptions. Billing is a stand-in that takes no money: an order stays unpaid and
 * grants nothing, unless a test has set {@link #billingPaid}, in which case the stand-in pays every
 * order at once, the package's days are added to the user's paid time and the user's level is
 * recomputed from the paid total (the thresholds of /index/triallvl). Methods are synchronized
 * on this object; a caller that also reads or changes a User holds the ServerState lock first.
 */
public class PayState {
    /** Order states, as the history's tabs ask for them: awaiting payment, paid, refund asked. */
    public static final String UNPAID = "3";
    public static final String PAID = "4";
    public static final String REFUND_ASKED = "5";

    /** False in every run: nothing is paid. Only code among the tests sets it. */
    public volatile boolean billingPaid;

    /** A package as the data file has it. */
    public static final class Package {
        public String id;
        public String key;
        public String name;
        public String description;
        public String cost;
        @SerializedName("real_cost") public String realCost;
        @SerializedName("off_cost") public String offCost;
        public String discount;
        @SerializedName("cost_perday") public String costPerDay;
        @SerializedName("cost_code") public String costCode;
        /** Paid days it grants. */
        @SerializedName("vip_time") public String days;
        @SerializedName("is_hot") public String isHot;
        @SerializedName("allow_subs") public String allowSubs;
        public String usdt;
    }

    /** One payment asked for by a user: which package, how, and whether it was paid. */
    public static final class Order {
        public final String orderId;
        public final User user;
        public final Package pkg;
        /** card, subscription, alipay, wechat, usdt, paypal or alipay_tc. */
        public final String payType;
        public final long created = now();
        public String status = UNPAID;
        public long updated = created;
        /** The card paid with, e.g. "Visa **** 4242 12/49"; "" for other methods. */
        public String card = "";

        Order(String orderId, User user, Package pkg, String payType) {
            this.orderId = orderId;
            this.user = user;
            this.pkg = pkg;
            this.payType = payType;
        }
    }

    /** A card subscription: the package renews each period. */
    public static final class Subscription {
        public final Package pkg;
        public final long created = now();
        public String status = "active";
        public long periodStart = created;
        public long periodEnd;
        public String cardNo = "";
        public String expMonth = "";
        public String expYear = "";
        public String cardBrand = "";

        public Subscription(Package pkg) {
            this.pkg = pkg;
            this.periodEnd = created + Long.parseLong(pkg.days) * 86400;
        }
    }

    private final List<Package> packages;
    private final List<Order> orders = new ArrayList<>();
    private final Map<User, List<Subscription>> subscriptions = new HashMap<>();
    private int nextOrder = 1;

    public PayState() {
        packages = new Gson().fromJson(PayData.JSON, new TypeToken<List<Package>>() { }.getType());
    }

    public synchronized List<Package> packages() {
        return new ArrayList<>(packages);
    }

    /** The package of that id, or null. */
    public synchronized Package pkg(String id) {
        for (Package p : packages) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Records a new unpaid order; if billing is paid, pays it at once (see {@link #pay}). */
    public synchronized Order order(User user, Package pkg, String payType) {
        Order order = new Order(String.format("PO%08d", nextOrder++), user, pkg, payType);
        orders.add(order);
        if (billingPaid) {
            pay(order);
        }
        return order;
    }

    /**
     * Marks the order paid, adds its package's days to the user's paid time (from now if it had
     * lapsed) and raises the user's level to the one the paid total reaches.
     */
    public synchronized void pay(Order order) {
        order.status = PAID;
        order.updated = now();
        long from = Math.max(now(), parse(order.user.validateTime));
        order.user.validateTime = String.valueOf(from + Long.parseLong(order.pkg.days) * 86400);
        order.user.vLevel = String.valueOf(Math.max(VpnApi.level(order.user), MemberApi.level(paidTotal(order.user))));
    }

    /** What the user has paid so far: the prices of the paid orders. */
    public synchronized BigDecimal paidTotal(User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : ordersOf(user, PAID)) {
            sum = sum.add(new BigDecimal(order.pkg.realCost));
        }
        return sum;
    }

    /** The user's order of that id, or null. */
    public synchronized Order findOrder(User user, String orderId) {
        Order order = findOrder(orderId);
        return order != null && order.user == user ? order : null;
    }

    /** The order of that id, whoever's, or null. */
    public synchronized Order findOrder(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The user's orders in that state, newest first. */
    public synchronized List<Order> ordersOf(User user, String status) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.user == user && order.status.equals(status)) {
                list.add(0, order);
            }
        }
        return list;
    }

    public synchronized void addSubscription(User user, Subscription subscription) {
        subscriptions.computeIfAbsent(user, u -> new ArrayList<>()).add(subscription);
    }

    public synchronized List<Subscription> subscriptionsOf(User user) {
        return new ArrayList<>(subscriptions.getOrDefault(user, List.of()));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long parse(String epochSeconds) {
        try {
            return Long.parseLong(epochSeconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
