// Replacement of the app's API server for runs and tests (in-memory): the SMS gateway's stand-in.
package com.cyvomex.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The codes /phone/sendsms "sends" (written to the server log), one per phone and type, each with
 * an expiry; and the phones whose password-reset code was just checked, which may then set a new
 * password once. A phone is the dialling code and the number, e.g. "+86" and "13800138000".
 */
public class SmsCodes {
    /** Seconds a code stays valid: the client offers a new one after 10 minutes. */
    public static final long CODE_LIFETIME = 600;
    /** Seconds a checked phone may set its new password. */
    public static final long VERIFIED_LIFETIME = 600;

    static final String WRONG_CODE = "4001";
    static final String EXPIRED_CODE = "4002";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> expiries = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();

    /** Makes a new 6-digit code for the phone and type (replacing an earlier one) and logs it. */
    public synchronized String send(String phoneCode, String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = key(phoneCode, phone, type);
        codes.put(key, code);
        expiries.put(key, now() + CODE_LIFETIME);
        ApiServer.log("SMS to " + phoneCode + " " + phone + ": your " + type + " code is " + code);
        return code;
    }

    /** The code last sent to the phone for the type, or null: what the user reads on the phone. */
    public synchronized String lastCode(String phoneCode, String phone, String type) {
        return codes.get(key(phoneCode, phone, type));
    }

    /** Checks and uses up the code; a wrong, missing or expired code is an ApiException. */
    public synchronized void check(String phoneCode, String phone, String type, String code) {
        String key = key(phoneCode, phone, type);
        String sent = codes.get(key);
        if (sent == null || !sent.equals(code.trim())) {
            throw new ApiException(WRONG_CODE, "The verification code is wrong.");
        }
        if (expiries.get(key) < now()) {
            codes.remove(key);
            expiries.remove(key);
            throw new ApiException(EXPIRED_CODE, "The verification code has expired. Please request a new one.");
        }
        codes.remove(key);
        expiries.remove(key);
    }

    /** Records that the phone passed a password-reset code check. */
    public synchronized void markVerified(String phoneCode, String phone) {
        verified.put(key(phoneCode, phone, ""), now() + VERIFIED_LIFETIME);
    }

    /** True, once, if the phone passed a password-reset code check a short while ago. */
    public synchronized boolean takeVerified(String phoneCode, String phone) {
        Long until = verified.remove(key(phoneCode, phone, ""));
        return until != null && until >= now();
    }

    private static String key(String phoneCode, String phone, String type) {
        return phoneCode.trim() + " " + phone.trim() + " " + type;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
