// Replacement of the app's API server for runs and tests (in-memory): redeem-code vouchers.
package com.cyvomex.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Vouchers the server's operator issued: a code, the paid time it grants, and who used it. A
 * voucher is a purchase made elsewhere, so the server has no endpoint that adds one; only a test
 * adds them, through {@link #add}. Each code can be used once.
 */
public class Vouchers {

    /** One voucher; usedBy is the user id that redeemed it, or null (set under the ServerState lock). */
    public static final class Voucher {
        public final String code;
        public final long seconds;
        public String usedBy;

        Voucher(String code, long seconds) {
            this.code = code;
            this.seconds = seconds;
        }
    }

    private final Map<String, Voucher> byCode = new HashMap<>();

    /** Issues a voucher granting that many seconds of paid time (tests only). */
    public synchronized void add(String code, long seconds) {
        byCode.put(key(code), new Voucher(code.trim(), seconds));
    }

    /** The voucher of that code (case ignored), or null. */
    public synchronized Voucher find(String code) {
        return byCode.get(key(code));
    }

    private static String key(String code) {
        return code == null ? "" : code.trim().toUpperCase();
    }
}
