/*
 * A layout that shows a withdrawal-success message. It inflates its binding in onFinishInflate,
 * and setAmount writes the message text. It keeps the same lazy id-to-view cache as GetExpView,
 * through getCachedView and clearViewCache.
 */
package com.quavafen.template.module.withdraw.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.template.CipherHelper
import com.quavafen.template.databinding.LayoutWithdrawSuccessNotifyViewBinding
import java.util.LinkedHashMap

class NotifyWithDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutWithdrawSuccessNotifyViewBinding
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // setAmount reads this binding, so it works only after the view has been inflated from
        // XML.
        binding = LayoutWithdrawSuccessNotifyViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setAmount(amount: Double) {
        // The amount is turned to text with Double's toString, so 5.0 shows as "5.0" and 0.1 + 0.2
        // shows as "0.30000000000000004". It sits between two fixed pieces of text.
        binding.tvDesc.text = CipherHelper.decrypt("") + amount + CipherHelper.decrypt("")
    }


    fun clearViewCache() {
        viewCache.clear()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * A found view is cached by id; a missing one returns null and is not cached.
     */
    fun getCachedView(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return view
    }
}
