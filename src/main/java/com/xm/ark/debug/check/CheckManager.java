/*
 * Runs an integration check for the SDK and keeps the outcome in one shared list. check clears the
 * list and adds informational rows tagged CODE_INFO. It then adds one row per test, with CODE_OK
 * on success or the test's own failure code. getResults filters out passes and info rows, while
 * getResultList returns a copy of everything. All three methods are synchronized on the singleton,
 * so a reader never sees a half-built list.
 */
package com.xm.ark.debug.check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdSourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SDK 接入检查：初始化、产品 ID、清单权限，以及应用与广告源信息
 */
public class CheckManager {

    static final int CODE_OK = 0;
    private static final int CODE_NOT_INITIALIZED = 1;
    private static final int CODE_NO_PRDID = 2;
    private static final int CODE_PERMISSION_MISSING = 3;
    /**
     * MIN_VALUE marks rows that are shown but never counted as failures; it cannot clash with the
     * small positive failure codes.
     */
    private static final int CODE_INFO = Integer.MIN_VALUE;

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE
    };

    private static final CheckManager INSTANCE = new CheckManager();

    private final List<CheckResult> results = new ArrayList<>();

    private CheckManager() {
    }

    public static CheckManager getInstance() {
        return INSTANCE;
    }

    public synchronized void check(Context context) {
        results.clear();
        // Info rows go first, so getResultList lists package, channel and sources ahead of the
        // test outcomes.
        results.add(new CheckResult(CODE_INFO, "package", context.getPackageName()));
        results.add(new CheckResult(CODE_INFO, "channel", AdCore.getChannelOrDefault()));
        // Loaded source names are requested only once the SDK is ready, so this row is absent when
        // the SDK is not initialized.
        if (AdCore.isSdkReady()) {
            results.add(new CheckResult(CODE_INFO, "ad sources",
                    TextUtils.join(",", AdSourceManager.requireInstance().getLoadedSourceNames())));
        }

        add(AdCore.isSdkReady(), CODE_NOT_INITIALIZED, "init", "AdCore.init");
        // The product ID itself is the row content, so a failed row shows the null or empty value.
        add(!TextUtils.isEmpty(AdCore.getPrdid()), CODE_NO_PRDID, "prdid", AdCore.getPrdid());
        List<String> declared = declaredPermissions(context);
        // Each required permission gets its own row; for example, if only INTERNET is declared,
        // three CODE_PERMISSION_MISSING rows result.
        for (String permission : REQUIRED_PERMISSIONS) {
            add(declared.contains(permission), CODE_PERMISSION_MISSING, "permission", permission);
        }
    }

    private void add(boolean passed, int failCode, String title, String content) {
        results.add(new CheckResult(passed ? CODE_OK : failCode, title, content));
    }

    private static List<String> declaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none; that case and a
            // missing package both give an empty list, which fails every permission test.
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * 未通过的检查
     */
    public synchronized List<CheckResult> getResults() {
        List<CheckResult> failed = new ArrayList<>();
        for (CheckResult result : results) {
            if (result.code != CODE_OK && result.code != CODE_INFO) {
                failed.add(result);
            }
        }
        return failed;
    }

    /**
     * 全部检查结果与信息
     */
    public synchronized List<CheckResult> getResultList() {
        // Returns a copy, so callers can keep or change it while a later check rebuilds the list.
        return new ArrayList<>(results);
    }
}
