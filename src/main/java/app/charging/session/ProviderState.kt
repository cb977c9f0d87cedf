/*
 * Three provider outcomes; only Present carries a provider, and NoProvider and Missing are
 * separate objects.
 */
package app.charging.session

sealed class ProviderState {
    object NoProvider : ProviderState()
    object Missing : ProviderState()
    data class Present(val providerForApp: BackendProvider) : ProviderState()
}
