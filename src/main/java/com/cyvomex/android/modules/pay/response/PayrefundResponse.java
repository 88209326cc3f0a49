/*
 * Declares no fields, so deserializing into it keeps none of the response's values.
 */
package com.cyvomex.android.modules.pay.response;

public class PayrefundResponse {
}
