/*
 * Plain mutable holder for the attribution result; hasAttribution reads only organic and ignores
 * enabled and customOrganic.
 */
package unnamed;

/**
 * 归因状态：服务端判定的渠道、是否自然量及其开关
 */
public class AttributionState {

    public int statusCode;
    public String channel;
    public boolean organic;
    public int type;
    public boolean enabled;
    public long initTime;
    public boolean customOrganic;

    /**
     * 安装被归因到投放渠道（非自然量）
     */
    public boolean hasAttribution() {
        return !organic;
    }
}
