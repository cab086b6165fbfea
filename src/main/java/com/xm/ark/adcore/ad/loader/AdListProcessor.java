package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.controller.ResultCallback;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 广告列表处理器接口
 * <p>
 * 对广告列表进行过滤、排序等处理操作
 */
interface AdListProcessor {

    /**
     * 按广告位过滤广告列表
     *
     * @param adLoaders 当前广告位对应的广告源列表
     * @return 过滤后的广告源列表
     */
    List<LoadCandidate> filterByPosition(List<LoadCandidate> adLoaders);

    /**
     * 过滤无效的广告源
     *
     * @param adLoaders 当前广告位对应的广告源列表
     * @return 过滤后的广告源列表
     */
    List<LoadCandidate> filterValid(List<LoadCandidate> adLoaders);

    /**
     * 根据Comparator对广告列表进行排序
     *
     * @param adLoaders  广告列表
     * @param comparator 比较器
     * @return 排序后的广告列表
     */
    List<LoadCandidate> sortCandidates(List<LoadCandidate> adLoaders, Comparator<LoadCandidate> comparator);

    /**
     * 获取广告列表
     *
     * @return 广告列表
     */
    List<LoadCandidate> getAll();

    /**
     * 初始化处理器
     *
     * @param label    标识
     * @param tag      日志标签
     */
    void setPosition(String label, String tag);

    /**
     * 获取广告列表
     *
     * @param listResponseConsumer 回调，返回获取到的广告列表
     */
    void fetchAds(ResultCallback<List<LoadCandidate>> listResponseConsumer);

    /**
     * 配置广告位参数
     *
     * @param model 广告位配置
     */
    void configure(PositionConfigBean model);
}
