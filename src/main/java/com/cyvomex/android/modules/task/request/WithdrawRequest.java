/*
 * Assembles a withdrawal request. The nested Builder collects a Context, a token, the amount, a
 * withdrawal type id, a fee and five account fields, and build() passes the Builder to the private
 * constructor, which copies every value. getRequestMap() writes the nine string entries into the
 * inherited map and returns it. Amount and fee are Strings and are passed through without any
 * arithmetic or check.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class WithdrawRequest extends AppBaseRequest {
    private String token;
    private String withdraw_ammount;
    private String withdraw_type_id;
    private String fee;
    private String account_name;
    private String account_no;
    private String bank_name;
    private String account_key;
    private String account_type;

    /**
     * Entries are put in a fixed order, token first and account_type last. Each key is a string
     * literal, so the map key stays "withdraw_ammount" even if the field is renamed.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("withdraw_ammount", withdraw_ammount);
        putRequestMap("withdraw_type_id", withdraw_type_id);
        putRequestMap("fee", fee);
        putRequestMap("account_name", account_name);
        putRequestMap("account_no", account_no);
        putRequestMap("bank_name", bank_name);
        putRequestMap("account_key", account_key);
        putRequestMap("account_type", account_type);
        return super.getRequestMap();
    }

    /**
     * Although declared after getRequestMap, this is the only constructor and it is private, so
     * the Builder is the only route to an instance.
     */
    private WithdrawRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
        withdraw_ammount = builder.withdraw_ammount;
        withdraw_type_id = builder.withdraw_type_id;
        fee = builder.fee;
        account_name = builder.account_name;
        account_no = builder.account_no;
        bank_name = builder.bank_name;
        account_key = builder.account_key;
        account_type = builder.account_type;
    }

    /**
     * Holds values until build(); unset fields stay null and are copied across as null. Reusing
     * one Builder for several build() calls gives requests with the same values.
     */
    public static final class Builder
    {
        private Context context;
        private String token;
        private String withdraw_ammount;
        private String withdraw_type_id;
        private String fee;
        private String account_name;
        private String account_no;
        private String bank_name;
        private String account_key;
        private String account_type;

        public Builder()
        {

        }

        public Builder context(Context val) {
            context = val;
            return this;
        }
        public Builder token(String val) {
            token = val;
            return this;
        }
        public Builder withdraw_ammount(String val) {
            withdraw_ammount = val;
            return this;
        }
        public Builder withdraw_type_id(String val) {
            withdraw_type_id = val;
            return this;
        }

        public Builder fee(String val) {
            fee = val;
            return this;
        }

        public Builder account_name(String val)
        {
            account_name = val;
            return this;
        }
        public Builder account_no(String val)
        {
            account_no = val;
            return this;
        }
        public Builder bank_name(String val)
        {
            bank_name = val;
            return this;
        }
        public Builder account_key(String val)
        {
            account_key = val;
            return this;
        }
        public Builder account_type(String val) {
            account_type = val;
            return this;
        }
        public WithdrawRequest build() {
            return new WithdrawRequest(this);
        }
    }
}
