/*
 * In-memory counter that only record can raise; it starts again from zero when the process
 * restarts.
 */
package unnamed

/**
 * 详情页引导层展示次数
 */
object DramaStats {
    var count = 0
        private set

    fun record() {
        count++
    }
}
