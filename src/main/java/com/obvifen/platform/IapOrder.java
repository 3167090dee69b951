/*
 * Plain public string fields for one generated order, numbers and price included; nothing
 * validates or converts them here.
 */
package com.obvifen.platform;

/**
 * An order as the game generated it, kept until its payment arrives.
 */
public class IapOrder {
    public String appid;
    public String appname;
    public String serverid;
    public String servername;
    public String product_registerid;
    public String productname;
    public String productnumber;
    public String productprice;
    public String userId;
    public String callbackurl;
}
