/*
 * Request with no parameters of its own: the Builder takes only a Context, and getRequestMap
 * returns the base class's map unchanged.
 */
package com.cyvomex.android.modules.other.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class OtherapplistRequest extends AppBaseRequest {

	private OtherapplistRequest(Builder builder) {
		this.context = builder.context;
	}

	@Override public Map<String, Object> getRequestMap() {
		return super.getRequestMap();
	}

	public static final class Builder {

		private Context context;

		public Builder context(Context context) {
			this.context = context;
			return this;
		}

		public OtherapplistRequest build() {
			return new OtherapplistRequest(this);
		}
	}
}
