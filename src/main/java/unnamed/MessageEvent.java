/*
 * Pairs an int code with its payload; both fields are final and set once.
 */
package unnamed;

/**
 * 通过 AdCore.postMessage 投递的 EventBus 事件
 */
public class MessageEvent {

    public final int what;
    public final MessagePayload payload;

    public MessageEvent(int what, MessagePayload payload) {
        this.what = what;
        this.payload = payload;
    }
}
