// Stand-in for NewbieGuide's guide listener (com.app.hubert.guide): told when the guide shows and hides.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShow(Controller controller);

    void onHide(Controller controller);
}
