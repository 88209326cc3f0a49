package com.cyvomex.android.modules.task.response;

/**
 * Has no fields, so a successful withdraw checkout delivers no data.
 */
public class WithdrawResponse {
}
