package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class StatisticsBeanCache {

    private static volatile StatisticsBeanCache instance;

    /**
     * 单例模式
     * 获取 StatisticsBeanCache 实例
     */
    public static StatisticsBeanCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsBeanCache.class) {
                if (instance == null) {
                    instance = new StatisticsBeanCache();
                }
            }
        }
        return instance;
    }

    /**
     * 用于存储 StatisticsAdBean 实例
     */
    private LinkedTreeMap<String, StatisticsAdBean> beanMap = new LinkedTreeMap<>();

    /**
     * 根据 key 获取 StatisticsAdBean 实例
     *
     * @param key 键值
     */
    public StatisticsAdBean getBean(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return beanMap.get(key);
    }

    /**
     * 存储 StatisticsAdBean 实例
     *
     * @param key  键值
     * @param bean 实例
     */
    public void putBean(String key, StatisticsAdBean bean) {
        beanMap.put(key, bean);
    }

}
