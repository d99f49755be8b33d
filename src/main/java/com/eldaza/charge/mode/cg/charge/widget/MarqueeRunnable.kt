package com.eldaza.charge.mode.cg.charge.widget

import kotlin.jvm.internal.Ref

class MarqueeRunnable(
    private val view: MarqueeTextView,
    private val moveWidth: Ref.IntRef,
    private val measureWidth: Ref.FloatRef
) : Runnable {

    override fun run() {
        // Shared counter; each tick scrolls 3 px and re-posts after 25 ms, about 120 px per
        // second.
        moveWidth.element += 3
        view.scrollBy(3, 0)
        if (moveWidth.element >= measureWidth.element) {
            // Reached the end: jump back to the start and pause before scrolling again
            view.postDelayed({
                moveWidth.element = 0
                view.scrollTo(0, 0)
                // The loop never ends on its own; it stops only when its posted callbacks are
                // removed.
                view.postDelayed(this, 300)
            }, 25)
        } else {
            view.postDelayed(this, 25)
        }
    }
}
