package com.norvano.family360.dataModels

/**
 * A premium subscription (Subscriptions/<userId>). purchaseTime and expiryTime are
 * {"updateTimeStamp": millis}; linkedPremiumAccounts is keyed by the uids the subscription covers.
 */
data class ModelSubscription(
    var userEmail: String? = null,
    var userName: String? = null,
    var purchaseTime: HashMap<String, Any>? = null,
    var expiryTime: HashMap<String, Any>? = null,
    var userId: String? = null,
    var productIdentifier: String? = null,
    var originalJson: String? = null,
    var packType: String? = null,
    var source: String? = null,
    var payee: Boolean = false,
    var orderId: String? = null,
    var linkedPremiumAccounts: HashMap<String, Any>? = null
)
