/*
 * Builds the debug-tools panel for an activity: a DebugModel titled with a decrypted string, with
 * one button item appended whose label is also decrypted.
 */
package com.tools.base.debug

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.quavafen.template.CipherHelper
import com.xm.ark.debugtools.model.DebugModel
import com.xm.ark.debugtools.model.subitem.DebugModelItem
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac

@Keep
class CustomModel {

    fun getDebugModel(activity: Activity): DebugModel {
        return DebugModel.newDebugModel(activity, CipherHelper.decrypt(""))
            .appendItem(getSwitchServer(activity))
    }

    private fun getSwitchServer(activity: Activity): DebugModelItem {
        return DebugModelItemButtonFac().create(object :
            DebugModelItemButtonFac.MISettingButton(CipherHelper.decrypt("")) {
            override fun onClick(context: Context) {
            }
        })
    }

}
