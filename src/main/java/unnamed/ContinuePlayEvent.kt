package unnamed

/** EventBus 事件：继续播放 */
class ContinuePlayEvent
