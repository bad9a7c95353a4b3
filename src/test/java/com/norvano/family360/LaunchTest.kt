package com.norvano.family360

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvano.family360.ui.activities.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: the app starts as Android starts it (the Application named in the manifest, then the activity of the
 * launcher intent), prints the texts on screen and saves a screenshot:
 * mvn -B test -Dtest=LaunchTest [-Dscreenshot=/abs/path.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchTest {
    @Test fun launch() {
        val ctx = RuntimeEnvironment.getApplication()
        println("application: ${ctx.javaClass.name}")
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName) ?: error("no MAIN/LAUNCHER activity")
        val name = intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val root = activity.window.decorView
        println("launched $name; texts on screen:")
        val texts = texts(root)
        texts.forEach { println("  $it") }
        assertEquals(IntroActivity::class.java.name, name)
        assertFalse("the launcher finished", activity.isFinishing)
        assertTrue("the intro's text is not on screen", ctx.getString(R.string.slide1) in texts)
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("screenshot", "target/screenshots/launcher.png")).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot (${root.width}x${root.height}): $out")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
