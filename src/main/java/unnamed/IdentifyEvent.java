/*
 * Carries an int code and a string, both final and set only by the constructor.
 */
package unnamed;

/**
 * 用户标识变化的 EventBus 事件
 */
public class IdentifyEvent {

    public final int what;
    public final String data;

    public IdentifyEvent(int what, String data) {
        this.what = what;
        this.data = data;
    }
}
