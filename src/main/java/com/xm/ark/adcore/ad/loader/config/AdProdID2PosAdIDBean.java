/*
 * Plain data holder pairing a product id with a position id; both fields are public and start as
 * null.
 */
package com.xm.ark.adcore.ad.loader.config;

/**
 * 产品ID 与广告位ID 的对应关系
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
