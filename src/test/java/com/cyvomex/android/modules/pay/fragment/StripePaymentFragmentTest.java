/*
 * Each test signs a user in, buys the one-month package and opens the card pages, then fills them
 * with PayScreens helpers and checks either a result dialog or a field's error text. StripePaid is
 * a static switch for whether card charges succeed: tests turn it on where needed, and @After
 * turns it off again. billingPaid on the server state decides whether the server takes the charge
 * as paid, so the outcome depends on both switches. With neither on, the card is declined; with
 * StripePaid alone, the server declines the payment; with both, time is granted. The remaining
 * tests each check the rule one page enforces on one field.
 */
package com.cyvomex.android.modules.pay.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.nextStarted;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.PayScreens.cardLastPage;
import static com.cyvomex.android.PayScreens.cardPage;
import static com.cyvomex.android.PayScreens.cardUpToLastPage;
import static com.cyvomex.android.PayScreens.error;
import static com.cyvomex.android.modules.main.VpnScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvomex.android.PayScreens;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.server.PayState;
import com.cyvomex.server.User;
import com.stripe.android.StripePaid;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paying by card on the card pages (number, expiry, name, then CVV, email and address): the
 * Stripe stand-in declines, the rules each page checks, and a paid card when a test allows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PayScreens.TALL)
public class StripePaymentFragmentTest {
    /**
     * Passes the card type check; its last four digits, 4242, are what the subscription row shows
     * masked.
     */
    private static final String VISA = "4242424242424242";

    @Rule
    public ServerRule rule = new ServerRule();

    private User user;
    private PayActivity activity;

    @Before
    public void openTheCardPages() {
        user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        activity = PayScreens.openPackages();
        PayScreens.buy(activity, "1 month");
        PayScreens.payWith(activity, "Credit card");
    }

    /**
     * Without this reset, a test that turned StripePaid on would leave it on for the next test.
     */
    @After
    public void stripeUnpaid() {
        StripePaid.off();
    }

    @Test
    public void aCardIsDeclinedAndTheScreenSaysSo() {
        // Fills number, expiry and name and moves to the last page; cardLastPage then fills CVV,
        // email and address and submits.
        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        cardLastPage(activity, "123", "alice@example.com", "1 Main Street");
        ServerRule.await(() -> dialogMessage() != null);

        assertEquals("Your card was declined.", dialogMessage());
        assertTrue(rule.server.state().pay.ordersOf(user, PayState.PAID).isEmpty());
        assertEquals("0", user.validateTime);
    }

    @Test
    public void aCardStripeAcceptsIsStillDeclinedByTheServersBilling() {
        StripePaid.on();

        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        cardLastPage(activity, "123", "alice@example.com", "1 Main Street");
        ServerRule.await(() -> dialogMessage() != null);

        // This message differs from the first test's: it comes after the charge succeeds, when the
        // server declines it.
        assertEquals("Your card payment was declined.", dialogMessage());
        assertEquals("0", user.validateTime);
    }

    @Test
    public void withBillingPaidTheCardPaysGrantsTheTimeAndOpensThe3dSecurePage() {
        StripePaid.on();
        rule.server.state().pay.billingPaid = true;

        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        cardLastPage(activity, "123", "alice@example.com", "1 Main Street");
        // The 3-D Secure page is started as an activity, so the poll watches started activities
        // rather than dialogs.
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(1, rule.server.state().pay.ordersOf(user, PayState.PAID).size());
        // One month comes out as 30 days.
        assertEquals(30, PayScreens.paidDaysLeft(user.validateTime));
        Intent page = nextStarted(activity);
        // Only the prefix is checked; the order id after it is not known to the test.
        assertTrue(page.getDataString().startsWith(rule.server.baseUrl() + "pay/threedsecure?order_id="));
    }

    @Test
    public void withBillingPaidASubscriptionPaysTheFirstPeriodAndIsHeldWithItsCard() {
        StripePaid.on();
        rule.server.state().pay.billingPaid = true;

        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        // The subscription box is ticked after cardUpToLastPage and before cardLastPage submits,
        // so it lies on the last page.
        find(activity, R.id.checkbox_sub).performClick();
        cardLastPage(activity, "123", "alice@example.com", "1 Main Street");
        ServerRule.await(() -> dialogMessage() != null);

        assertEquals(activity.getString(R.string.__t_credit_card_payment_success), dialogMessage());
        // The server holds one subscription for the user, and the first period's 30 days are
        // granted.
        assertEquals(1, rule.server.state().pay.subscriptionsOf(user).size());
        assertEquals(30, PayScreens.paidDaysLeft(user.validateTime));
        // The menu's subscription row shows the card typed in.
        SettingActivity menu = openMenu();
        tap(menu, R.id.relative_layout_sub);
        ServerRule.await(() -> row(menu, "**** 4242") != null);
        // Brand and expiry shown here come from the card typed in, not from anything the test set
        // on the server.
        assertEquals("Visa", text(row(menu, "**** 4242"), R.id.textView_card_brand));
        assertEquals("12/49", text(row(menu, "**** 4242"), R.id.textView_expire_time));
    }

    @Test
    public void anEmptyNumberIsRefused() {
        // cardPage fills one field and moves on; an empty number stops on the first page.
        cardPage(activity, R.id.edit_text_card_number, "");

        assertEquals(activity.getString(R.string.__t_credit_card_number_empty), error(activity, R.id.text_view_error_card_number));
        // The validity error view must not exist yet, which shows the flow never reached the
        // expiry page.
        assertNull(find(activity, R.id.text_view_error_card_validity));
    }

    @Test
    public void aNumberOfNoKnownCardTypeIsRefused() {
        // A number that the card type check does not match.
        cardPage(activity, R.id.edit_text_card_number, "3400000000000009");

        assertEquals(activity.getString(R.string.__t_credit_card_number_invalid), error(activity, R.id.text_view_error_card_number));
    }

    @Test
    public void aPastExpiryIsRefused() {
        cardPage(activity, R.id.edit_text_card_number, VISA);
        // 01/20 is in the past, unlike the 12/49 used for the accepted card.
        cardPage(activity, R.id.edit_text_card_validity, "01/20");

        assertEquals(activity.getString(R.string.__t_credit_card_expire_date_invalid), error(activity, R.id.text_view_error_card_validity));
    }

    @Test
    public void anEmptyNameIsRefused() {
        cardUpToLastPage(activity, VISA, "12/49", "");

        assertEquals(activity.getString(R.string.__t_credit_card_holder_name_empty), error(activity, R.id.text_view_error_card_holder_name));
    }

    @Test
    public void aCvvShorterThanThreeDigitsIsRefused() {
        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        // Two digits fail here; the other tests submit three and pass this page.
        cardLastPage(activity, "12", "alice@example.com", "1 Main Street");

        assertEquals(activity.getString(R.string.__t_credit_card_cvv_number_invalid), error(activity, R.id.text_view_error_card_cvv));
    }

    @Test
    public void anEmptyEmailIsRefused() {
        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        cardLastPage(activity, "123", "", "1 Main Street");

        assertEquals(activity.getString(R.string.__t_credit_card_email), error(activity, R.id.text_view_error_card_email));
    }

    @Test
    public void anEmptyAddressIsRefused() {
        cardUpToLastPage(activity, VISA, "12/49", "Alice Example");
        cardLastPage(activity, "123", "alice@example.com", "");

        assertEquals(activity.getString(R.string.__t_credit_card_address), error(activity, R.id.text_view_error_card_address));
    }
}
