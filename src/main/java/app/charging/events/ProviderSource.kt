/*
 * Declares observable streams of providers, per-subscription provider results, min and max
 * versions and update states, plus an availability check.
 */
package app.charging.events

import app.charging.session.Provider
import io.reactivex.Observable

interface ProviderSource {

    sealed class ProviderResult {
        object InvalidProvider : ProviderResult()
        data class Valid(val providerId: String) : ProviderResult()
    }

    fun isAvailable(): Boolean

    fun observeCountryList(): Observable<List<Provider>>

    /**
     * Emits InvalidProvider, or Valid carrying a provider id.
     */
    fun observeProvider(subscriptionId: String): Observable<ProviderResult>

    fun observeMinVersion(): Observable<Int>

    fun observeMaxVersion(): Observable<Int>

    fun observeUpdate(): Observable<UpdateState>
}
