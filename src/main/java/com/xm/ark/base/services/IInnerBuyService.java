/*
 * ARouter provider for in-app purchase that combines the provider lifecycle with the user id
 * accessors. EmptyService is used when no implementation is registered.
 */
package com.xm.ark.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.xm.ark.base.services.function.FunctionInnerBuy;

/**
 * 内购服务
 */
public interface IInnerBuyService extends IProvider, FunctionInnerBuy {

    /**
     * 没有内购模块时使用：只记住设置的用户 id
     */
    class EmptyService implements IInnerBuyService {

        /**
         * Held only in memory, so the id is lost along with the instance.
         */
        private String userId;

        @Override
        public void init(android.content.Context context) {
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
