package unnamed;

/**
 * 可安排一次延迟 flush 的对象
 */
public interface ScheduleTarget {

    /**
     * @param delaySource 发起安排的来源，只用于日志
     */
    void scheduleFlush(int delaySource);
}
