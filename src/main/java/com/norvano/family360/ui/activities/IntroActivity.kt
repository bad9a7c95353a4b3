/*
 * Shows the first-launch intro slides, then hands over to the login screen and records in
 * PreferenceManager that the intro has been seen. Done and Skip both go through launchHomeScreen,
 * which clears the first-launch flag before opening LoginActivity, so later launches go straight
 * to login. A language picker maps a chosen index to a locale code and saves the choice in Utils
 * preferences. It then applies the new locale to the resources and restarts this activity so the
 * slides reload in that language.
 */
package com.norvano.family360.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.paolorotolo.appintro.AppIntro
import com.norvano.family360.R
import com.norvano.family360.other.SliderIntro.PreferenceManager
import com.norvano.family360.other.SliderIntro.SampleSlide
import com.norvano.family360.other.Utils
import java.util.Locale

class IntroActivity : AppIntro() {
    private var prefManager: PreferenceManager? = null
        var alertDialog1: AlertDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefManager = PreferenceManager(this)
        // On later launches this goes straight to login and finishes, but the slide setup below
        // still runs in this call.
        if (!prefManager!!.isFirstTimeLaunch) {
            launchHomeScreen()
            finish()
        }
        addSlide(SampleSlide.newInstance(R.layout.slide_screen1))
            addSlide(SampleSlide.newInstance(R.layout.slide_screen2))
            addSlide(SampleSlide.newInstance(R.layout.slide_screen3))
            setBarColor(Color.parseColor("#7A5BFE"))
            setSeparatorColor(Color.parseColor("#7A5BFE"))
            // The language picker shows over the first intro until a language has been chosen.
            if (prefManager!!.isFirstTimeLaunch && !Utils.getValue("ShownLanguage")) selectLanguageDialog()
        }

    override fun onDonePressed() {
        super.onDonePressed()
        launchHomeScreen()
    }

    override fun onSkipPressed(currentFragment: Fragment) {
        super.onSkipPressed(currentFragment)
        launchHomeScreen()
    }

    private fun launchHomeScreen() {
        // The flag is cleared before leaving, so the next start skips the intro.
        prefManager!!.isFirstTimeLaunch=false
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * i must be a valid index into Utils.getLanguagesList() that matches the dialog position, so
     * the stored name, code and index stay in step; lang must not be null.
     */
    fun setLocale(lang: String?, i: Int) {
        Utils.putValue("ShownLanguage", true)
        Utils.putStringValue("currentLanguage", Utils.getLanguagesList().get(i))
        Utils.putStringValue("locale", lang)
        Utils.getPrefs().edit().putInt("languageIndex", i).apply()
        val myLocale = Locale(lang!!)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // Sets the locale on the resources' Configuration and applies it with updateConfiguration,
        // so resources loaded afterwards use the new language.
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        // Restarts the intro with flags asking to clear the task and keep no history, so the
        // screen is rebuilt in the chosen language.
        val refresh = Intent(this, IntroActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(refresh)
        finish()
    }


    private fun selectLanguageDialog() {
        val singleChoiceItems = arrayOf(
            "English",
            "langue française",
            "Deutsche",
            "bahasa Indonesia",
            "हिन्दी",
            "lingua italiana",
            "日本人",
            "한국어",
            "idioma portugues",
            "русский",
            "Español",
            "ไทย",
            "Türk Dili",
            "Tiếng Việt"
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_language)

        // The saved languageIndex preselects the current choice, defaulting to 0, the first entry.
        val itemSelected = Utils.getPrefs().getInt("languageIndex", 0)
        builder.setSingleChoiceItems(singleChoiceItems, itemSelected) { dialog, selectedIndex ->
            when (selectedIndex) {
                0 -> { setLocale("en",0) }
                1 -> { setLocale("fr",1) }
                2 -> { setLocale("de",2) }
                3 -> { setLocale("in",3) }
                4 -> { setLocale("hi",4) }
                5 -> { setLocale("it",5) }
                6 -> { setLocale("ja",6) }
                7 -> { setLocale("ko",7) }
                8 -> { setLocale("pt",8) }
                9 -> { setLocale("ru",9) }
                10 -> {  setLocale("es",10) }
                11 -> {  setLocale("th",11) }
                12 -> {  setLocale("tr",12) }
                13 -> { setLocale("vi",13) }
            }
            // setLocale has already started the restart and called finish; this closes the dialog
            // itself.
            alertDialog1?.dismiss()
        }
        alertDialog1 = builder.create()
        alertDialog1?.show()
    }
}
