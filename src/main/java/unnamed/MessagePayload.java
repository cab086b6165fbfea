/*
 * Holds two final strings, set once by the constructor.
 */
package unnamed;

public class MessagePayload {

    public final String msgBean;
    public final String data;

    public MessagePayload(String msgBean, String data) {
        this.msgBean = msgBean;
        this.data = data;
    }
}
