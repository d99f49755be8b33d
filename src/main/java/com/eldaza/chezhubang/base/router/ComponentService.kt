package com.eldaza.chezhubang.base.router

import android.content.Context
import com.eldaza.chezhubang.android.base.router.RxComponentCaller
import com.eldaza.chezhubang.base.router.caller.AppCaller
import com.eldaza.chezhubang.base.router.caller.PayCaller
import com.eldaza.chezhubang.base.router.caller.PromotionsCaller
import com.eldaza.chezhubang.base.router.caller.UserCaller

object ComponentService {

    /**
     * 获取注解过得组件
     * @param context Context
     * @return UserCaller
     */
    fun providerUserCaller(context: Context): UserCaller {
        // A new RxComponentCaller is built on every call; this object keeps no caller between
        // calls.
        return RxComponentCaller(context).create(UserCaller::class.java)
    }

    /**
     * 获取注解过得组件
     * @param context Context
     * @return AppCaller
     */
    fun providerAppCaller(context: Context): AppCaller {
        return RxComponentCaller(context).create(AppCaller::class.java)
    }

    /**
     * 获取促销模块caller
     * @param context Context
     * @return PromotionsCaller
     */
    fun providerPromotionsCaller(context: Context): PromotionsCaller {
        return RxComponentCaller(context).create(PromotionsCaller::class.java)
    }

    /**
     * 获取支付模块caller
     * @param context Context
     * @return PayCaller
     */
    fun getPayCaller(context: Context?): PayCaller{
        // Unlike the provider methods, this accepts a nullable context and passes it to
        // RxComponentCaller unchanged.
        return RxComponentCaller(context).create(PayCaller::class.java);
    }

    /**
     * 获取促销模块caller
     * @param context Context
     * @return PromotionsCaller
     */
    fun getPromotionsCaller(context: Context?): PromotionsCaller {
        // Returns the same caller type as providerPromotionsCaller, but accepts a nullable
        // context.
        return RxComponentCaller(context).create(PromotionsCaller::class.java);
    }

}
