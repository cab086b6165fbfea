/*
 * Notification view that fills itself with its own bound layout once XML inflation ends, then lets
 * callers show an amount in its description text.
 */
package com.quavafen.template.module.withdraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavafen.template.CipherHelper
import com.quavafen.template.databinding.LayoutWithdrawSuccessNotifyView2Binding

class NotifyWithDrawView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: LayoutWithdrawSuccessNotifyView2Binding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created only here, so calling setAmountText before inflation finishes
        // hits an uninitialized lateinit property.
        binding = LayoutWithdrawSuccessNotifyView2Binding.inflate(LayoutInflater.from(context), this, true)
        for (i in 0 until 10) {}
    }

    fun setAmountText(amount: Double) {
        // The Double is joined in its default string form, so 2.0 shows as "2.0" and 1.5 as "1.5".
        binding.tvDesc.text = CipherHelper.decrypt("") + amount + CipherHelper.decrypt("")
    }
}
