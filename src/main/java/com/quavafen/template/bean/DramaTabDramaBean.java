/*
 * Mutable list item for the drama tab. type says whether the item carries a drama or an ad slot,
 * and the remaining fields are per-item display state set through the constructor or the setters.
 */
package com.quavafen.template.bean;

import androidx.annotation.Keep;

import com.bytedance.sdk.dp.DPDrama;

/**
 * 短剧 tab 列表项：热播短剧（或广告位）与观看进度
 */
@Keep
public class DramaTabDramaBean {
    /**
     * Values for type. A bean built with the no-arg constructor has type 0, which is TYPE_DRAMA.
     */
    public static final int TYPE_DRAMA = 0;
    public static final int TYPE_AD = 1;

    private int type;
    /**
     * Starts as an empty DPDrama, so getDrama is non-null after the no-arg constructor; the full
     * constructor and setDrama can still store null.
     */
    private DPDrama drama = new DPDrama();
    private int watchCount;
    private int likeCount;
    private boolean followed;
    private int position;
    private int updatedEpisodeCount;
    /**
     * Neither constructor sets it, so it stays null until setMediaUrl is called.
     */
    private String mediaUrl;

    public DramaTabDramaBean() {
    }

    /**
     * Copies every field except mediaUrl. Nothing is validated, so type may hold values other than
     * the two constants.
     */
    public DramaTabDramaBean(int type, DPDrama drama, int watchCount, int likeCount, boolean followed, int position,
                             int updatedEpisodeCount) {
        this.type = type;
        this.drama = drama;
        this.watchCount = watchCount;
        this.likeCount = likeCount;
        this.followed = followed;
        this.position = position;
        this.updatedEpisodeCount = updatedEpisodeCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DPDrama getDrama() {
        return drama;
    }

    public void setDrama(DPDrama drama) {
        this.drama = drama;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getUpdatedEpisodeCount() {
        return updatedEpisodeCount;
    }

    public void setUpdatedEpisodeCount(int updatedEpisodeCount) {
        this.updatedEpisodeCount = updatedEpisodeCount;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
