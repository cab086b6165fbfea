// Stand-in for DSBridge's CompletionHandler (DSBridge is not served): hands a Java method's result back to the page's callback.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
