/*
 * Each case is a singleton object with no data, so callers match on it with when or is and may
 * compare by identity.
 */
package app.charging.session

/**
 * Outcome of registering the customer's marketing consent: Present when the backend accepted it,
 * Absent when it answered with anything else, Failed when no request could be made (no customer or
 * no token).
 */
sealed class MarketingOptResult {
    object Present : MarketingOptResult()
    object Absent : MarketingOptResult()
    object Failed : MarketingOptResult()
}
