/*
 * Creates a PlaceStore on each get call from three providers, the content resolver, the place
 * history contract and the suggestion contract, whose values are read at call time.
 */
package app.charging.repository.impl;

import android.content.ContentResolver;

import app.provider.PlaceHistoryContract;
import app.provider.SuggestionContract;

public final class PlaceStoreFactory implements w1.a.a<PlaceStore> {
  public final w1.a.a<ContentResolver> resolverProvider;
  public final w1.a.a<PlaceHistoryContract> historyContractProvider;
  public final w1.a.a<SuggestionContract> suggestionContractProvider;

  public PlaceStoreFactory(
      w1.a.a<ContentResolver> resolverProvider,
      w1.a.a<PlaceHistoryContract> historyContractProvider,
      w1.a.a<SuggestionContract> suggestionContractProvider
  ) {
    this.resolverProvider = resolverProvider;
    this.historyContractProvider = historyContractProvider;
    this.suggestionContractProvider = suggestionContractProvider;
  }

  @Override
  public PlaceStore get() {
    // No store is cached here, so callers that need one shared PlaceStore must keep the result
    // themselves.
    return new PlaceStore(
        resolverProvider.get(),
        historyContractProvider.get(),
        suggestionContractProvider.get()
    );
  }
}
