// Stand-in for Shuzilm's Listener, which receives the requested id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
