// Stand-in for OtpView (com.mukesh, not served by any registry): an edit text for a code of
// itemCount characters (android:maxLength in the layout, else 4); the completion listener is called
// each time the typed code reaches that length.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private final int itemCount;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemCount = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null && s.length() == itemCount) listener.onOtpCompleted(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) { this.listener = listener; }
}
