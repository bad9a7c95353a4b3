package com.norvano.family360.customfonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.norvano.family360.R

/** RadioButton in the app's regular typeface (res/font/sofia_regular). */
class CustomRadioButtons(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.sofia_regular)
    }
}
