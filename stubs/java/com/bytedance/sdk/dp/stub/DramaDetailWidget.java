// Stand-in for the drama SDK's detail widget (com.bytedance.sdk.dp): a placeholder surface that reports each episode to the listener.
package com.bytedance.sdk.dp.stub;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPDramaListener;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.HashMap;
import java.util.Map;

public class DramaDetailWidget implements IDPWidget {
    private final DPWidgetDramaDetailParams params;
    private final Surface fragment = new Surface();
    private int current;
    private boolean playing;

    public DramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params;
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** Goes to the given episode (from 1): asks the listener whether it is blocked, then plays it. */
    @Override
    public void setCurrentDramaIndex(int index) {
        DPDrama drama = params.mDrama;
        Map<String, Object> extra = extra(index);
        if (report(() -> params.mListener.isNeedBlock(drama, index, extra))) {
            report(() -> {
                params.mListener.showAdIfNeeded(drama, () -> play(index), extra);
                return false;
            });
        } else {
            play(index);
        }
    }

    private void play(int index) {
        current = index;
        playing = true;
        fragment.show(params.mDrama, index);
        report(() -> {
            params.mListener.onDPVideoPlay(extra(index));
            return false;
        });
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

    public static class Surface extends Fragment {
        DramaDetailWidget widget;
        private TextView text;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setBackgroundColor(Color.DKGRAY);
            text = new TextView(inflater.getContext());
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            root.addView(text, new FrameLayout.LayoutParams(-1, -1));
            if (widget.params.mCloseListener != null) {
                TextView close = new TextView(inflater.getContext());
                close.setText("X");
                close.setTextColor(Color.WHITE);
                close.setPadding(24, 24, 24, 24);
                close.setOnClickListener(widget.params.mCloseListener);
                root.addView(close, new FrameLayout.LayoutParams(-2, -2));
            }
            return root;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget.current == 0) {
                DPDrama drama = widget.params.mDrama;
                widget.setCurrentDramaIndex(drama == null ? 1 : Math.max(1, drama.index));
            } else if (!widget.playing) {
                widget.playing = true;
                widget.report(() -> {
                    widget.params.mListener.onDPVideoContinue(extra(widget.current));
                    return false;
                });
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget.playing) {
                widget.playing = false;
                widget.report(() -> {
                    widget.params.mListener.onDPVideoPause(extra(widget.current));
                    return false;
                });
            }
        }

        void show(DPDrama drama, int index) {
            if (text != null) text.setText((drama == null ? "" : drama.title) + "  " + index);
        }
    }
}
