package com.lib.base;

import com.lib.retrofit.RetrofitError;

/**
 * Every screen that a presenter answers implements this; a failed call ends here.
 */
public interface BaseView {
    void onErrorResponse(RetrofitError error);
}
