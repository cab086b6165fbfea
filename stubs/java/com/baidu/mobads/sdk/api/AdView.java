// Stand-in for the Baidu ads banner view: a plain view (the project's Baidu banner loader is retired and shows none).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
