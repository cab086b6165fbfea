/*
 * Builds a debug-tool page for trying out ad display by ad id. It offers three editable items: one
 * opens a splash test screen, one opens a feed test dialog screen, and one loads and shows an ad
 * directly. A fourth, copyable item exposes the debug log of the most recent direct load. The
 * constructor only creates the items, and show2 puts them on the page and launches it, so
 * construction must come first. The adWorker field links the ad-id item to the copy item: each
 * ad-id submission replaces it, its load callbacks refresh the copy item, and the copy item reads
 * its log.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.DebugToolUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 *  @Description AdShow总功能测试，对外提供入口
 **/
class AdShowDebug {

    /**
     * Kept for the toasts raised by the ad callbacks and for launching the feed test screen, so it
     * must outlive any ad load started from this page.
     */
    private Activity activity;

    private DebugModelItem splashItem;                      //开屏测试选项
    private DebugModelItem feedItem;                      //feed测试选项
    private DebugModelItem adItem;                          //广告测试选项

    /**
     * Assigned last in the constructor, after the ad-id item whose callbacks use it; those
     * callbacks only run after a load is started, by which time the field is set.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;   //广告加载日志拷贝选项

    /**
     * Null until the first ad id is submitted, then replaced on each submission. The copy item
     * therefore reports only the newest worker's log, and earlier workers are no longer referenced
     * here.
     */
    private AdWorker adWorker;                                          //广告请求操作Woker

    /**
     * Only creates the four items. Nothing is shown until show2 is called, and the same item
     * instances are reused on every show2 call.
     */
    AdShowDebug(Activity activity){
        this.activity = activity;
        /**
         * 开屏测试
         */
        splashItem = new DebugModelItemEditFac()
                .create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        for (int i = 0; i < 10; i++) {}
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        String value = CipherHelper.decrypt("");
                        for (int i = 0; i < 10; i++) {}
                        return value;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newAdId) {
                        try {
                            SplashTestActivity.start(context, newAdId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                            return false;
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return true;
                    }
                });
        /**
         * 广告ID测试
         */
        adItem = new DebugModelItemEditFac()
                .create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        for (int i = 0; i < 10; i++) {}
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        String value = CipherHelper.decrypt("");
                        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return value;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newAdId) {
                        try {
                            // The worker is created with the application context and written to
                            // the field before reloadAd, so the listener's own adWorker reference
                            // and the copy item both see this worker once callbacks arrive. An
                            // exception from construction or from reloadAd lands in the catch and
                            // yields false.
                            adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(newAdId), null, new SimpleAdListener(){
                                @Override
                                public void onAdFailed(String errorMsg) {
                                    super.onAdFailed(errorMsg);
                                    // Shows a label from CipherHelper followed by the failure
                                    // message. The copy item is then refreshed so the failed
                                    // attempt's log can be copied at once.
                                    Toast.makeText(activity, CipherHelper.decrypt("") + errorMsg, Toast.LENGTH_SHORT).show();
                                    copyItem.getUpdateListener().update();
                                    for (int i = 0; i < 10; i++) {}
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    // Shows the loaded ad on whichever activity is on top of the
                                    // stack at load time, which need not be the stored activity.
                                    // The copy item is refreshed after the show call.
                                    adWorker.showAdInActivity(ActivityUtils.getTopActivity());
                                    copyItem.getUpdateListener().update();
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println(CipherHelper.decrypt(""));
                                    }
                                }

                                @Override
                                public void onAdShowFailed() {
                                    super.onAdShowFailed();
                                    // A show failure only raises a toast and does not refresh the
                                    // copy item. The log text stays as it was after the load
                                    // succeeded.
                                    Toast.makeText(activity, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show();
                                    if (Math.floorDiv(12, 10) < 0) {
                                        System.out.println(CipherHelper.decrypt(""));
                                    }
                                }
                            });
                            // Starts loading and returns. Success or failure is reported later
                            // through the listener, so true here means only that the request was
                            // issued without throwing.
                            adWorker.reloadAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                            return false;
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return true;
                    }
                });
        /**
         * 信息流测试
         */
        feedItem = new DebugModelItemEditFac()
                .create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        String value = CipherHelper.decrypt("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return value;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newAdId) {
                        try {
                            // Unlike the splash item, this launch uses the stored activity and
                            // ignores the passed context. As with the splash item, an exception is
                            // printed and gives false.
                            FeedTestDialogActivity.start(activity, newAdId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                            return false;
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return true;
                    }
                });

        /**
         * 拷贝加载广告结果测试
         */
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        // The text is read from the current worker on each call. Before any ad id
                        // has been submitted there is no worker, so the item falls back to an
                        // empty string.
                        if (adWorker!=null){
                            String logContent = adWorker.getDebugLog();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                            return logContent;
                        }else {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(CipherHelper.decrypt(""));
                            }
                            return "";
                        }
                    }
                });
    }

    /**
     * Goes through DebugToolUtils.clearAndGet, adds one model holding the items in the order
     * splash, feed, ad, copy, and launches the tool. Calling it again reuses the same items, so
     * adWorker and its log carry over between launches.
     */
    public void show2() {
        DebugToolUtils.clearAndGet(Utils.getApp())
                .addModel(
                        DebugModel.newDebugModel(Utils.getApp(), CipherHelper.decrypt("")
                        )
                                .appendItem(splashItem)
                                .appendItem(feedItem)
                                .appendItem(adItem)
                                .appendItem(copyItem)
                )
                .launch();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
