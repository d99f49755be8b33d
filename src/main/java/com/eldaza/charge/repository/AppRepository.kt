package com.eldaza.charge.repository

import com.eldaza.charge.mode.cg.user.ui.mine.LimitTask
import com.eldaza.chezhubang.base.entity.UpGrade
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.welrador.apt.UserServiceApiImpl
import rx.Observable

/** The main screen's data: the latest app version and the user's limited-time task, from the older API. */
class AppRepository {

    /** type 1: the Android app. */
    fun appUpgrade(): Observable<UpGrade> =
        UserServiceApiImpl.getUpGrade("1").map { JsonUtils.fromJson(JsonUtils.toJson(it), UpGrade::class.java) }

    fun limitTask(): Observable<LimitTask> = UserServiceApiImpl.limitTask(false)
}
