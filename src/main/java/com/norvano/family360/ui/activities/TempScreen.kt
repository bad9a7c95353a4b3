/*
 * Shows a notice whose heading, body, button label and button behaviour come from the
 * "/importantNotice" database node, with intent extras supplying an initial body text and a
 * fallback link. onCreate sets default handlers first, then initViews subscribes to the node
 * through Presenter and replaces texts and handlers whenever data arrives. Both the skip button
 * and the "oneTimeInfo" action store false under "skinMainActivity", open MainActivity and finish
 * this screen.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.dataModels.ModelTempScreenInfo
import com.norvano.family360.databinding.TempBinding
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

class TempScreen : AppCompatActivity() {

    lateinit var ref: DatabaseReference
    var listener: ValueEventListener? = null
    lateinit var binding: TempBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, com.norvano.family360.R.layout.activity_temp_screen)
        // Without a "url" extra, the default button opens the app's store listing.
        val url =
            intent?.getStringExtra("url") ?: "https://play.google.com/store/apps/details?id=com.norvano.family360&hl=en_IN"

        val getText = intent?.getStringExtra("infoText")
        // A supplied infoText hides the heading; later database data still replaces the subtext
        // but leaves the heading hidden.
        if (getText != null) {
            binding.heading.visibility = View.GONE
            binding.subtext.text = getText
        }

        // This default handler opens url in a Custom Tab with a share item, and initViews may
        // replace it.
        binding.action.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.addDefaultShareMenuItem()
            val customTabIntent = builder.build()
            customTabIntent.launchUrl(this, Uri.parse(url))
        }

        binding.skip.setOnClickListener {
            // Calling finish() after starting MainActivity keeps the back button from returning
            // here.
            startActivity(Intent(this, MainActivity::class.java))
            Utils.putValue("skinMainActivity", false)
            finish()
        }

        // ref must be assigned before initViews subscribes to it and before onStop reads it.
        ref = References.getUrl("/importantNotice")
        initViews()
    }

    override fun onStop() {
        super.onStop()
        // The listener is detached only when one has been stored.
        if (listener != null) ref.removeEventListener(listener!!)
    }

    private fun initViews() {
        listener = Presenter.taskForContinuousData(ref, ModelTempScreenInfo::class.java)

        { info, _ ->
            if (info != null) {
                println(
                    "the response values are " + info.subText + " " + info.text + " " + info.actionText + " and " + info.skippable
                )
                binding.heading.text = info.text
                binding.subtext.text = info.subText
                binding.action.text = info.actionText
                // With richContent, the HTML-parsed subtext replaces the plain text set above. API
                // 24 and later take the mode flag, and older devices use the single-argument
                // overload.
                if (info.richContent) {
                    binding.subtext.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            info.subText,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        Html.fromHtml(info.subText)
                    }
                }
                if (info.skippable)
                    binding.skip.visibility = View.VISIBLE
                else
                    binding.skip.visibility = View.GONE

                // Any other action value keeps the previous click handler, such as the Custom Tab
                // default from onCreate.
                if (info.action == "openUrl")
                    binding.action.setOnClickListener {
                        // A null link leaves the button doing nothing.
                        if (info.link != null)
                            UserValidation.openLink(this@TempScreen, info.link!!)
                    }
                else if (info.action == "oneTimeInfo")
                    binding.action.setOnClickListener {
                        binding.skip.visibility = View.GONE
                        startActivity(
                            Intent(
                                this@TempScreen,
                                MainActivity::class.java
                            )
                        )
                        Utils.putValue("skinMainActivity", false)
                        finish()
                    }
            }
        }
    }
}
