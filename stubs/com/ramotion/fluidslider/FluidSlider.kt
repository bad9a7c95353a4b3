// Stand-in for FluidSlider (com.ramotion.fluidslider, not served by any registry): a slider whose
// position (0..1) the user drags along a bar; a bubble at the position shows bubbleText, the ends show
// startText and endText. positionListener hears each drag step, endTrackingListener the release.
package com.ramotion.fluidslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class FluidSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * dp }

    var position: Float = 0.5f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    var bubbleText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var startText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var endText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var positionListener: ((Float) -> Unit)? = null
    var endTrackingListener: (() -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((56 * dp).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        paint.color = 0xff6168e7.toInt()
        canvas.drawRoundRect(0f, r - 20 * dp, width.toFloat(), r + 20 * dp, 20 * dp, 20 * dp, paint)
        paint.color = Color.WHITE
        startText?.let { canvas.drawText(it, 24 * dp, r + 4 * dp, paint) }
        endText?.let { canvas.drawText(it, width - 24 * dp - paint.measureText(it), r + 4 * dp, paint) }
        val x = 24 * dp + position * (width - 48 * dp)
        canvas.drawCircle(x, r, 18 * dp, paint)
        paint.color = Color.BLACK
        bubbleText?.let { canvas.drawText(it, x - paint.measureText(it) / 2, r + 4 * dp, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width <= 48 * dp) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                position = (event.x - 24 * dp) / (width - 48 * dp)
                positionListener?.invoke(position)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endTrackingListener?.invoke()
        }
        return true
    }
}
