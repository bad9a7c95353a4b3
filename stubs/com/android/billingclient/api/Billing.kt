// Stand-in for Google Play Billing (com.android.billingclient:billing): the client the app talks
// to Google Play with, and the types it passes. There is no Play Store here:
// - the products on sale are the Play Console catalogue configured on this machine by the system
//   property stubs.billing.products, a JSON array of product details as Play answers them (see
//   SkuDetails); unset, nothing is on sale;
// - Play's payment sheet cannot take a payment, so every purchase ends unpaid (USER_CANCELED, no
//   Purchase) and nothing is unlocked. Only test code can give the Play account a way to pay
//   (PlayAccount.canPay); a paid purchase is then kept in the account, where queryPurchasesAsync
//   (restore) finds it.
// Answers are posted to the main looper, as Play's are.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

private var orders = 0

/** A paid purchase of sku, kept in the Play account. */
private fun buy(packageName: String, sku: SkuDetails): Purchase {
    val json = JSONObject().put("orderId", "GPA.${1000 + ++orders}").put("packageName", packageName)
        .put("productId", sku.sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
        .put("purchaseToken", UUID.randomUUID().toString()).put("autoRenewing", true).put("acknowledged", false)
    return Purchase(json.toString()).also { PlayAccount.purchases.add(it) }
}

private fun catalogue(): List<SkuDetails> {
    val products = JSONArray(System.getProperty("stubs.billing.products") ?: "[]")
    return (0 until products.length()).map { SkuDetails(products.getJSONObject(it).toString()) }
}

private fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    companion object {
        internal fun of(code: Int, message: String = "") = BillingResult(code, message)
    }
}

class Purchase(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val orderId: String get() = json.getString("orderId")
    val purchaseToken: String get() = json.getString("purchaseToken")
    val purchaseTime: Long get() = json.getLong("purchaseTime")
    val skus: ArrayList<String> get() = arrayListOf(json.getString("productId"))
    val purchaseState: Int get() = if (json.getInt("purchaseState") == 0) PurchaseState.PURCHASED else PurchaseState.PENDING
    val isAcknowledged: Boolean get() = json.getBoolean("acknowledged")

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) }
interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}
fun interface SkuDetailsResponseListener { fun onSkuDetailsResponse(result: BillingResult, skuDetails: MutableList<SkuDetails>?) }
fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) }
fun interface AcknowledgePurchaseResponseListener { fun onAcknowledgePurchaseResponse(result: BillingResult) }

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.SUBS
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var sku: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { sku = skuDetails }
        fun build() = BillingFlowParams(sku ?: throw IllegalArgumentException("SkuDetails must be set"))
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token ?: throw IllegalArgumentException("Purchase token must be set"))
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingClient private constructor(private val context: Context, private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(context, listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."))
    }

    fun startConnection(listener: BillingClientStateListener) {
        post { listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)) }
    }

    fun endConnection() { }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val found = catalogue().filter { it.sku in params.skusList && it.type == params.skuType }
        post { listener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK), found.toMutableList()) }
    }

    /** Opens Play's payment sheet: the answer reaches the PurchasesUpdatedListener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails
        if (catalogue().none { it.sku == sku.sku }) return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE)
        if (PlayAccount.purchases.any { sku.sku in it.skus }) return BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED)
        post {
            if (PlayAccount.canPay) listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), mutableListOf(buy(context.packageName, sku)))
            else listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "No payment method"), null)
        }
        return BillingResult.of(BillingResponseCode.OK)
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val types = catalogue().associate { it.sku to it.type }
        val owned = PlayAccount.purchases.filter { types[it.skus[0]] == skuType }
        post { listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), owned.toMutableList()) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val i = PlayAccount.purchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
        if (i >= 0) PlayAccount.purchases[i] = Purchase(JSONObject(PlayAccount.purchases[i].originalJson).put("acknowledged", true).toString())
        post { listener.onAcknowledgePurchaseResponse(BillingResult.of(if (i >= 0) BillingResponseCode.OK else BillingResponseCode.DEVELOPER_ERROR)) }
    }

    companion object { @JvmStatic fun newBuilder(context: Context) = Builder(context) }
}
