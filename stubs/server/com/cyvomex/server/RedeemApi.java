// Replacement of the app's API server for runs and tests (in-memory): redeem codes.
package com.cyvomex.server;

/**
 * /pay/redeemcode: a voucher the operator issued (see {@link Vouchers}) adds its paid time to the
 * signed-in user's validate_time, once; an unknown or used code is an error.
 */
final class RedeemApi {
    static final String UNKNOWN_CODE = "6001";
    static final String USED_CODE = "6002";

    private RedeemApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        server.register("/pay/redeemcode", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                Vouchers.Voucher voucher = state.vouchers.find(request.param("code"));
                if (voucher == null) {
                    throw new ApiException(UNKNOWN_CODE, ContentApi.text(request, "This redeem code is not valid.",
                            "兑换码无效。", "兌換碼無效。", "این کد معتبر نیست."));
                }
                if (voucher.usedBy != null) {
                    throw new ApiException(USED_CODE, ContentApi.text(request, "This redeem code has already been used.",
                            "此兑换码已被使用。", "此兌換碼已被使用。", "این کد قبلاً استفاده شده است."));
                }
                voucher.usedBy = user.id;
                long now = System.currentTimeMillis() / 1000;
                long from = Math.max(now, parseLong(user.validateTime));
                user.validateTime = String.valueOf(from + voucher.seconds);
                return state.profile(user, request.param("token"));
            }
        });
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
