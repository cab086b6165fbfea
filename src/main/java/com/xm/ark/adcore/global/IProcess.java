package com.xm.ark.adcore.global;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * SDK 不在其中初始化的进程
 */
public interface IProcess {

    // FileDownloader's download service runs in its own ":filedownloader" process
    List<String> IGNORED_PROCESSES = Collections.unmodifiableList(Arrays.asList(":filedownloader"));
}
