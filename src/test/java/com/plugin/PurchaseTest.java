/*
 * Covers the purchase path. GenerateOrder keeps a complete order only while logged in and answers
 * with Callback_Order. Charge opens the pay screen for a matching product and relays its answers
 * as Callback_Pay, and a mismatched product drops both order and payment.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.ui.DKPaycenterActivity;
import com.plugin.baidu91.Baidu91Context;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class PurchaseTest extends GameHost {
    /**
     * Every IapOrder field is present; tests build incomplete orders by renaming a key in this
     * string.
     */
    static final String ORDER = "{\"appid\":\"a\",\"appname\":\"n\",\"serverid\":\"1\",\"servername\":\"s\","
            + "\"product_registerid\":\"gem.300\",\"productname\":\"Gems\",\"productnumber\":\"300\","
            + "\"productprice\":\"30\",\"userId\":\"42\",\"callbackurl\":\"http://localhost/cb\"}";

    /**
     * platform_order starts empty; only product_registerid varies, to match or miss ORDER's
     * gem.300.
     */
    static String payment(String productRegisterId) {
        return "{\"local_order\":\"L1\",\"platform_order\":\"\",\"product_id\":\"p\",\"product_registerid\":\""
                + productRegisterId + "\",\"product_platformdata\":\"\",\"cyAppKey\":\"k\"}";
    }

    @Test
    public void generateOrderKeepsTheOrderOnlyWhenLoggedInAndComplete() throws Exception {
        GameSdk.GenerateOrder(ORDER);
        assertNull(Baidu91Context.i.getOrder());
        assertEquals("", sent());

        login("ann", "42", "s1");
        UnityPlayer.messages.clear();
        GameSdk.GenerateOrder(ORDER);
        assertEquals("Gems", Baidu91Context.i.getOrder().productname);
        assertEquals("Callback_Order {\"platform_order\":\"\",\"product_registerid\":\"gem.300\"}\n", sent());

        // Renaming productprice makes the order incomplete: the earlier order stays and no second
        // Callback_Order is sent.
        GameSdk.GenerateOrder(ORDER.replace("\"productprice\"", "\"price\""));
        assertEquals("30", Baidu91Context.i.getOrder().productprice);
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void chargeOpensThePayScreenAndReportsItsAnswer() throws Exception {
        login("ann", "42", "s1");
        GameSdk.GenerateOrder(ORDER);
        UnityPlayer.messages.clear();

        // The kept order is gem.300, so the product_registerid match ignores case.
        GameSdk.Charge(payment("GEM.300"));
        Intent pay = nextScreen();
        assertEquals(DKPaycenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2001, pay.getIntExtra("function_code", 0));
        // Expected from the order: productprice as cp_amount and productname as cp_gamebi_name;
        // from the payment: local_order and product_registerid; cp_exchange_ratio is expected as
        // 10.
        assertEquals("30", pay.getStringExtra("cp_amount"));
        assertEquals("10", pay.getStringExtra("cp_exchange_ratio"));
        assertEquals("L1", pay.getStringExtra("cp_order_id"));
        assertEquals("GEM.300", pay.getStringExtra("cp_pay_desc"));
        assertEquals("Gems", pay.getStringExtra("cp_gamebi_name"));

        // The answer's cp_order_id becomes platform_order; the failed answer still sends
        // Callback_Pay, with platform_order empty.
        DkPlatform.callback.onResponse("{\"state_code\":0,\"message\":\"ok\",\"cp_order_id\":\"P9\"}");
        DkPlatform.callback.onResponse("{\"state_code\":-1,\"message\":\"failed\"}");
        assertEquals("Callback_Pay {\"local_order\":\"L1\",\"platform_order\":\"P9\"}\n"
                + "Callback_Pay {\"local_order\":\"L1\",\"platform_order\":\"\"}\n", sent());
    }

    @Test
    public void chargeForAnotherProductDropsOrderAndPayment() throws Exception {
        login("ann", "42", "s1");
        GameSdk.GenerateOrder(ORDER);

        GameSdk.Charge(payment("gem.600"));
        assertNull(nextScreen());
        assertNull(Baidu91Context.i.getOrder());
        assertNull(Baidu91Context.i.getPay());

        // The mismatch dropped the order, so even the matching product now opens nothing.
        GameSdk.Charge(payment("gem.300"));
        assertNull(nextScreen());
        assertNull(Baidu91Context.i.getPay());
    }
}
