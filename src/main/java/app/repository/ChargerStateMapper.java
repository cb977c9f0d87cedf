/*
 * Rx mapping function that reduces an ApiResponse to a flag: any SuccessResponse, whatever its
 * body, maps to MarketingOptResult.Present, and every other response maps to Absent. The body is
 * never read.
 */
package app.repository;

import app.network.convert.ApiResponse;
import app.charging.session.MarketingOptResult;

import kotlin.jvm.internal.Intrinsics;

public final class ChargerStateMapper<T, R> implements io.reactivex.functions.Function {
  public ChargerStateMapper() {
    
  }

  @Override
  public final Object apply(Object obj) {
    ApiResponse it = (ApiResponse) obj;
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it instanceof ApiResponse.SuccessResponse ? MarketingOptResult.Present.INSTANCE : MarketingOptResult.Absent.INSTANCE;
  }
  
  public static final ChargerStateMapper INSTANCE = new ChargerStateMapper();
}
