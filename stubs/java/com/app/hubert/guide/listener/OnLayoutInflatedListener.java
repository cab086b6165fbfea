// Stand-in for NewbieGuide's inflate listener (com.app.hubert.guide): hands the page's view and the controller.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
