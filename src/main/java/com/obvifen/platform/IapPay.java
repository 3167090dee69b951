/*
 * One charge request as public strings; per PurchaseTest its product_registerid must match the
 * kept order's, ignoring case.
 */
package com.obvifen.platform;

/**
 * A payment the game asked for, matched against the kept order by product_registerid.
 */
public class IapPay {
    public String local_order;
    public String platform_order;
    public String product_id;
    public String product_registerid;
    public String product_platformdata;
    public String cyAppKey;
}
