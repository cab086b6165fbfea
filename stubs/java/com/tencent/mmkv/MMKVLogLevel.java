// Stand-in for Tencent MMKV's log level enum (com.tencent.mmkv.MMKVLogLevel).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
