package unnamed

import com.app.hubert.guide.listener.OnGuideChangedListener

/**
 * 新手引导显示、隐藏的监听
 */
interface GuideStateListener : OnGuideChangedListener
