// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): a source's redirect.
package com.stripe.android.model;

/**
 * The page a redirect payment is finished on.
 */
public class SourceRedirect {
    private final String url;

    public SourceRedirect(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
