package com.xm.ark.content.base.info;

/**
 * 资讯原生数据回调
 */
public interface InfoNativeListener {
}
