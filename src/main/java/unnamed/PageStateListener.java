package unnamed;

/**
 * 页面切换监听器
 */
public interface PageStateListener {

    /**
     * 页面重置
     */
    void onPageReset();

    /**
     * 页面开始滑动
     */
    void onPageStart();

    /**
     * 页面已经选定
     */
    void onPageEnd();

    /**
     * @param state value 空闲  拖动  动画
     */
    void onPageScrollStateChanged(int state);

    /**
     * 正在滑动
     *
     * @param position             正在滑动的页面位置
     * @param positionOffset       正在滑动页面位移的百分比
     * @param positionOffsetPixels 正在滑动页面位移的像素长度
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 页面已经选定
     *
     * @param position 已经选定的页面位置
     */
    void onPageSelected(int position);
}
