/*
 * Fetches the announcement and adds no parameters of its own. The Builder takes only a context,
 * and getRequestMap returns the base map unchanged.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 获取公告
 *
 */
public class GetAnnouncementRequest extends AppBaseRequest{

    private GetAnnouncementRequest(final Builder builder) {
        this.context = builder.context;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // Nothing is added here, so the map holds only what AppBaseRequest itself supplies.
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public GetAnnouncementRequest build() {
            return new GetAnnouncementRequest(this);
        }
    }

}
