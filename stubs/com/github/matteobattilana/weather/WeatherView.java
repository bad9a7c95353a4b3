// Stand-in for WeatherView (com.github.matteobattilana.weather, not served by any registry): an
// overlay for weather effects; the app sets none, so it draws nothing.
package com.github.matteobattilana.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WeatherView extends View {
    public WeatherView(Context context, AttributeSet attrs) { super(context, attrs); }
}
