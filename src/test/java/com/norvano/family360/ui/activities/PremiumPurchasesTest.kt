package com.norvano.family360.ui.activities

import android.content.Intent
import com.android.billingclient.api.PlayTestAccount
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSubscription
import com.norvano.family360.idle
import com.norvano.family360.other.Utils
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumPurchasesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): PremiumPurchases {
        val screen = Robolectric.buildActivity(PremiumPurchases::class.java, Intent(app, PremiumPurchases::class.java)).setup().get()
        idle()
        return screen
    }

    @Test fun buyingAnswersUnpaidAndUnlocksNothing() {
        PlayTestAccount.reset(canPay = false)
        val uid = signIn("Ann Lee", "ann@example.com")
        val screen = open()
        val plans = screen.binding.rvSelectPlan
        assertEquals(4, plans.adapter!!.itemCount)
        plans.measure(0, 0); plans.layout(0, 0, 1000, 4000)
        assertEquals("US$5.99", plans.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.widget.TextView>(R.id.tvPremium).text)

        screen.binding.action.performClick()
        idle()
        assertEquals(app.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast())
        assertFalse(Utils.premiumUser())
        assertFalse(FirebaseDatabase.getInstance().reference.child("Subscriptions/$uid").get().result.exists())
        assertEquals(app.getString(R.string.get_premium), screen.binding.action.text)
    }

    @Test fun aPaidPurchaseIsKeptAndRestoreFindsItOnANewPhone() {
        PlayTestAccount.reset(canPay = true)
        val uid = signIn("Ann Lee", "ann@example.com")
        val screen = open()
        screen.binding.rvSelectPlan.measure(0, 0); screen.binding.rvSelectPlan.layout(0, 0, 1000, 4000)
        screen.binding.rvSelectPlan.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.binding.action.performClick()
        idle()
        val sub = FirebaseDatabase.getInstance().reference.child("Subscriptions/$uid").get().result.getValue(ModelSubscription::class.java)!!
        assertEquals("monthly_family_premium_membership_family360", sub.productIdentifier)
        assertEquals(SubscriptionTypes.monthlyFamilyPack.name, sub.packType)
        assertTrue(Utils.premiumUser())

        // the manage button now opens the members' list
        screen.binding.action.performClick()
        assertEquals(ManagePremium::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // a new phone (nothing saved on it): restore finds the purchase in the Play account
        Utils.getPrefs().edit().clear().commit()
        val again = open()
        again.binding.restoreSubscription.performClick()
        idle()
        assertTrue(Utils.premiumUser())
        assertEquals(app.getString(R.string.manage_premium), again.binding.action.text)
    }
}
