/*
 * ARouter provider that shows the shared winning and sign-in dialogs, each tied to the ad path
 * that triggered it.
 */
package com.xm.ark.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 中奖、签到等通用弹窗
 */
public interface ISupportService extends IProvider {

    /**
     * Overload that takes only a module description instead of a full dialog bean.
     */
    void showGeneralWinningDialog(String moduleDesc, SceneAdPath adPath);

    void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, SceneAdPath adPath);

    void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, SceneAdPath adPath);

    void showSignInDialog(SignInDialogBean dialogBean, SceneAdPath adPath);
}
