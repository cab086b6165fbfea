/*
 * Server-sent content configuration mapped from JSON by field name. It has public fields plus a
 * session ID that is created lazily and then stays fixed for the life of the object, so every
 * event logged for one configuration shares it.
 */
package com.xm.ark.content.base.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StatisticsHelper;

/**
 * 服务器下发的内容配置：内容位、平台与其频道
 */
public class ContentConfig implements Serializable {
    public String contentPosId;
    public String contentPosName;
    public String type;
    public String stgId;
    /**
     * 内容平台，见 ContentConfigPlatform
     */
    public String platform;
    /**
     * 平台上的内容位 ID
     */
    public String sourceId;
    public String adPosId;
    /**
     * channelId is a single int, while channelIds holds a list of channel IDs as strings.
     */
    public int channelId;
    public List<String> channelIds;
    private String sessionId;

    public int getChannelId() {
        return channelId;
    }

    /**
     * 同一份配置的埋点共用一个会话 ID
     */
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = StatisticsHelper.generateRequestId();
        }
        return sessionId;
    }
}
