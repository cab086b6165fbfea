package com.quavafen.template.module.drama.view

/**
 * 短剧视图助手：广告展示、播放结束时通知短剧视图刷新或释放。
 * Nothing in the tree creates or hands over the drama view these calls refresh and release, so they have nothing to act on.
 */
class DramaViewHelper private constructor() {

    fun refresh() {}

    fun release() {}

    fun clearCache() {}

    fun onAdShown() {}

    fun onVideoFinished() {}

    fun onVideoEnd() {}

    companion object {
        private val instance = DramaViewHelper()

        @JvmStatic
        fun getInstance(): DramaViewHelper = instance
    }
}
