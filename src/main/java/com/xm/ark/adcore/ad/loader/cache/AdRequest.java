/*
 * Query object for taking ads from the cache pool, built only through AdRequestBuilder:
 * builder(key) fixes the key, and each with method sets one filter field and returns the builder
 * for chaining. The fields are package-private, so pool code in this package reads them directly.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 从缓存池取广告的条件
 */
public final class AdRequest {

    final String key;
    /** true 时只查看，广告留在池中；false 时取出 */
    boolean cache;
    /** 请求方广告位：不取它自己加载的广告 */
    String sceneId;
    /** 请求方的虚拟广告位：同样不取 */
    String sourceId;
    /** 请求方自己的广告，不取 */
    AdLoader loader;
    boolean preload;
    /** 参与竞价：只取尚未被其他调度器引用的广告 */
    boolean flag;

    private AdRequest(String key) {
        this.key = key;
    }

    public static final class AdRequestBuilder {

        private final AdRequest request;

        private AdRequestBuilder(String key) {
            request = new AdRequest(key);
        }

        public static AdRequestBuilder builder(String key) {
            return new AdRequestBuilder(key);
        }

        public AdRequestBuilder withCache(boolean cache) {
            request.cache = cache;
            return this;
        }

        public AdRequestBuilder withSceneId(String sceneId) {
            request.sceneId = sceneId;
            return this;
        }

        public AdRequestBuilder withSourceId(String sourceId) {
            request.sourceId = sourceId;
            return this;
        }

        public AdRequestBuilder withLoader(AdLoader loader) {
            request.loader = loader;
            return this;
        }

        public AdRequestBuilder withPreload(boolean preload) {
            request.preload = preload;
            return this;
        }

        public AdRequestBuilder withFlag(boolean flag) {
            request.flag = flag;
            return this;
        }

        public AdRequest build() {
            // Returns the same instance the builder keeps changing, so calling a with method after
            // build still changes the returned request.
            return request;
        }
    }
}
