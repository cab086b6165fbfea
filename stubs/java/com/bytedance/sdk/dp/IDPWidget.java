// Stand-in for the drama SDK's widget handle (com.bytedance.sdk.dp): the members the app calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);
}
