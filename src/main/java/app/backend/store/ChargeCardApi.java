/*
 * Turns the charge-card endpoints of BackendApi into RxJava Singles of domain results. Each method
 * hands the endpoint call and the optional scheduler provider to CommonExtensionsKt.call. It
 * passes the result through mapRawResponse, or mapErrors for the card list, and then maps the
 * response kind to a result. For client errors, the shared Gson reads the text body as JSON into
 * ErrorResponse, and its error code chooses the result. The three fields are set once in the
 * constructor and never reassigned.
 */
package app.backend.store;

import app.charging.session.LookupPrintedNumber;
import app.charging.session.LookupResult;
import app.charging.session.Outcome;
import app.charging.session.TokenId;
import app.network.convert.ApiResponse;
import app.network.convert.ApiResponse.ClientError.Conflict;
import app.network.convert.ApiResponse.ClientError.NotFound;
import app.network.convert.ApiResponse.ClientError.Other;
import app.network.convert.ApiResponse.SuccessResponse;
import app.backend.api.BackendApi;
import app.backend.api2.ChargeApi;
import app.charge.result.ChargeResult;
import app.charge.result.ChargeState;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.request.AddChargeCardBody;
import com.brinobex.data.backend.request.BlockChargeTokenBody;
import com.brinobex.data.backend.request.OrderChargeProductBody;
import com.brinobex.data.backend.response.ErrorResponse;
import com.brinobex.data.backend.response.LookupPrintedNumberResponse;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ChargeCardApi implements ChargeApi {
  public final BackendApi endpoint;
  public final Gson gson;
  public final Optional<SchedulerProvider> schedulers;

  public ChargeCardApi(BackendApi endpoint, Gson gson, Optional<SchedulerProvider> schedulers) {
    this.endpoint = endpoint;
    this.gson = gson;
    this.schedulers = schedulers;
  }

  /**
   * Looks up the charge point behind a printed card number. On success the six body fields are
   * copied into LookupPrintedNumber. The Other, NotFound and Conflict client errors go through
   * mapErrorCode, and any other kind, such as a server error, yields Idle.
   */
  @Override public Single<LookupResult> getChargePoint(String printedNumber) {
    Single<LookupResult> result = CommonExtensionsKt.mapRawResponse(
        CommonExtensionsKt.call(endpoint.lookupPrinterNumber(printedNumber), schedulers))
        .map(new Function<ApiResponse<LookupPrintedNumberResponse>, LookupResult>() {
          @Override public LookupResult apply(ApiResponse<LookupPrintedNumberResponse> it) {
            LookupResult lookupResult;

            if (it instanceof SuccessResponse) {
              LookupPrintedNumberResponse body =
                  ((SuccessResponse<LookupPrintedNumberResponse>) it).body;

              LookupPrintedNumber printedNumberResponse = new LookupPrintedNumber(
                  body.getProviderId(),
                  body.getProviderName(),
                  body.getPaymentDetailsRequired(),
                  body.getManagedBy(),
                  body.getChargingType(),
                  body.getProviderLogoUrl());

              // The number echoed in the result is the caller's argument, captured by the
              // anonymous function, not a value from the response body.
              lookupResult = new LookupResult.Success(printedNumber, printedNumberResponse);
            } else if (it instanceof Other) {
              // An error code outside the five known ones makes mapErrorCode throw inside map,
              // which RxJava delivers as the Single's error rather than as a LookupResult.
              String errorCode =
                  parseErrorResponse(((Other) it).body)
                      .getErrorCode();
              lookupResult = mapErrorCode(errorCode);
            } else if (it instanceof NotFound) {
              String errorCode =
                  parseErrorResponse(((NotFound) it).body)
                      .getErrorCode();
              lookupResult = mapErrorCode(errorCode);
            } else if (it instanceof Conflict) {
              String errorCode =
                  parseErrorResponse(((Conflict) it).body)
                      .getErrorCode();
              lookupResult = mapErrorCode(errorCode);
            } else {
              // TODO What to do with other responses?
              lookupResult = LookupResult.Idle.INSTANCE;
            }

            return lookupResult;
          }
        });
    return result;
  }

  /**
   * Registers a charge card. Success carries the returned backend entity, and the three client
   * error kinds carry the parsed error code. Any other kind gives an Error with a null code.
   */
  @Override public Single<ChargeResult> addChargeCard(AddChargeCardBody body) {
    Single<ChargeResult> result = CommonExtensionsKt.mapRawResponse(
        CommonExtensionsKt.call(endpoint.addChargeCard(body), schedulers))
        .map(new Function<ApiResponse<ChargeCardBackendEntity>, ChargeResult>() {
          @Override public ChargeResult apply(ApiResponse<ChargeCardBackendEntity> it) {
            ChargeResult res;

            if (it instanceof SuccessResponse) {
              res = new ChargeResult.Success(
                  ((SuccessResponse<ChargeCardBackendEntity>) it).body);
            } else if (it instanceof Other) {
              res = toChargeCardError(parseErrorResponse(
                  ((Other) it).body).getErrorCode());
            } else if (it instanceof NotFound) {
              res = toChargeCardError(parseErrorResponse(
                  ((NotFound) it).body).getErrorCode());
            } else if (it instanceof Conflict) {
              res = toChargeCardError(parseErrorResponse(
                  ((Conflict) it).body).getErrorCode());
            } else {
              res = new ChargeResult.Error(null);
            }

            return res;
          }
        });
    return result;
  }

  /**
   * Fetches the card list. ThrowableIdentity hands each HttpException back unchanged to mapErrors,
   * and LanleViaExtractor then takes the list out of the response's _embedded.results.
   */
  @Override public Single<List<ChargeCardBackendEntity>> getLanleVia() {
    Single<List<ChargeCardBackendEntity>> result = CommonExtensionsKt.mapErrors(
        CommonExtensionsKt.call(endpoint.lanleVia(), schedulers), ThrowableIdentity.INSTANCE)
        .map(LanleViaExtractor.INSTANCE);
    return result;
  }

  /**
   * OrderResultMapper gives Success for a success response and otherwise Failed with the
   * response's string form.
   */
  @Override public Single<Outcome> orderChargeProduct(OrderChargeProductBody orderChargeProductBody) {
    Single<Outcome> result = CommonExtensionsKt.mapRawResponse(
        CommonExtensionsKt.call(endpoint.orderChargeProduct(orderChargeProductBody), schedulers))
        .map(OrderResultMapper.INSTANCE);
    return result;
  }

  /**
   * Blocks the token with an empty request body. BlockResultMapper makes success Ready and every
   * other response Stopped.
   */
  @Override public Single<ChargeState> startCharge(TokenId id) {
    Single<ChargeState> result = CommonExtensionsKt.mapRawResponse(
        CommonExtensionsKt.call(endpoint.blockChargeToken(id, new BlockChargeTokenBody()), schedulers))
        .map(BlockResultMapper.INSTANCE);
    return result;
  }

  private ErrorResponse parseErrorResponse(String errorBody) {
    // Malformed JSON makes Gson throw JsonSyntaxException, which, being thrown inside map, also
    // ends the Single with an error.
    ErrorResponse response = gson.fromJson(errorBody, ErrorResponse.class);

    return response;
  }

  private ChargeResult toChargeCardError(String errorCode) {
    return new ChargeResult.Error(errorCode);
  }

  // Unknown error codes are rejected.
  private LookupResult mapErrorCode(String errorCode) {
    // Maps the backend code to a lookup state, for example TokenNotFound to Loading and
    // TokenIsBlocked to Empty. The literal is the receiver of equals, so a null code matches
    // nothing and reaches the throw instead of a NullPointerException.
    LookupResult lookupResult;

    if ("UnknownError".equals(errorCode)) {
      lookupResult = LookupResult.Idle.INSTANCE;
    } else if ("TokenAlreadyOwned".equals(errorCode)) {
      lookupResult = LookupResult.Unavailable.INSTANCE;
    } else if ("ProviderNotSupported".equals(errorCode)) {
      lookupResult = LookupResult.Failure.INSTANCE;
    } else if ("TokenNotFound".equals(errorCode)) {
      lookupResult = LookupResult.Loading.INSTANCE;
    } else if ("TokenIsBlocked".equals(errorCode)) {
      lookupResult = LookupResult.Empty.INSTANCE;
    } else {
      throw new UnsupportedOperationException(errorCode);
    }

    return lookupResult;
  }
}
