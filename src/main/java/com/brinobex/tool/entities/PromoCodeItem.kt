/*
 * Holds a promo code as a provider id paired with a company code.
 */
package com.brinobex.tool.entities

data class PromoCodeItem(val providerId: String, val companyCode: String)
