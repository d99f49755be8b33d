package com.eldaza.charge.mode.cg.user.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * The camera's crop frame: dims the screen around a document-shaped window (ID-card proportions,
 * centred) and gives that window as displayRect, in view pixels.
 */
class RectImage(context: Context) : View(context) {
    private val shade = Paint().apply { color = Color.parseColor("#99000000") }
    private val border = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 4f }

    var displayRect: RectF? = null
        private set

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val width = w * 0.85f
        val height = width / 1.58f
        displayRect = RectF((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val rect = displayRect ?: return
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(rect, Path.Direction.CW)
        }
        canvas.drawPath(outside, shade)
        canvas.drawRect(rect, border)
    }
}
