package com.android.billingclient.api

/** Test-only: the Play catalogue of the four packs, and the Play account of the billing stand-in, which only a test can let pay. */
object PlayTestAccount {
    fun reset(canPay: Boolean) {
        PlayAccount.canPay = canPay
        PlayAccount.purchases.clear()
        System.setProperty("stubs.billing.products", listOf(
            "monthly_family_premium_membership_family360" to "Monthly family pack", "half_yearly_subscription_family360" to "Six months family pack",
            "remove_ads_f60" to "Individual pack", "yearly_premium_subscription" to "Yearly family pack"
        ).withIndex().joinToString(",", "[", "]") { (i, p) ->
            """{"productId":"${p.first}","type":"subs","price":"US$${i + 2}.99","title":"${p.second}","description":"${p.second}"}"""
        })
    }
}
