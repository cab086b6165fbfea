// Stand-in for the drama SDK's start configuration (com.bytedance.sdk.dp): carries the init listener.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String errorMsg);
    }

    public enum ArticleDetailListTextStyle {
        FONT_NORMAL, FONT_XL
    }

    /** The luck (reward) feature's settings. */
    public static class LuckConfig {
        public LuckConfig application(android.app.Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }

    final InitListener initListener;

    public void setPrivacyController(IDPPrivacyController controller) {
    }

    /**
     * Apart from initListener, every builder setting and the privacy controller are dropped here;
     * the drama SDK applies them.
     */
    DPSdkConfig(Builder builder) {
        initListener = builder.initListener;
    }

    public static class Builder {
        private InitListener initListener;

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder disableABTest(boolean disable) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle style) {
            return this;
        }

        public Builder luckConfig(LuckConfig config) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
