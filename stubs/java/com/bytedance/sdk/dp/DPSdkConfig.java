// Stand-in for the drama SDK's start configuration (com.bytedance.sdk.dp): carries the init listener.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String errorMsg);
    }

    final InitListener initListener;

    DPSdkConfig(Builder builder) {
        initListener = builder.initListener;
    }

    public static class Builder {
        private InitListener initListener;

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
