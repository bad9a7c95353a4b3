package com.norvano.family360.customfonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.norvano.family360.R

/** EditText in the app's bold typeface (res/font/sofia_bold). */
class CustomBoldEdittext(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.sofia_bold)
    }
}
