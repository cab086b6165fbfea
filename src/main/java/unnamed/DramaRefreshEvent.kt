package unnamed

/** EventBus 事件：刷新短剧 */
class DramaRefreshEvent
