/*
 * Request built through its Builder from a context and a token. getRequestMap puts the token under
 * the key "token" and then returns the map assembled by AppBaseRequest.
 */
package com.cyvomex.android.modules.baseurl.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetDomainListRequest
    extends AppBaseRequest {
  private String token;

  /**
   * The constructor is private, so instances can only come from Builder.build.
   */
  private GetDomainListRequest(Builder builder) {
    context = builder.context;
    token = builder.token;
  }

  @Override
  public Map<String, Object> getRequestMap() {
    putRequestMap("token", token);
    return super.getRequestMap();
  }

  public static final class Builder {
    private Context context;
    private String token;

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

    public GetDomainListRequest build() {
      return new GetDomainListRequest(this);
    }
  }
}
