/*
 * Request that carries a Context and an app_id. The Builder collects both, the private constructor
 * copies them onto the request, and getRequestMap adds the id before handing back the base map.
 */
package com.cyvomex.android.modules.other.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class DownloadRequest extends AppBaseRequest {

	private String app_id;

	private DownloadRequest(Builder builder) {
		this.context = builder.context;
		this.app_id = builder.app_id;
	}

	@Override public Map<String, Object> getRequestMap() {
		// Each call hands app_id to putRequestMap under the key "app_id" first, then returns the
		// base class's map.
		putRequestMap("app_id", app_id);
		return super.getRequestMap();
	}

	public static final class Builder {

		private Context context;
		private String app_id;

		public Builder context(Context context) {
			this.context = context;
			return this;
		}

		public Builder app_id(String app_id) {
			this.app_id = app_id;
			return this;
		}

		public DownloadRequest build() {
			return new DownloadRequest(this);
		}
	}
}
