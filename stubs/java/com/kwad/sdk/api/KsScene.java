// Stand-in for a Kuaishou ad request: the position id, the reward callback's extra data and the bid answer.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private Map<String, String> rewardCallbackExtraData;
    private String bidResponse;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            scene.rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            scene.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
