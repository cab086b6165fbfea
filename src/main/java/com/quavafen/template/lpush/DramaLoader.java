/*
 * Fetches the follow config through FollowModel and passes only its recommended dramas on. Any
 * failure, including an empty response, reaches onFailed with the message dropped.
 */
package com.quavafen.template.lpush;

import com.quavafen.template.module.follow.FollowModel;
import com.quavafen.template.module.newuser.bean.DramaConfigBean;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * 推送用的短剧：追剧配置里的推荐剧
 */
public class DramaLoader {

    public interface DramaLoadCallback {
        void onLoaded(ArrayList<DramaConfigBean.Drama> list);

        void onFailed();
    }

    public static void load(DramaLoadCallback callback) {
        FollowModel.INSTANCE.fetchConfig(config -> {
            callback.onLoaded(config.getRecommendDramaList());
            // Kotlin function types expect Unit back, so each Java lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        }, message -> {
            callback.onFailed();
            return Unit.INSTANCE;
        });
    }
}
