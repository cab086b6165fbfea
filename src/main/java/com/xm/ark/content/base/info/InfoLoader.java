/*
 * Declares a loader that extends ContentLoader and offers content for a source string in two ways:
 * as a ready Fragment, or as data handed to an InfoNativeListener. SimpleLoader fulfils the
 * contract but loads nothing.
 */
package com.xm.ark.content.base.info;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.quavafen.template.CipherHelper;
import com.xm.ark.content.base.ContentLoader;
import com.xm.ark.content.base.ContentType;

public interface InfoLoader extends ContentLoader {

    /**
     * 加载Fragment
     *
     * @return Fragment
     */
    Fragment loadFragment(String contentSource);

    /**
     * 加载数据
     *
     * @param listener      回调
     */
    void loadData(String contentSource, InfoNativeListener listener);

    /**
     * 简单实例
     */
    final class SimpleLoader implements InfoLoader {
        /**
         * Always returns ContentType.UNKNOWN, whatever was asked of the loader before.
         */
        @Override
        public ContentType getType() {
            ContentType type = ContentType.UNKNOWN;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return type;
        }

        /**
         * Ignores contentSource and returns a new, empty Fragment on every call, so no Fragment
         * instance is shared between callers.
         */
        @Override
        public Fragment loadFragment(String contentSource) {
            Fragment fragment = new Fragment();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return fragment;
        }

        /**
         * Ignores both arguments and never calls listener, so a caller waiting on the callback
         * gets neither data nor an error from this loader.
         */
        @Override
        public void loadData(String contentSource, InfoNativeListener listener) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }

        @Override
        public void onDestroy() {
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }
}
