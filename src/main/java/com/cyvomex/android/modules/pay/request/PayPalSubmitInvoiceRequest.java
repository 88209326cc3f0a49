/*
 * Builds the parameters for submitting an invoice. A Builder gathers token, invoiceNo and
 * sourceId, and the private constructor copies them. getRequestMap adds them as entries before
 * calling putRequestPublicKey and returning the inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class PayPalSubmitInvoiceRequest extends AppBaseRequest {


    private String token;
    private String invoiceNo;
    private String sourceId;

    private PayPalSubmitInvoiceRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        this.invoiceNo = builder.invoiceNo;
        this.sourceId = builder.sourceId;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        // The keys are snake_case while the fields are camelCase, so renaming invoiceNo or
        // sourceId must leave these key strings as they are.
        putRequestMap("invoice_no", invoiceNo);
        putRequestMap("source_id", sourceId);

        putRequestPublicKey();
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;
        private String invoiceNo;
        private String sourceId;

        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder invoiceNo(String val) {
            invoiceNo = val;
            return this;
        }
        public Builder sourceId(String val) {
            sourceId = val;
            return this;
        }


        /**
         * Each call returns a new request holding the builder's current values, so one builder can
         * produce several requests.
         */
        public PayPalSubmitInvoiceRequest build() {
            return new PayPalSubmitInvoiceRequest(this);
        }
    }
}
