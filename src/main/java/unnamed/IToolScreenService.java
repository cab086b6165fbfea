/*
 * Looked up through ARouter, it lets callers start capture, ask whether recording or capture is
 * active, and turn capture off without depending on the implementing class.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The screen-capture service's contract (ToolScreenService).
 */
public interface IToolScreenService extends IProvider {
    void startCapture(Context context);

    boolean isRecording();

    boolean isCaptureActive();

    void disableCapture();

    void releaseCapture(Context context);
}
