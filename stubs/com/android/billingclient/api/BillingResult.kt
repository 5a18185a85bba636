// Stands in for Play Billing's BillingResult (plain).
package com.android.billingclient.api

class BillingResult(val responseCode: Int = 0, val debugMessage: String = "")
