/*
 * Builds the list of device, user, attribution and environment entries shown on a debug screen.
 * Each entry is a DebugModelItem made by DebugModelItemCopyFac from a title and a value.
 * createItem covers the fixed-value case, while several entries use their own ISettingCopy so the
 * value is worked out inside defaultValue. Most values are read once in buildModel from AdCore,
 * Machine, NetUtil and the attribution manager. They are then appended to one DebugModel in a set
 * order, which is returned to the caller.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.ActivateResult;
import unnamed.AttributionManager;

class InformationDisplay {

    /**
     * Note the argument order: the first argument is the value returned by defaultValue, and the
     * second is the title returned by showTitle. Both strings are captured when the item is made,
     * so the entry shows them as they were at that moment.
     */
    private static DebugModelItem createItem(String childInfo, String parentInfo) {
        DebugModelItem item = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return parentInfo;
            }

            @Override
            public String defaultValue() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return childInfo;
            }
        });
        for (int i = 0; i < 10; i++) {
        }
        return item;
    }

    static DebugModel buildModel(Activity activity) {
        //市场
        DebugModelItem itemMarket = createItem(AdCore.getChannelOrDefault(),CipherHelper.decrypt(""));

        //设备号
        String deviceId;
        // Only the title depends on this check, which compares getAndroidId with
        // getDeviceAndroidId. The value shown below is always getAndroidId.
        if (Machine.getAndroidId(AdCore.getApplication()).equals(Machine.getDeviceAndroidId(AdCore.getApplication()))) {
            deviceId = CipherHelper.decrypt("");
        } else {
            deviceId = CipherHelper.decrypt("");
        }
        DebugModelItem itemDeviceId = createItem(Machine.getAndroidId(AdCore.getApplication()), deviceId);

        // Unlike the createItem entries, this value is looked up inside defaultValue. It reflects
        // the user service each time it is asked for, not the state when the model was built.
        DebugModelItem itemUserId = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return CipherHelper.decrypt("");
            }

            @Override
            public String defaultValue() {
                WxUserLoginResult userInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
                if (userInfo == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                    return CipherHelper.decrypt("");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                // With a user result, the value is the current IP and the current city joined by a
                // newline, so it shows on two lines; without one, a fallback text is returned
                // above.
                return String.format("%s\n%s", userInfo.getCurrentIp(), userInfo.getCurrentCity());
            }
        });

        //OAID
        DebugModelItem itemOaid = createItem(AdCore.getMdidInfo().getOaid(), CipherHelper.decrypt(""));

        //CDid
        DebugModelItem itemCdid = createItem(AdCore.getMdidInfo().getCdid(), CipherHelper.decrypt(""));

        // The token entry is created with an empty value.
        DebugModelItem itemUserToken = createItem("", CipherHelper.decrypt(""));

        //RequestHead
        DebugModelItem itemRequestHead = createItem(AdCore.buildHeadJson(activity), CipherHelper.decrypt(""));

        // The attribution result is read once here and shared by the three entries below. Each of
        // them falls back to a fixed text when the result is null, so a missing attribution never
        // causes a null dereference.
        ActivateResult deviceActivateBean = AttributionManager.getInstance().getAttributionResult();

        //激活信息 - 激活次数
        DebugModelItem itemActivateCount = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return CipherHelper.decrypt("");
            }

            @Override
            public String defaultValue() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return deviceActivateBean == null ? CipherHelper.decrypt("") : String.valueOf(deviceActivateBean.activateCount);
            }
        });

        //激活信息 - AttributionSettings
        DebugModelItem itemAttributionSetting = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return CipherHelper.decrypt("");
            }

            @Override
            public String defaultValue() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return deviceActivateBean == null ? CipherHelper.decrypt("") : deviceActivateBean.attributionJson;
            }
        });

        //激活信息 - 激活ID
        DebugModelItem itemActivateId = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return CipherHelper.decrypt("");
            }

            @Override
            public String defaultValue() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return deviceActivateBean == null ? CipherHelper.decrypt("") : deviceActivateBean.activateId;
            }
        });

        //访问用户数量
        DebugModelItem itemAppUserCount = createItem(String.valueOf(AdCore.getMustangUserNum()), CipherHelper.decrypt(""));

        // The prdid is passed through AdCore.processInput before display rather than shown as
        // returned by getPrdid.
        DebugModelItem itemPrdid = createItem(AdCore.processInput(AdCore.getPrdid()), CipherHelper.decrypt(""));

        //是否正在连接 Vpn
        DebugModelItem itemIsUseVpn = createItem(NetUtil.isVPN() ? CipherHelper.decrypt("") : CipherHelper.decrypt(""), CipherHelper.decrypt(""));


        //是否开启了开发者模式
        DebugModelItem itemIsOpenDevelopmentSettings = createItem(Machine.isOpenDevelopmentSettings(AdCore.getApplication()) ? CipherHelper.decrypt("") : CipherHelper.decrypt("") , CipherHelper.decrypt(""));

        //是否开启了USB调试
        DebugModelItem itemIsOpenUsbDebug = createItem(Machine.isOpenUsbDebug(AdCore.getApplication()) ? CipherHelper.decrypt("") : CipherHelper.decrypt("") , CipherHelper.decrypt(""));

        //获取经纬度信息
        double[] lonlat = Machine.getLocation(AdCore.getApplication());
        String lonlatStr;
        // The location array may be null, in which case a fallback text is used. Otherwise its
        // first two elements are joined with a separator, so a non-null array must hold at least
        // two values.
        if (lonlat != null) {
            lonlatStr = lonlat[0] + CipherHelper.decrypt("") + lonlat[1];
        } else {
            lonlatStr = CipherHelper.decrypt("");
        }
        DebugModelItem itemLonlat = createItem(lonlatStr, CipherHelper.decrypt(""));

        // Entries are appended in this order, which differs from the order they were created in;
        // for example, the market entry, built first, is appended sixth, after the token.
        DebugModel model = DebugModel.newDebugModel(activity, CipherHelper.decrypt(""))
                .appendItem(itemDeviceId)
                .appendItem(itemUserId)
                .appendItem(itemOaid)
                .appendItem(itemCdid)
                .appendItem(itemUserToken)
                .appendItem(itemMarket)
                .appendItem(itemRequestHead)
                .appendItem(itemActivateCount)
                .appendItem(itemAttributionSetting)
                .appendItem(itemActivateId)
                .appendItem(itemAppUserCount)
                .appendItem(itemPrdid)
                .appendItem(itemIsUseVpn)
                .appendItem(itemIsOpenDevelopmentSettings)
                .appendItem(itemIsOpenUsbDebug)
                .appendItem(itemLonlat);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
        return model;
    }
}
