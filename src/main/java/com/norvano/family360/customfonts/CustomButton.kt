package com.norvano.family360.customfonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.norvano.family360.R

/** Button in the app's regular typeface (res/font/sofia_regular). */
class CustomButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.sofia_regular)
    }
}
