/*
 * Exposes screen capture through an ARouter-registered service whose methods each delegate to
 * CaptureScreenUtils, so capture state lives there rather than in this class, and init does
 * nothing.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.noah.toolscreen.utils.CaptureScreenUtils
import com.quavafen.template.CipherHelper

/**
 * 屏幕录制服务
 **/
@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenService : IToolScreenService {

    override fun init(context: Context?) {

    }

    override fun startCapture(context: Context) {
        CaptureScreenUtils.start(context)
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    override fun isRecording(): Boolean {
        // isRecording and isCaptureActive ask CaptureScreenUtils different questions,
        // isScreenRecording and isCapturing, and return each answer unchanged.
        val screenRecording = CaptureScreenUtils.isScreenRecording()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return screenRecording
    }

    override fun isCaptureActive(): Boolean {
        val capturing = CaptureScreenUtils.isCapturing()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return capturing
    }



    override fun disableCapture() {
        val utils = CaptureScreenUtils
        // Only audio and the floating option are switched off here; the capture is not released,
        // which is left to releaseCapture.
        utils.setAudioEnabled(false)
        utils.setFloatingEnabled(false)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    override fun releaseCapture(context: Context) {
        // The context parameter is not passed on, since CaptureScreenUtils.release takes no
        // arguments.
        CaptureScreenUtils.release()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

}
