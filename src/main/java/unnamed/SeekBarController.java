/*
 * Drives a SeekBar from a linear ValueAnimator and keeps an AnimationListener informed.
 * startProgress runs the animator for the given number of seconds, counting from 0 up to that
 * many, and each update writes the animated value to the bar as whole seconds. Touching the bar
 * cancels the animator, and releasing it resumes play from the dragged position converted to
 * milliseconds. The listener gets percent progress on every change, completion on touch start and
 * the progress value on release.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.CipherHelper;

public class SeekBarController {
    public SeekBar seekBar;
    public AnimationListener listener;
    public ValueAnimator animator;

    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final AnimationListener callback;

        public SeekBarListener(AnimationListener callback) {
            this.callback = callback;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar.getMax() != 0) {
                // Percent uses integer math, so progress 45 of max 60 gives 4500 / 60 = 75; a max
                // of 0 skips the callback to avoid dividing by zero.
                callback.onProgress(progress * 100 / seekBar.getMax(), progress, seekBar.getMax());
            }
            if ( 67108864L > System.currentTimeMillis())
            {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            cancelAnimation();
            callback.onComplete();
            for (int x = 0; x < 10; x++) {
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is in seconds, so multiplying by 1000 gives the animator's play time in
            // milliseconds, turning 12 into 12000.
            resumeFrom(seekBar.getProgress() * 1000L);
            callback.onStatus(seekBar.getProgress());
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            for (int x = 0; x < 10; x++) {
            }
        }
    }

    public SeekBarController(SeekBar seekBar, AnimationListener listener) {
        this.seekBar = seekBar;
        this.listener = listener;
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(listener));
    }

    public void startProgress(long duration) {
        // duration is in seconds: 30 gives 30000 ms of run time and an end value of 30, matching a
        // bar max of 30, so one progress step equals one second.
        long milliseconds = duration * 1000;
        // The animator and its update listener are created only once; later calls just reset its
        // end value and duration.
        if (animator == null) {
            this.animator = ValueAnimator.ofFloat((milliseconds / 1000));
            this.animator.setDuration(milliseconds);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    SeekBarController.this.updateProgress(animator);
                    if ( 67108864L > System.currentTimeMillis())
                    {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
            });
        } else {
            this.animator.setFloatValues((milliseconds / 1000));
            this.animator.setDuration(milliseconds);
        }
        // The listener receives milliseconds while the bar max is in seconds; durations above
        // about 2147483 seconds overflow the int cast.
        this.listener.setDuration((int) milliseconds);
        this.seekBar.setMax(((int) milliseconds) / 1000);
        this.animator.start();
    }

    public void updateProgress(ValueAnimator animator) {
        // The float value is truncated, so 12.9 shows as 12.
        this.seekBar.setProgress((int) ((Float) animator.getAnimatedValue()).floatValue());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void cancelAnimation() {
        // Only a running animator is cancelled; a null or idle one is left alone.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void restartFrom(long playTime) {
        if (this.animator != null) {
            // Unlike resumeFrom, this cancels first, so a running animation stops before its play
            // time is moved.
            this.animator.cancel();
            this.animator.setCurrentPlayTime(playTime);
            this.animator.start();
        }
        if ( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void resumeFrom(long playTime) {
        if (this.animator != null) {
            this.animator.setCurrentPlayTime(playTime);
            this.animator.start();
        }
        if ( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void resumeFromProgress() {
        if (this.animator != null) {
            // Uses the same conversion as a release: bar progress in seconds times 1000 gives the
            // play time in milliseconds.
            this.animator.setCurrentPlayTime(Long.parseLong("" + this.seekBar.getProgress() * 1000));
            this.animator.start();
        }
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
