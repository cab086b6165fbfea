package unnamed;

/**
 * 上报给 UROI 统计的广告事件
 */
public class AdEvent {
}
