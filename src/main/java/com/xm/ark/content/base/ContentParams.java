package com.xm.ark.content.base;

/**
 * 内容模块初始化参数
 */
public class ContentParams {
}
