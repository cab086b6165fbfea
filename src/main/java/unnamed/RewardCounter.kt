/*
 * Two private values exposed only through read-only getters.
 */
package unnamed

/**
 * 详情页奖励计时：开启状态与已发放次数
 */
object RewardCounter {
    private var enabled = false
    private var count = 0

    fun isEnabled(): Boolean = enabled

    fun currentCount(): Int = count
}
