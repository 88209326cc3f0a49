/*
 * Classifies a failed Retrofit request as a forgot-password email error; the method returns false
 * for every error.
 */
package com.lantelor.wyvisionhelper.api;

import com.lib.retrofit.RetrofitError;

public class ApiVerification {
    public static boolean isForgotPasswordEmailError(RetrofitError retrofitError){
        retrofitError.getUrl();
        retrofitError.getStatusCode();
        return false;
    }
}
