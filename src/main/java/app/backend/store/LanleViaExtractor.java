/*
 * Unwraps the card list from the response's _embedded.results field for ChargeCardApi.getLanleVia,
 * returning that list object itself; a null _embedded throws NullPointerException.
 */
package app.backend.store;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.response.LanleViaResponse;

import java.util.List;

import io.reactivex.functions.Function;

public final class LanleViaExtractor<T, R>
    implements Function<LanleViaResponse, List<ChargeCardBackendEntity>> {
  public static final LanleViaExtractor INSTANCE = new LanleViaExtractor();

  @Override public List<ChargeCardBackendEntity> apply(LanleViaResponse it) {
    return it._embedded.results;
  }
}
