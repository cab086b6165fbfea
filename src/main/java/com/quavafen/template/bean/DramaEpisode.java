/*
 * Immutable value: number, playing and locked are fixed by the constructor and only read
 * afterwards, so a change of state means creating a new instance.
 */
package com.quavafen.template.bean;

import androidx.annotation.Keep;

/**
 * 选集面板中的一集：集数、是否正在播放、是否未解锁
 */
@Keep
public class DramaEpisode {
    private final int number;
    private final boolean playing;
    private final boolean locked;

    public DramaEpisode(int number, boolean playing, boolean locked) {
        this.number = number;
        this.playing = playing;
        this.locked = locked;
    }

    public int getNumber() {
        return number;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLocked() {
        return locked;
    }
}
