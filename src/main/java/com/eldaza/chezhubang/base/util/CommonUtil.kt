/*
 * Joins scan results into one comma-separated string, and builds an identifier from a random
 * number, the stored user id and the current time.
 */
package com.eldaza.chezhubang.base.util

import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import kotlin.random.Random

object CommonUtil {

    /**
     * 拼接字符串
     */
    fun combineString(scanResult: List<String>): String{
        var combineStr = ""
        for((index, element) in scanResult.withIndex()){
            // A comma follows each element except the last one, so [a, b] gives "a,b".
            combineStr += if(index != scanResult.lastIndex){
                "$element,"
            } else {
                element
            }
        }
        return combineStr
    }

    fun uniqueIdentifier(): String {
        val uuid = Random.nextInt(0, 100000)
        val userId = MMKVManager.getInstance().userId
        val time = System.currentTimeMillis()
        return "$uuid$userId$time"
    }

}
