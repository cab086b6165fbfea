/*
 * Plain data holder for one ad source's account settings; bidType is boxed, so an absent value
 * stays null.
 */
package com.xm.ark.adcore.ad.loader.config;

/**
 * 服务端下发的广告源账号配置
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
