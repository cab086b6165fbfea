// Stand-in for the Kuaishou ad SDK's load manager: the bidding token of a scene (its position id).
package com.kwad.sdk.api;

public class KsLoadManager {

    public String getBidRequestToken(KsScene scene) {
        return String.valueOf(scene.getPosId());
    }
}
