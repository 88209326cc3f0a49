// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): a payment source.
package com.stripe.android.model;

/**
 * A source with its id and, for redirect payments, the page to open.
 */
public class Source {
    private final String id;
    private final SourceRedirect redirect;

    public Source(String id, SourceRedirect redirect) {
        this.id = id;
        this.redirect = redirect;
    }

    public String getId() {
        return id;
    }

    /** Null for a card source. */
    public SourceRedirect getRedirect() {
        return redirect;
    }
}
