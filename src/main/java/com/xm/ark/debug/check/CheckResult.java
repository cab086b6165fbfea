/*
 * Immutable result row: a code, a title naming the test, and content holding the checked value.
 */
package com.xm.ark.debug.check;

/**
 * 一项接入检查的结果；code 为 {@link CheckManager#CODE_OK} 表示通过，Integer.MIN_VALUE 表示仅为信息
 */
public class CheckResult {

    public final int code;
    public final String title;
    public final String content;

    public CheckResult(int code, String title, String content) {
        this.code = code;
        this.title = title;
        this.content = content;
    }
}
