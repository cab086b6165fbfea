package com.xm.ark.adcore.global;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标注 int 型的广告位类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdPositionType {
}
