// Stand-in's drama detail widget: a page showing the drama's current episode, or that the listener blocks it; reports each episode played to the listener.
package com.bytedance.sdk.dp.stub;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.HashMap;
import java.util.Map;

public class DramaDetailWidget extends Fragment implements IDPWidget {
    private final DPWidgetDramaDetailParams params;
    private TextView episode;
    private boolean blocked;
    private boolean started;
    private boolean playing;

    public DramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /** Goes to the given episode: asks the listener whether it is blocked; a blocked one waits for showAdIfNeeded's callback. */
    @Override
    public void setCurrentDramaIndex(int index) {
        DPDrama drama = params.mDrama;
        drama.index = index;
        started = true;
        blocked = report(() -> params.mListener.isNeedBlock(drama, index, extra(index)));
        show();
        if (blocked) {
            report(() -> {
                params.mListener.showAdIfNeeded(drama, () -> play(index), extra(index));
                return false;
            });
        } else {
            play(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A line of text stands in for the video player; the drama SDK's widget plays the episode
        // in its vertical pager.
        episode = new TextView(inflater.getContext());
        episode.setGravity(Gravity.CENTER);   // the player's place: light text on the dark page
        episode.setTextColor(Color.WHITE);
        show();
        return episode;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            setCurrentDramaIndex(Math.max(1, params.mDrama.index));
        } else if (!playing && !blocked) {
            playing = true;
            report(() -> {
                params.mListener.onDPVideoContinue(extra(params.mDrama.index));
                return false;
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playing) {
            playing = false;
            report(() -> {
                params.mListener.onDPVideoPause(extra(params.mDrama.index));
                return false;
            });
        }
    }

    /**
     * Episodes never end here, so onDPVideoCompletion, onDPPageChange and onDPSeekTo are never
     * called, unlike in the drama SDK.
     */
    private void play(int index) {
        if (params.mDrama.index != index) return;
        blocked = false;
        playing = true;
        show();
        report(() -> {
            params.mListener.onDPVideoPlay(extra(index));
            return false;
        });
    }

    private void show() {
        if (episode == null) return;
        DPDrama drama = params.mDrama;
        episode.setText(drama.title + " 第" + drama.index + "集" + (blocked ? " 待解锁" : ""));
    }

    /**
     * The episode's extras, under the keys the host reads them by. This host names each key with a hidden string, and
     * here every hidden string is the empty one: the map carries the episode number under it.
     */
    private static Map<String, Object> extra(int index) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("", index);
        return extra;
    }

    /** Runs a listener call; an exception in the host's listener is logged, as the SDK guards its callbacks. */
    private boolean report(Call call) {
        if (params.mListener == null) return false;
        try {
            return call.run();
        } catch (RuntimeException e) {
            Log.w("DPDramaDetail", "listener failed", e);
            return false;
        }
    }

    private interface Call {
        boolean run();
    }
}
