/*
 * Shows a full-window prompt offering to add the home-screen widget. Opening it logs a tracking
 * event and wires three buttons: two only log and close, while the third logs, hands off to
 * WidgetPinHelper.requestPinWidget and closes. onCreate stretches the window to fill the screen
 * and anchors it to the bottom.
 */
package com.quavafen.template.appwidget

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.AbstractAdActivity
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.databinding.ActivityWidgetGuideBinding
import com.quavafen.template.module.main.MainActivity

@Route(path = "/widget/WidgetGuideActivity")
class WidgetGuideActivity : AbstractAdActivity<ActivityWidgetGuideBinding>() {

    override fun onInitData() {
        EventTracker.trackEvent(
            utid = null,
            openedFrom = CipherHelper.decrypt(""),
        )
        bindClickListeners()
    }

    override fun onAfterInit() {
    }

    /**
     * Left empty without calling super, so the back key does not close the screen and only the
     * buttons can.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is adjusted after super.onCreate, and reassigning attributes through let
        // pushes the edited params back to the window so the full-size, bottom-anchored layout
        // takes effect. Zero decor padding lets the content reach the edges.
        window.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }.let {
                attributes = it
            }
        }
    }

    /**
     * Delegates to createBinding so the base class receives a ViewBinding built from the typed
     * ActivityWidgetGuideBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return createBinding(inflater)
    }

    protected fun createBinding(inflater: LayoutInflater): ActivityWidgetGuideBinding {
        return ActivityWidgetGuideBinding.inflate(inflater)
    }

    private fun bindClickListeners() {
        viewBinding.clickViewClose.setOnClickListener { onCloseClick(it) }
        viewBinding.clickViewCancel.setOnClickListener { onDismissClick(it) }
        viewBinding.clickViewGoSetting.setOnClickListener { onAddWidgetClick(it) }
    }

    private fun onCloseClick(view: View) {
        EventTracker.trackEvent(
            utid = CipherHelper.decrypt(""),
            openedFrom = CipherHelper.decrypt(""),
        )
        finish()
    }

    private fun onDismissClick(view: View) {
        EventTracker.trackEvent(
            utid = CipherHelper.decrypt(""),
            openedFrom = CipherHelper.decrypt(""),
        )
        finish()
    }

    private fun onAddWidgetClick(view: View) {
        EventTracker.trackEvent(
            utid = CipherHelper.decrypt(""),
            openedFrom = CipherHelper.decrypt(""),
        )
        // Finishes straight after the request, because the system pin dialog or the guide page
        // appears on its own and not in this screen.
        WidgetPinHelper.requestPinWidget(this, -1)
        finish()
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    companion object {
        @JvmField
        val TAG = CipherHelper.decrypt("")
    }
}
