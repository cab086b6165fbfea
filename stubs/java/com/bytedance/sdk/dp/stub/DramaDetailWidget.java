// Stand-in's drama detail widget: a page showing the drama's current episode, or that the listener blocks it.
package com.bytedance.sdk.dp.stub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPWidget;

public class DramaDetailWidget extends Fragment implements IDPWidget {
    private final DPWidgetDramaDetailParams params;
    private TextView episode;

    public DramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        params.mDrama.index = index;
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        episode = new TextView(inflater.getContext());
        show();
        return episode;
    }

    private void show() {
        if (episode == null) return;
        DPDrama drama = params.mDrama;
        boolean blocked = params.mListener != null && params.mListener.isNeedBlock(drama, drama.index, null);
        episode.setText(drama.title + " 第" + drama.index + "集" + (blocked ? " 待解锁" : ""));
    }
}
