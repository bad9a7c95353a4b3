package com.norvano.family360.dataModels

import com.android.billingclient.api.SkuDetails

/** A plan offered on the premium screen. */
data class PremiumModel(
    val skuDetails: SkuDetails,
    val sortId: Int,
    val price: String?,
    val overprice: String?,
    val desc: String?,
    val currentSub: Boolean
)
