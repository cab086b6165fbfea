// Stand-in for the Baidu content SDK's IBasicCPUData: one content item of a feed, as the stand-in CpuAdView hands it out.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {

    String getTitle();

    /** The item's view was shown. */
    void onImpression(View view);

    void handleClick(View view);
}
