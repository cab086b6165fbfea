// Stand-in's content: the dramas the drama SDK stand-in answers with, as a run hands them to it (none until then).
package com.bytedance.sdk.dp.stub;

import com.bytedance.sdk.dp.DPDrama;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DramaSource {
    private static final List<DPDrama> DRAMAS = new CopyOnWriteArrayList<>();

    private DramaSource() {
    }

    public static void give(List<DPDrama> dramas) {
        DRAMAS.addAll(dramas);
    }

    public static void clear() {
        DRAMAS.clear();
    }

    public static List<DPDrama> dramas() {
        return new ArrayList<>(DRAMAS);
    }
}
