package com.xm.ark.adcore.ad.loader;

/**
 * 分层组的加载统计（分层组默认不创建）
 */
public class LoaderStatistics {
}
