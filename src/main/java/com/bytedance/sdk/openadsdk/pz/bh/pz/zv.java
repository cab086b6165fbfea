/*
 * Wraps a TTCustomController as a ValueSet of ValueGetter entries keyed 262101 to 262112, or
 * returns null for a null controller. No controller method runs during building. Each entry calls
 * its controller method only when a consumer asks for it, so the answers follow the controller's
 * state at that moment. The location entry goes one level deeper: each time it is read, it turns
 * the controller's TTLocation into a fresh nested ValueSet through pz.bh.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTCustomController;

import unnamed.ValueBuilder;

public class zv {
    public static final ValueSet bh(TTCustomController customController) {
        ValueBuilder valueBuilder = ValueBuilder.create();
        if (customController == null) return null;
        valueBuilder.addObject(262101, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.isCanUseLocation();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        // Because pz.bh returns null for a null LocationProvider, this getter yields null when
        // getTTLocation does, not an empty set.
        valueBuilder.addObject(262102, new ValueSet.ValueGetter() {
            public ValueSet bh() {
                return pz.bh(customController.getTTLocation());
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262103, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.alist();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262104, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.isCanUsePhoneState();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262105, new ValueSet.ValueGetter() {
            public String bh() {
                // Identifier strings are passed on exactly as the controller returns them, null
                // included; nothing here checks or caches them.
                return customController.getDevImei();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262106, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.isCanUseWifiState();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262107, new ValueSet.ValueGetter() {
            public String bh() {
                return customController.getMacAddress();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262108, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.isCanUseWriteExternal();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262109, new ValueSet.ValueGetter() {
            public String bh() {
                return customController.getDevOaid();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262110, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.isCanUseAndroidId();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        // Id 262112 is added before 262111, so ids do not follow call order here; when editing,
        // keep each id paired with its own getter rather than renumbering by position.
        valueBuilder.addObject(262112, new ValueSet.ValueGetter() {
            public String bh() {
                return customController.getAndroidId();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        valueBuilder.addObject(262111, new ValueSet.ValueGetter() {
            public Boolean bh() {
                return customController.isCanUsePermissionRecordAudio();
            }

            @Override
            public Object get() {
                return bh();
            }
        });
        // The built set holds the getters, so customController stays reachable for as long as the
        // set does.
        return valueBuilder.build();
    }
}
