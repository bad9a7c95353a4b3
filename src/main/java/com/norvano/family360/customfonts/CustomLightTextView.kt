package com.norvano.family360.customfonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.norvano.family360.R

/** TextView in the app's regular typeface (res/font/sofia_regular). */
class CustomLightTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.sofia_regular)
    }
}
