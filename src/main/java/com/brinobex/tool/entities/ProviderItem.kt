/*
 * Value pairing a Provider with a category string; equality compares both.
 */
package com.brinobex.tool.entities

import app.charging.session.Provider

data class ProviderItem(val provider: Provider, val category: String)
