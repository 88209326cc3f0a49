// Replacement of the app's API server for runs and tests (in-memory): packages, payments and subscriptions.
package com.cyvomex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The package list, the payment methods, the payment calls (card, Alipay / WeChat / USDT prepay,
 * PayPal, Alipay web), card subscriptions, the payment history and refunds, and the pages: the web
 * account page and the pages of the orders to pay. Billing stays in force: a card is declined and a
 * prepaid order stays unpaid, so no time is granted, unless a test has set {@link PayState#billingPaid}.
 */
final class PayApi {
    static final String NO_SUCH_PACKAGE = "5001";
    static final String DECLINED = "5002";
    static final String BAD_COUPON = "5003";
    static final String NO_SUCH_ORDER = "5004";

    /** Rows per page of the history. */
    static final int PAGE_SIZE = 10;

    private PayApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        PayState pay = state.pay;

        // The catalogue; guests may look too.
        server.register("/pay/packagelist", request -> {
            List<Object> list = new ArrayList<>();
            for (PayState.Package p : pay.packages()) {
                list.add(packageMap(p));
            }
            return list;
        });

        // The methods the payment screen offers: every one this server takes orders for.
        server.register("/pay/getpaymenttype", request -> {
            synchronized (state) {
                VpnApi.signedIn(state, request);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String type : new String[] {"card", "alipay", "alipay_int", "alipay_tc", "wechat", "usdt", "paypal"}) {
                data.put(type, "1");
            }
            data.put("googleplay", "0");
            data.put("tc_usdt", "0");
            return data;
        });

        // The server holds no promo codes.
        server.register("/pay/applycoupon", request -> {
            throw new ApiException(BAD_COUPON, "This promo code is not valid.");
        });

        // Alipay, WeChat and USDT: an order to be paid by QR code or transfer.
        server.register("/pay/prepay", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                String type = request.param("type").isEmpty() ? "alipay" : request.param("type");
                PayState.Order order = pay.order(user, pkg(pay, request), type);
                Map<String, Object> data = state.profile(user, request.param("token"));
                String page = state.getBaseUrl() + "pay/" + type + "?order_id=" + order.orderId;
                data.put("qr_code_url", page);
                data.put("url", page);
                data.put("order_id", order.orderId);
                data.put("invoice_no", order.orderId);
                if ("usdt".equals(type)) {
                    Map<String, Object> price = new LinkedHashMap<>();
                    price.put("id", order.pkg.id);
                    price.put("key", order.pkg.key);
                    price.put("name", order.pkg.name);
                    price.put("cost", order.pkg.realCost);
                    price.put("discount", order.pkg.discount);
                    price.put("ireal_costd", order.pkg.realCost);
                    price.put("usdt", order.pkg.usdt);
                    data.put("usdt_price", List.of(price));
                    data.put("word", "Send exactly the USDT amount shown for order " + order.orderId
                            + "; the time is added once the transfer is confirmed.");
                }
                return data;
            }
        });

        // PayPal: an order paid on the PayPal page.
        server.register("/pay/prePaypaypal", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                PayState.Order order = pay.order(user, pkg(pay, request), "paypal");
                Map<String, Object> data = state.profile(user, request.param("token"));
                data.put("url", state.getBaseUrl() + "pay/paypal?order_id=" + order.orderId);
                data.put("order_id", order.orderId);
                data.put("invoice_no", order.orderId);
                return data;
            }
        });

        // Alipay on the web: an order paid on the page the url names.
        server.register("/pay/ccalipay", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                PayState.Order order = pay.order(user, pkg(pay, request), "alipay_tc");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("url", state.getBaseUrl() + "pay/alipay_tc?order_id=" + order.orderId);
                return data;
            }
        });

        // A card payment (Stripe source): declined unless billing is paid; then the 3-D Secure page.
        server.register("/pay/threedsecure2", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                PayState.Package p = pkg(pay, request);
                if (!pay.billingPaid) {
                    throw new ApiException(DECLINED, "Your card payment was declined.");
                }
                PayState.Order order = pay.order(user, p, "card");
                order.card = cardText(card(request.param("source")));
                Map<String, Object> data = state.profile(user, request.param("token"));
                data.put("qr_code_url", state.getBaseUrl() + "pay/threedsecure?order_id=" + order.orderId);
                data.put("client_secret", "pi_" + order.orderId + "_secret");
                data.put("dsecure", "1");
                return data;
            }
        });

        // A card subscription: declined unless billing is paid; then the first period is paid.
        server.register("/subs/subscribe2", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                PayState.Package p = pkg(pay, request);
                if (!"1".equals(p.allowSubs)) {
                    throw new ApiException(NO_SUCH_PACKAGE, "This package can't be taken as a subscription.");
                }
                if (!pay.billingPaid) {
                    throw new ApiException(DECLINED, "Your card payment was declined.");
                }
                PayState.Order order = pay.order(user, p, "subscription");
                PayState.Subscription subscription = new PayState.Subscription(p);
                String[] card = card(request.param("stripeToken"));
                if (card != null) {
                    subscription.cardBrand = card[0];
                    subscription.cardNo = card[1];
                    subscription.expMonth = card[2];
                    subscription.expYear = card[3];
                }
                order.card = cardText(card);
                pay.addSubscription(user, subscription);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("client_secret", "pi_" + order.orderId + "_secret");
                return data;
            }
        });

        // The user's card subscriptions (camelCase keys, as the client reads them).
        server.register("/subs/checksubscribe", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                List<Object> list = new ArrayList<>();
                for (PayState.Subscription s : pay.subscriptionsOf(user)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("status", s.status);
                    row.put("amount", s.pkg.realCost);
                    row.put("created", String.valueOf(s.created));
                    row.put("currentPeriodStart", String.valueOf(s.periodStart));
                    row.put("currentPeriodEnd", String.valueOf(s.periodEnd));
                    row.put("cardNo", s.cardNo);
                    row.put("expMonth", s.expMonth);
                    row.put("expYear", s.expYear);
                    row.put("cardBrand", s.cardBrand);
                    list.add(row);
                }
                return list;
            }
        });

        // The user's orders in one state (4 paid, 3 awaiting payment, 5 refund asked), a page at a time.
        server.register("/pay/packagehis", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                List<PayState.Order> orders = pay.ordersOf(user, request.param("status"));
                int page = Math.max(1, parseInt(request.param("page")));
                List<Object> list = new ArrayList<>();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
                    list.add(orderMap(orders.get(i)));
                }
                return list;
            }
        });

        // A refund of a paid order: asked for, to be settled by hand (the time stays until then).
        server.register("/pay/refund", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                PayState.Order order = pay.findOrder(user, request.param("order_id"));
                if (order == null || !PayState.PAID.equals(order.status)) {
                    throw new ApiException(NO_SUCH_ORDER, "There is no paid order with this number.");
                }
                order.status = PayState.REFUND_ASKED;
                order.updated = PayState.now();
                return new LinkedHashMap<String, Object>();
            }
        });

        // A one-time link to the web account page of the account signed in on the request's device.
        server.register("/other/loginurl", request -> {
            synchronized (state) {
                Session session = state.sessionByImei(request.header("imei"));
                if (session == null) {
                    throw new ApiException(VpnApi.NOT_SIGNED_IN, "Please sign in on this device first.");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("url", state.getBaseUrl() + "web/account?key=" + state.webKey(session.user));
                return data;
            }
        });

        // The web account page of a one-time key: name, paid time, orders and subscriptions; cancel=N
        // cancels the Nth subscription. Its links carry a new key.
        server.registerPage("/web/account", request -> {
            synchronized (state) {
                User user = state.useWebKey(request.param("key"));
                if (user == null) {
                    return ContentApi.html("Account", "<p>This link has expired. Open the page from the app again.</p>");
                }
                String key = state.webKey(user);
                StringBuilder body = new StringBuilder("<p>" + user.username + "</p><p>Paid until: "
                        + ("0".equals(user.validateTime) ? "none" : ContentApi.date(Long.parseLong(user.validateTime)))
                        + "</p><h2>Orders</h2><ul>");
                for (String status : new String[] {PayState.PAID, PayState.UNPAID, PayState.REFUND_ASKED}) {
                    for (PayState.Order order : pay.ordersOf(user, status)) {
                        body.append("<li>").append(orderText(order)).append("</li>");
                    }
                }
                body.append("</ul><h2>Subscriptions</h2><ul>");
                List<PayState.Subscription> subscriptions = pay.subscriptionsOf(user);
                for (int i = 0; i < subscriptions.size(); i++) {
                    PayState.Subscription s = subscriptions.get(i);
                    if (request.param("cancel").equals(String.valueOf(i))) {
                        s.status = "canceled";
                    }
                    body.append("<li>").append(s.pkg.name).append(", ").append(s.pkg.realCost).append(" ").append(s.pkg.costCode)
                            .append(", ").append(s.cardBrand).append(" ").append(s.cardNo).append(": ").append(s.status);
                    if ("active".equals(s.status)) {
                        body.append(" <a href=\"").append(state.getBaseUrl()).append("web/account?key=").append(key)
                                .append("&cancel=").append(i).append("\">Cancel</a>");
                    }
                    body.append("</li>");
                }
                return ContentApi.html("Account", body.append("</ul>").toString());
            }
        });

        // The page of an order to pay (3-D Secure, or a prepaid method), with the link back to the app.
        for (String type : new String[] {"threedsecure", "alipay", "alipay_tc", "wechat", "usdt", "paypal"}) {
            server.registerPage("/pay/" + type, request -> {
                synchronized (state) {
                    PayState.Order order = pay.findOrder(request.param("order_id"));
                    if (order == null) {
                        return ContentApi.html("Payment", "<p>There is no order with this number.</p>");
                    }
                    String back = "cyvomex://alipay";
                    if (type.equals("threedsecure")) {
                        List<Session> sessions = state.sessionsOf(order.user);
                        back = "cyvomex://threedpay?status=" + (PayState.PAID.equals(order.status) ? "success" : "fail")
                                + "&token=" + (sessions.isEmpty() ? "" : sessions.get(sessions.size() - 1).token);
                    }
                    return ContentApi.html("Order " + order.orderId, "<p>" + orderText(order) + "</p><p><a href=\""
                            + back + "\">Back to the app</a></p>");
                }
            });
        }
    }

    /**
     * Brand, "**** " and last four digits, expiry month and year of the card in a Stripe stand-in
     * id ("src_visa_4242_12_49_<n>"), or null when the id carries none.
     */
    private static String[] card(String id) {
        String[] parts = id.split("_");
        if (parts.length != 6) {
            return null;
        }
        return new String[] {parts[1].substring(0, 1).toUpperCase() + parts[1].substring(1), "**** " + parts[2], parts[3], parts[4]};
    }

    /** "Visa **** 4242 12/49", or "" for no card. */
    private static String cardText(String[] card) {
        return card == null ? "" : card[0] + " " + card[1] + " " + card[2] + "/" + card[3];
    }

    /** An order as the pages show it: number, package, amount, state and card. */
    private static String orderText(PayState.Order o) {
        String state = PayState.PAID.equals(o.status) ? "paid" : PayState.UNPAID.equals(o.status) ? "awaiting payment" : "refund asked";
        return o.orderId + ", " + o.pkg.name + ", " + o.pkg.realCost + " " + o.pkg.costCode + ", " + o.payType + ", " + state
                + (o.card.isEmpty() ? "" : ", " + o.card);
    }

    /** The package the request's pid names; error 5001 if none. */
    private static PayState.Package pkg(PayState pay, ApiRequest request) {
        PayState.Package p = pay.pkg(request.param("pid"));
        if (p == null) {
            throw new ApiException(NO_SUCH_PACKAGE, "This package is no longer on sale.");
        }
        return p;
    }

    private static Map<String, Object> packageMap(PayState.Package p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("key", p.key);
        m.put("name", p.name);
        m.put("description", p.description);
        m.put("cost", p.cost);
        m.put("discount", p.discount);
        m.put("vip_time", p.days);
        m.put("is_hot", p.isHot);
        m.put("allow_subs", p.allowSubs);
        m.put("cost_code", p.costCode);
        m.put("cost_perday", p.costPerDay);
        m.put("real_cost", p.realCost);
        m.put("off_cost", p.offCost);
        return m;
    }

    /** A history row; vip_time is the days the package grants. */
    private static Map<String, Object> orderMap(PayState.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.orderId);
        m.put("user_id", o.user.id);
        m.put("pid", o.pkg.id);
        m.put("real_cost", o.pkg.realCost);
        m.put("insert_time", String.valueOf(o.created));
        m.put("status", o.status);
        m.put("update_time", String.valueOf(o.updated));
        m.put("order_id", o.orderId);
        m.put("p_order_id", o.orderId);
        m.put("cost_code", o.pkg.costCode);
        m.put("cost", o.pkg.cost);
        m.put("vip_time", o.pkg.days);
        m.put("discount", o.pkg.discount);
        m.put("pay_type", o.payType);
        m.put("p_name", o.pkg.name);
        return m;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
