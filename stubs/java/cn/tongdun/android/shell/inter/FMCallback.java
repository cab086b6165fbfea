// Stand-in for Tongdun's FMCallback, which receives the device "black box".
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
