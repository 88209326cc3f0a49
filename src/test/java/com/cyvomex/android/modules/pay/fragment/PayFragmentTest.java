/*
 * Each test signs a user in, opens the package list, buys the one-month package, pays with one
 * prepaid method, and then checks the server for exactly one unpaid order of that method's type,
 * no paid order, and a validate time of "0" both on the server and in local storage. WeChat and
 * USDT show in-app fragments. Alipay starts AlipayActivity for a result; the test builds that
 * activity by hand, backs out of it and hands the result back to see the failure dialog.
 */
package com.cyvomex.android.modules.pay.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cyvomex.android.PayScreens;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.pay.activity.AlipayActivity;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.server.PayState;
import com.cyvomex.server.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The payment screen's prepaid methods: WeChat QR, USDT and Alipay each make an order that the
 * billing stand-in leaves unpaid, so no time is granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PayScreens.TALL)
public class PayFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private User user;
    private PayActivity activity;

    @Before
    public void openThePaymentScreen() {
        user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        activity = PayScreens.openPackages();
        PayScreens.buy(activity, "1 month");
    }

    @Test
    public void weChatShowsTheQrCodeOfAnOrderLeftUnpaid() {
        PayScreens.payWith(activity, "WeChat Pay");
        ServerRule.await(() -> activity.getCurrentFragment() instanceof WechatQrcodeFragment);

        PayState.Order order = onlyUnpaidOrder();
        assertEquals("wechat", order.payType);
        // The order id the server made must be the one shown beside the QR code.
        assertEquals(order.orderId, ((TextView) find(activity, R.id.text_view_order_number)).getText().toString());
        assertUnpaid();
    }

    @Test
    public void usdtShowsThePriceOfAnOrderLeftUnpaid() {
        PayScreens.payWith(activity, "USDT");
        ServerRule.await(() -> activity.getCurrentFragment() instanceof UsdtFragment);

        // The one-month package is shown as 10.00 USDT; the row text is matched exactly.
        assertNotNull(row(activity, "10.00 USDT"));
        assertEquals("usdt", onlyUnpaidOrder().payType);
        assertUnpaid();
    }

    @Test
    public void alipayOpensThePaymentPageOfAnOrderLeftUnpaidAndThenSaysItFailed() {
        PayScreens.payWith(activity, "Alipay (international)");
        // The payment screen starts AlipayActivity for a result; the intent is kept so the result
        // can be handed back at 530.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlipayActivity.class.getName(), opened.intent.getComponent().getClassName());

        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, opened.intent).setup().get();
        // AlipayActivity starts the payment page only after its order request returns, hence the
        // poll.
        ServerRule.await(() -> shadowOf(alipay).peekNextStartedActivityForResult() != null);
        PayState.Order order = onlyUnpaidOrder();
        assertEquals(rule.server.baseUrl() + "pay/alipay?order_id=" + order.orderId,
                shadowOf(alipay).getNextStartedActivityForResult().intent.getDataString());
        assertUnpaid();

        // Back from the page without paying: the payment screen hears "cancelled".
        alipay.onBackPressed();
        // Robolectric does not pass results between activities, so AlipayActivity's result code is
        // handed back to the payment screen here.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(alipay).getResultCode(), null);
        ServerRule.await(() -> dialogMessage() != null);
        // Backing out leaves RESULT_CANCELED, which the payment screen answers with the
        // card-payment failure string.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alipay).getResultCode());
        assertEquals(activity.getString(R.string.__t_credit_card_payment_fail), dialogMessage());
    }

    /**
     * Fails unless exactly one unpaid order exists, so a second order made by the same tap would
     * be caught.
     */
    private PayState.Order onlyUnpaidOrder() {
        List<PayState.Order> orders = rule.server.state().pay.ordersOf(user, PayState.UNPAID);
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    private void assertUnpaid() {
        assertTrue(rule.server.state().pay.ordersOf(user, PayState.PAID).isEmpty());
        // The server record and the app's stored copy must both still read "0", as they did for
        // the fresh user.
        assertEquals("0", user.validateTime);
        assertEquals("0", new BaseManager<>(RuntimeEnvironment.getApplication()).getValidate());
    }
}
