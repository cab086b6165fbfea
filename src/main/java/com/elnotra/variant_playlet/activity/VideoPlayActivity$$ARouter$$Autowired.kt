/*
 * Copies the launching intent's extras into a VideoPlayActivity when ARouter injects it. inject
 * casts the target, then fills videoPath and videoInfo from the keys mVideoPath and mVideoInfo.
 */
package com.elnotra.variant_playlet.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elnotra.variant_playlet.data.VideoInfo

class `VideoPlayActivity$$ARouter$$Autowired` : ISyringe {
				private var serializationService : SerializationService? = null

				override fun inject(target: Any?) {
								serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
								// The cast throws ClassCastException if inject is handed anything
								// other than a VideoPlayActivity.
								val targetController = target as VideoPlayActivity
								// The field's current value is also the default for getString, so
								// a missing key or no extras leaves videoPath unchanged.
								targetController.videoPath = if(targetController.intent.extras == null) targetController.videoPath else targetController.intent.extras!!.getString("mVideoPath", targetController.videoPath)
								// Unlike videoPath, videoInfo becomes null when the mVideoInfo
								// extra is absent.
								targetController.videoInfo = targetController.intent.getParcelableExtra<VideoInfo>("mVideoInfo")
				}
}
