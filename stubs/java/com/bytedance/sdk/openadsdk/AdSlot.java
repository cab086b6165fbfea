// Stand-in for Pangle's ad request: the code id and what the request carries (bid answer, counts, sizes, the rest as the SDK reads it).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private String bidAdm;
    private boolean supportDeepLink;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private int nativeAdType;
    private int adCount = 1;
    private String adId;
    private String creativeId;
    private String ext;
    private boolean autoPlay;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private boolean supportRenderControl;
    private String mediaExtra;
    private String userID;
    private int orientation;
    private int[] externalABVid;
    private int adloadSeq;
    private String primeRit;
    private int adType;
    private String userData;
    private int adLoadType;
    private String rewardName;
    private int rewardAmount;

    public String getCodeId() {
        return codeId;
    }

    /**
     * The bidding answer the request carries; its price is the ad's price.
     */
    public String getBidAdm() {
        return bidAdm;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getExt() {
        return ext;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public boolean isSupportRenderConrol() {
        return supportRenderControl;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getUserID() {
        return userID;
    }

    public int getOrientation() {
        return orientation;
    }

    public int[] getExternalABVid() {
        return externalABVid;
    }

    public int getAdloadSeq() {
        return adloadSeq;
    }

    public String getPrimeRit() {
        return primeRit;
    }

    public int getAdType() {
        return adType;
    }

    public String getUserData() {
        return userData;
    }

    public int getAdLoadType() {
        return adLoadType;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setNativeAdType(int type) {
            slot.nativeAdType = type;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public AdSlot build() {
            // Every call hands out the builder's one slot, so setters called after build() also
            // change slots already built. The SDK's builder copies its fields into a new slot on
            // each build.
            return slot;
        }
    }
}
