/*
 * Static checks for form input that return a localized error message from string resources, or
 * null when the input passes. Within each method the checks run in order and the first failure
 * decides the message, so callers test the result for null. isValidUrl instead returns a plain
 * boolean and needs no Context.
 */
package com.cyvomex.android.util;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;

import com.cyvomex.android.R;
import com.lib.utils.ValidUtil;

public class AppValidUtil {

    /**
     * Trimming applies only to the length test, so "  abcde " has trimmed length 5 and fails,
     * while "abc123" passes.
     */
    public static String isValidPassword(Context mContext, String password) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(password)) {
            errorMessage = mContext.getString(R.string.__t_register_password_empty);
        } else if (password.trim().length() < 6) {
            errorMessage = mContext.getString(R.string.__t_auth_password_invalid_lengh);
        }
        return errorMessage;
    }

    /**
     * The match test compares the untrimmed strings and is case-sensitive, and the first password
     * itself is not validated here. A null password never equals the confirmation, so it yields
     * the no-match message.
     */
    public static String isValidConfirmPassword(Context mContext, String confirmPassword, String password) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(confirmPassword)) {
            errorMessage = mContext.getString(R.string.__t_register_confirm_password_empty);
        } else if (confirmPassword.trim().length() < 6) {
            errorMessage = mContext.getString(R.string.__t_register_confirm_password_invalid_length);
        } else if (!confirmPassword.equals(password)) {
            errorMessage = mContext.getString(R.string.__t_auth_password_no_match);
        }
        return errorMessage;
    }

    /**
     * Same as isValidPassword with one more step: the ValidUtil.isAlphanumeric check runs only
     * after the empty and length tests pass.
     */
    public static String isValidOldPassword(Context mContext, String password) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(password)) {
            errorMessage = mContext.getString(R.string.__t_register_password_empty);
        } else if (password.trim().length() < 6) {
            errorMessage = mContext.getString(R.string.__t_auth_password_invalid_lengh);
        } else if (!ValidUtil.isAlphanumeric(password)) {
            errorMessage = mContext.getString(R.string.__t_auth_password_much_alphanumeric);
        }
        return errorMessage;
    }

    public static String isValidName(Context mContext, String name) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(name)) {
            errorMessage = mContext.getString(R.string.__t_auth_name_empty);
        }
        return errorMessage;
    }

    /**
     * The invite code is optional, so empty input passes. Only a non-empty code shorter than 6
     * untrimmed characters fails: "abc" gives an error, "" gives null.
     */
    public static String isValidInviteCode(Context mContext, String inviteCode) {
        String errorMessage = null;
        if (!(ValidUtil.isEmpty(inviteCode))) {
            if (inviteCode.length() < 6) {
                errorMessage = mContext.getString(R.string.__t_auth_sign_invite_invalid);
            }
        }
        return errorMessage;
    }

    public static String isValidEmail(Context mContext, String email) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(email)) {
            errorMessage = mContext.getString(R.string.__t_feedback_email_empty);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorMessage = mContext.getString(R.string.__t_feedback_email_invalid);
        }
        return errorMessage;
    }
    public static String isValidFeedName(Context mContext, String userName) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(userName)) {
            errorMessage = mContext.getString(R.string.__t_feedback_username_empty);
        }
        return errorMessage;
    }

    /**
     * The length test uses the trimmed code, but the comparison does not, so " abcd" against
     * "abcd" passes the length test and then fails as a wrong code. The comparison ignores case,
     * and a null correctCode always gives the error.
     */
    public static String isValidCode(Context mContext, String code, String correctCode) {
        String errorMessage = null;
        if (ValidUtil.isEmpty(code)) {
            errorMessage = mContext.getString(R.string.__t_auth_anquan_code_empty);

        } else if (code.trim().length() < 4) {
            errorMessage = mContext.getString(R.string.__t_auth_anquan_code_invalid_length);

        } else if (!(code.equalsIgnoreCase(correctCode))) {
            errorMessage = mContext.getString(R.string.__t_auth_anquan_code_error);

        }
        return errorMessage;
    }

    public static boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) return false;
        try {
            if (url.startsWith("ss://"))
                return true; // shadowsocks
            Uri uri = Uri.parse(url);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                    && uri.getHost() != null;
        } catch (Exception e) {
            // Any parse exception is treated as an invalid URL.
            return false;
        }
    }
}
