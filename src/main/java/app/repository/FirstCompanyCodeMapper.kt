/*
 * Picks the provider from the first customer–company pair only, converting its provider id with
 * BackendProvider.fromProviderId. An empty list gives NoProvider, and later pairs are ignored.
 */
package app.repository

import app.charging.session.BackendProvider
import app.charging.session.Provider
import app.charging.session.ProviderState
import entity.model.CustomerCompanyPair
import io.reactivex.functions.Function

object FirstCompanyCodeMapper : Function<List<CustomerCompanyPair>, ProviderState> {
    override fun apply(
        list: List<CustomerCompanyPair>
    ): ProviderState = list.firstOrNull()?.let { pair ->
        pair.companyCode.let { companyCodeEntity ->
            BackendProvider.fromProviderId(
                Provider(companyCodeEntity.providerId)
            ).let(ProviderState::Present)
        }
    } ?: ProviderState.NoProvider
}
