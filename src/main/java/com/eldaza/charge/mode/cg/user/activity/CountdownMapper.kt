package com.eldaza.charge.mode.cg.user.activity

import rx.functions.Func1

/**
 * Maps the elapsed ticks to the seconds remaining in the countdown.
 */
internal class CountdownMapper internal constructor(private val count: Int) : Func1<Any?, Long?> {

    fun call(tick: Long): Long {
        // With count 60, tick 0 gives 60 and tick 59 gives 1 remaining.
        return (count - tick
                )
    }

    override fun call(tick: Any?): Long {
        return call((tick as Number).toLong())
    }
}
