/*
 * The premium screen: the plans on sale in Google Play (the four packs of SubscriptionTypes), the
 * trial days left, buying the selected plan through Play Billing, and restoring a purchase made
 * before (also "I have a family pack"). A paid purchase is kept as the user's subscription
 * (Subscriptions/<uid>, as the admin's manual grants are), acknowledged, and marks the user
 * premium; a premium user's main button opens ManagePremium instead.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.adaptors.PremiumAdapter
import com.norvano.family360.dataModels.ModelSubscription
import com.norvano.family360.dataModels.PremiumModel
import com.norvano.family360.databinding.PurchasesBinding
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import java.util.concurrent.TimeUnit

class PremiumPurchases : AppCompatActivity(), PurchasesUpdatedListener, PremiumAdapter.PremiumOptionSelected {

    lateinit var binding: PurchasesBinding
    lateinit var billingClient: BillingClient
    private val models = ArrayList<PremiumModel>()
    private var selected: SkuDetails? = null

    companion object {
        /** The product of each pack (in SubscriptionTypes order) and the days it lasts, as the admin grants them. */
        val productIds = listOf("monthly_family_premium_membership_family360", "half_yearly_subscription_family360", "remove_ads_f60", "yearly_premium_subscription")
        val packDays = listOf(30L, 183L, 30L, 365L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_purchases)
        binding.back.setOnClickListener { finish() }
        binding.imgBack.setOnClickListener { finish() }
        binding.contactSupport.setOnClickListener { Utils.sendSupportEmail(this, "Query with premium purchase") }
        binding.cancelSubscription.setOnClickListener { UserValidation.openLink(this, "https://play.google.com/store/account/subscriptions") }
        binding.restoreSubscription.setOnClickListener { restore() }
        binding.checkFamilyPack.setOnClickListener { restore() }
        binding.rvSelectPlan.layoutManager = LinearLayoutManager(this)
        binding.rvSelectPlan.adapter = PremiumAdapter(this, models).also { it.setOnPremiumOptionSelected(this) }
        binding.action.setOnClickListener {
            if (Utils.premiumUser()) startActivity(Intent(this, ManagePremium::class.java))
            else selected?.let { billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(it).build()) }
        }
        showStatus()
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) showPlans()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }

    /** Premium users see their plan and the way to share it; free users the days left in their trial. */
    private fun showStatus() {
        val premium = Utils.premiumUser()
        binding.action.text = getString(if (premium) R.string.manage_premium else R.string.get_premium)
        val trialEnd = Utils.getLongValue("freeTrialCountdownStartTime")
        val daysLeft = TimeUnit.MILLISECONDS.toDays(trialEnd - System.currentTimeMillis()).coerceAtLeast(0)
        val inTrial = !premium && trialEnd > 10000
        binding.label.visibility = if (inTrial) View.VISIBLE else View.GONE
        binding.progressLine.visibility = if (inTrial) View.VISIBLE else View.GONE
        binding.daysLeft.text = if (inTrial) daysLeft.toString() else getString(R.string.premium)
        binding.progressLine.progress = (daysLeft * 100 / UserValidation.TRIAL_DAYS).toInt()
    }

    private fun showPlans() {
        val params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(params) { result, skuDetails ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK || skuDetails == null) return@querySkuDetailsAsync
            models.clear()
            skuDetails.sortedBy { productIds.indexOf(it.sku) }.forEach {
                val overPrice = if (it.originalPrice != it.price) it.originalPrice else null
                models.add(PremiumModel(it, productIds.indexOf(it.sku), it.price, overPrice, it.title, false))
            }
            // The adapter highlights its fourth plan (the yearly pack) until the user picks another.
            selected = models.getOrNull(3)?.skuDetails ?: models.lastOrNull()?.skuDetails
            binding.rvSelectPlan.adapter?.notifyDataSetChanged()
        }
    }

    override fun premiumOption(itemId: Int, skuDetails: SkuDetails) {
        selected = skuDetails
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) purchases.forEach { save(it) }
        else Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_LONG).show()
    }

    private fun restore() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            if (purchases.isEmpty()) Toast.makeText(this, R.string.no_purchase_found, Toast.LENGTH_LONG).show()
            purchases.forEach { save(it) }
        }
    }

    /** A paid subscription is written as the user's, then acknowledged in Play. */
    private fun save(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val user = FirebaseAuth.getInstance().currentUser ?: return
        val pack = productIds.indexOf(purchase.skus[0]).coerceAtLeast(0)
        val subscription = ModelSubscription(
            user.email, user.displayName, hashMapOf<String, Any>("updateTimeStamp" to purchase.purchaseTime),
            hashMapOf<String, Any>("updateTimeStamp" to purchase.purchaseTime + TimeUnit.DAYS.toMillis(packDays[pack])),
            user.uid, purchase.skus[0], purchase.originalJson, SubscriptionTypes.values()[pack].name, "Google Play",
            SubscriptionTypes.values()[pack] != SubscriptionTypes.individualPack, purchase.orderId
        )
        Presenter.taskForUPDATERequest(References.getUrl(References.getSubscription(user.uid)), subscriptionMap(subscription)) { success, _ ->
            if (!success) return@taskForUPDATERequest
            if (!purchase.isAcknowledged)
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {}
            Utils.markPremium()
            Utils.changeLimitHistory()
            showStatus()
            Toast.makeText(this, R.string.premium_unlocked, Toast.LENGTH_LONG).show()
        }
    }

    /** Updated field by field, so members the user already linked to the subscription stay linked. */
    private fun subscriptionMap(s: ModelSubscription) = hashMapOf<String, Any?>(
        "userEmail" to s.userEmail, "userName" to s.userName, "purchaseTime" to s.purchaseTime, "expiryTime" to s.expiryTime,
        "userId" to s.userId, "productIdentifier" to s.productIdentifier, "originalJson" to s.originalJson,
        "packType" to s.packType, "source" to s.source, "payee" to s.payee, "orderId" to s.orderId
    )
}
