/*
 * SDK-owned ad source whose type string comes from CipherHelper.decrypt rather than a literal.
 */
package com.xm.ark.adcore.ad.source;

import com.quavafen.template.CipherHelper;

/**
 * SDK 自有的广告源（无需第三方账号）
 */
public class PrimaryAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return CipherHelper.decrypt("");
    }
}
