// Replacement of the app's API server for runs and tests (in-memory): member levels.
package com.cyvomex.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /index/triallvl: the user's level, what the user has bought so far (paid orders) against the
 * three level thresholds, the paid time, and the first-purchase offer (the trial package).
 */
final class MemberApi {
    /** Purchase totals (in the server's currency) that reach the silver, premium and gold levels. */
    static final String SILVER = "100";
    static final String PREMIUM = "300";
    static final String GOLD = "800";
    static final String TRIAL_KEY = "tian-an";

    private MemberApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        server.register("/index/triallvl", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                List<PayState.Order> paid = state.pay.ordersOf(user, PayState.PAID);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("v_level", user.vLevel);
                data.put("purchase_sum", state.pay.paidTotal(user).toPlainString());
                data.put("silver_lvl", SILVER);
                data.put("premium_lvl", PREMIUM);
                data.put("gold_lvl", GOLD);
                // "1" once the user has bought anything: the first-purchase offer is then hidden.
                data.put("trial_status", paid.isEmpty() ? "0" : "1");
                data.put("show_trial", paid.isEmpty() ? "1" : "0");
                data.put("validate_time", user.validateTime);
                for (PayState.Package p : state.pay.packages()) {
                    if (TRIAL_KEY.equals(p.key)) {
                        data.put("package", p);
                    }
                }
                return data;
            }
        });
    }

    /** The level a purchase total reaches: 1 silver, 2 premium, 3 gold, else 0. */
    static int level(BigDecimal total) {
        int level = 0;
        for (String threshold : new String[] {SILVER, PREMIUM, GOLD}) {
            if (total.compareTo(new BigDecimal(threshold)) >= 0) {
                level++;
            }
        }
        return level;
    }
}
