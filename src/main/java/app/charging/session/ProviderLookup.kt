/*
 * Lookup result that either found no provider or wraps the backend provider.
 */
package app.charging.session

sealed class ProviderLookup {
    object EmptyLookup : ProviderLookup()
    data class Present(
        val providerForApp: BackendProvider,
    ) : ProviderLookup()
}
