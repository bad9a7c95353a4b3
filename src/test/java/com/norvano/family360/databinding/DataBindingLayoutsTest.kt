package com.norvano.family360.databinding

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvano.family360.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** The data-binding layouts (layout name to the Impl class the app's DataBinderMapperImpl gives for it). */
internal val DATA_BINDING_LAYOUTS = mapOf(
    "activity_admin_screen" to "AdminBindingImpl", "activity_child_account_setup" to "ChildAccountSetupBindingImpl",
    "activity_child_signin" to "ChildSignupBindingImpl", "activity_circle_settings" to "ManageCircleBindingImpl",
    "activity_create_or_join_circle" to "NewUserCircleBindingImpl", "activity_edit_user_info" to "EditUserInfoBindingImpl",
    "activity_full_screen" to "FullScreenNotifBindingImpl", "activity_give_free_access" to "GFABindingImpl",
    "activity_help" to "HelpScreenBindingImpl", "activity_main" to "MainScreenBindingImpl",
    "activity_premium_purchases" to "PurchasesBindingImpl", "activity_samsung_support" to "SSBindingImpl",
    "activity_see_on_map" to "HistoryBindingImpl", "activity_start_limited_trial" to "FreeTrialBindingImpl",
    "activity_subscribers_list" to "SubscribersBindingImpl", "activity_temp_screen" to "TempBindingImpl",
    "activity_track" to "TrackActivityBindingImpl", "activity_user_info_for_admin" to "UserInfoBindingImpl",
    "activity_xiaomi_support" to "XSBindingImpl", "edit_my_place" to "EditPlaceBindingImpl",
    "fragment_circle_map" to "MapBindingImpl", "fragment_safety" to "SafetyBindingImpl",
    "fragment_tab_places_list" to "PlaceListBindingImpl", "subscriptions" to "SubscriptionBindingImpl",
)

/** An activity in the app theme: its inflater also creates the maps' <fragment>s. */
internal fun themedActivity(): AppCompatActivity =
    Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest(private val layout: String, private val impl: String) {
    companion object {
        @JvmStatic @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts() = DATA_BINDING_LAYOUTS.map { arrayOf(it.key, it.value) }
    }

    @Test fun inflatesItsImplWithEveryViewBound() {
        val activity = themedActivity()
        val id = R.layout::class.java.getField(layout).getInt(null)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, FrameLayout(activity), false)
        assertEquals(impl, binding.javaClass.simpleName)
        var c: Class<*> = binding.javaClass
        while (c != ViewDataBinding::class.java) {
            c.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }.forEach {
                it.isAccessible = true
                assertNotNull("${c.simpleName}.${it.name}", it.get(binding))
            }
            c = c.superclass
        }
    }
}
