// Stand-in for the drama SDK's factory (com.bytedance.sdk.dp): drama queries answered from the dramas it was given.
package com.bytedance.sdk.dp;

import com.bytedance.sdk.dp.stub.DramaDetailWidget;
import com.bytedance.sdk.dp.stub.DramaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IDPWidgetFactory {

    public interface DramaCallback {
        void onSuccess(List<DPDrama> dramas, Map<String, Object> extra);

        void onError(int code, String msg);
    }

    /** The detail widget: a page playing the drama's episode from its index. */
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DramaDetailWidget(params);
    }

    /** Page (from 1) of the dramas the SDK holds, limit a page. */
    public void requestAllDrama(int page, int limit, DramaCallback callback) {
        List<DPDrama> all = DramaSource.dramas();
        // Pages DramaSource, not the drama server: page 2 with limit 10 over 25 dramas yields
        // indexes 10 to 19, and pages past the end yield none.
        int from = Math.max(0, (page - 1) * limit);
        callback.onSuccess(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()))), null);
    }

    /** The held dramas whose ids are asked for, in the order asked. */
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        List<DPDrama> found = new ArrayList<>();
        for (Long id : ids) {
            for (DPDrama drama : DramaSource.dramas()) {
                if (drama.id == id) found.add(drama);
            }
        }
        callback.onSuccess(found, null);
    }
}
