/*
 * Adapts a TTAppDownloadListener to the Bridge interface. call takes a numeric method id and a
 * ValueSet of positional arguments, unpacks them and invokes the matching download callback. With
 * a listener present, every call then reaches the protected bh hook, which is empty here and left
 * for subclasses to override. call always returns null. values() returns the ValueSet set in the
 * constructor, which no shown method reassigns.
 */
package com.bytedance.sdk.openadsdk.pz.bh.h;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import unnamed.ValueBuilder;

public class bh implements Bridge {
    private final TTAppDownloadListener h;
    /**
     * Assigned only in the constructor and handed out unchanged by values().
     */
    private ValueSet bh;

    public bh(TTAppDownloadListener downloadListener) {
        this.h = downloadListener;
        this.bh = ValueBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
        // With no listener, call returns at once, so the bh hook is skipped as well and subclasses
        // see nothing.
        if (h == null) {
            return null;
        }

        switch (methodId) {
            case 221101:
                h.onIdle();
                break;
            case 221102:
                // Ids 221102 to 221104 share one argument layout: index 0 is total bytes, 1 is
                // current bytes, 2 is the file name and 3 is the app name.
                long totalBytes = valueSet.longValue(0);
                long currBytes = valueSet.longValue(1);
                String fileName = valueSet.objectValue(2, String.class);
                String appName = valueSet.objectValue(3, String.class);
                h.onDownloadActive(totalBytes, currBytes, fileName, appName);
                break;
            case 221103:
                long totalBytess = valueSet.longValue(0);
                long currBytess = valueSet.longValue(1);
                String fileNames = valueSet.objectValue(2, String.class);
                String appNames = valueSet.objectValue(3, String.class);
                h.onDownloadPaused(totalBytess, currBytess, fileNames, appNames);
                break;
            case 221104:
                long totalBytesss = valueSet.longValue(0);
                long currBytesss = valueSet.longValue(1);
                String fileNamess = valueSet.objectValue(2, String.class);
                String appNamess = valueSet.objectValue(3, String.class);
                h.onDownloadFailed(totalBytesss, currBytesss, fileNamess, appNamess);
                break;
            case 221105:
                // The finished event has no current byte count, so each index sits one lower than
                // in the progress events: 0 total, 1 file name, 2 app name.
                long totalBytessss = valueSet.longValue(0);
                String fileNamesss = valueSet.objectValue(1, String.class);
                String appNamesss = valueSet.objectValue(2, String.class);
                h.onDownloadFinished(totalBytessss, fileNamesss, appNamesss);
                break;
            case 221106:
                String fileNameki = valueSet.objectValue(0, String.class);
                String appNameki = valueSet.objectValue(1, String.class);
                h.onInstalled(fileNameki, appNameki);
                break;
        }
        // Ids that match no case fall through the switch and still reach the hook.
        bh(methodId, valueSet, returnType);
        return null;
    }

    protected void bh(int methodId, ValueSet valueSet, Class returnType) {

    }

    @Override
    public ValueSet values() {
        return bh;
    }
}
