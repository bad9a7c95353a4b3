package com.norvano.family360.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingLayoutsTest(private val name: String) {
    companion object {
        /** Every binding class in databinding/ that is not one of the data-binding pairs. */
        @JvmStatic @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            val dataBinding = DATA_BINDING_LAYOUTS.values.flatMap { listOf(it, it.removeSuffix("Impl")) }.toSet()
            val dir = File(ActivityAboutMeBinding::class.java.getResource("ActivityAboutMeBinding.class")!!.toURI()).parentFile
            return dir.list()!!.map { it.removeSuffix(".class") }
                .filter { it.endsWith("Binding") && it !in dataBinding }.sorted().map { arrayOf<Any>(it) }
        }
    }

    /** inflate() ends in bind(), which throws "Missing required view with ID" for a view the layout lacks. */
    @Test fun bindsEveryView() {
        val activity = themedActivity()
        val binding = Class.forName("com.norvano.family360.databinding.$name")
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
        assertNotNull(binding.root)
    }
}
