/*
 * Turns backend session calls into Result values for the rest of the app. Each public method
 * builds its request on BackendApi, passes it through CommonExtensionsKt.networkCall with the
 * caller's schedulers and then mapResponse, and maps the emitted ApiResponse to a Result in an
 * anonymous Function. Responses a method knows are wrapped in Result.Some. Any other response is
 * first logged through logRequest and then sent through one shared fallback chain, where network
 * errors take their Result from the ResultSource and the rest become Unavailable states or
 * ConnectivityProblem values. The class keeps no mutable state, so its methods need no call order.
 */
package session.remote;

import com.brinobex.data.backend.model.SessionBackendEntity;
import com.brinobex.data.backend.request.StartSessionBody;
import com.brinobex.data.backend.response.StartSessionResponse;

import app.network.convert.ApiResponse;
import app.network.convert.ResultSource;
import app.backend.api.BackendApi;
import app.backend.api2.SessionRepository;
import app.error.ErrorType;
import app.error.Halt;
import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import app.charging.session.Result;
import app.ext.common.CommonExtensionsKt;
import app.load.response.Logger;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import x1.i.l;
import x1.m.b.i;

/**
 * Backend implementation of {@link SessionRepository} for starting, stopping and querying charging sessions.
 */
public final class RemoteSessionRepository implements SessionRepository {

    /**
     * Source of every request Single; the four methods call startChargeSession, stopChargeSession,
     * getChargeSession and getActiveChargeSessions on it.
     */
    public final BackendApi endpoint;
    /**
     * Consulted only for ApiResponse.NetworkError, whose Result is whatever getResult() returns.
     */
    public final ResultSource connectivityProblemBuilder;
    /**
     * Written to only by logRequest, at info level, for responses that fall through to the
     * fallback chain.
     */
    public final Logger errorReporter;

    public RemoteSessionRepository(BackendApi endpoint, ResultSource connectivityProblemBuilder, Logger errorReporter) {
        i.d(endpoint, "endpoint");
        i.d(connectivityProblemBuilder, "connectivityProblemBuilder");
        i.d(errorReporter, "errorReporter");
        this.endpoint = endpoint;
        this.connectivityProblemBuilder = connectivityProblemBuilder;
        this.errorReporter = errorReporter;
    }

    /**
     * Sends endpoint.startChargeSession and reports the outcome as a ReportResult: success yields
     * Success with the new SessionId, a Conflict client error yields Failed(Halt.Paused), NotFound
     * yields Failed(Halt.Stopped), and anything else goes to the logged fallback chain.
     */
    @Override
    public Single<Result<ReportSubmitter.ReportResult>> getSessionsForUser(EvseId evse, AuthId auth, Optional<? extends SchedulerProvider> schedulers) {
        i.d(evse, "evse");
        i.d(auth, "auth");
        i.d(schedulers, "schedulers");
        // The request body carries the value of the EVSE id and the value of the auth id, the
        // latter in the emaId field.
        StartSessionBody body = new StartSessionBody();
        body.evseId = evse.value;
        body.emaId = auth.value;
        Single single = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(endpoint.startChargeSession(body), schedulers)).map(new Function() {
            @Override
            public Object apply(Object o) {
                ApiResponse response = (ApiResponse) o;
                i.d(response, "it");
                Result result;
                if (response instanceof ApiResponse.SuccessResponse) {
                    // A success casts the body to StartSessionResponse and wraps its sessionId in
                    // a SessionId, then in ReportResult.Success.
                    String sessionId = ((StartSessionResponse) ((ApiResponse.SuccessResponse) response).body).sessionId;
                    i.c(sessionId, "it.body.sessionId");
                    SessionId newSessionId = new SessionId(sessionId);
                    ReportSubmitter.ReportResult.Success success = new ReportSubmitter.ReportResult.Success(newSessionId);
                    result = new Result.Some(success);
                } else if (response instanceof ApiResponse.ClientError.Conflict) {
                    // Conflict and NotFound are treated as outcomes, not errors: both become
                    // Result.Some of a Failed report, with the Paused and Stopped halts
                    // respectively, and neither is logged.
                    Halt.Paused halt = Halt.Paused.INSTANCE;
                    ReportSubmitter.ReportResult.Failed failure = new ReportSubmitter.ReportResult.Failed(halt);
                    result = new Result.Some(failure);
                } else if (response instanceof ApiResponse.ClientError.NotFound) {
                    Halt.Stopped halt = Halt.Stopped.INSTANCE;
                    ReportSubmitter.ReportResult.Failed failure = new ReportSubmitter.ReportResult.Failed(halt);
                    result = new Result.Some(failure);
                } else {
                    // Every other response, network errors included, is logged before mapping,
                    // giving a line of the form request=startSession with parameters=evse=… auth=…
                    // built from the two ids' string forms.
                    logRequest(RemoteSessionRepository.this,"startSession", "evse=" + evse + " auth=" + auth);
                    ResultSource connectivityProblemBuilder = RemoteSessionRepository.this.connectivityProblemBuilder;
                    i.d(connectivityProblemBuilder, "connectivityProblemBuilder");
                    i.d(response, "response");
                    // Fallback chain used by all four methods: NetworkError takes the
                    // ResultSource's result, Unauthorized becomes Unavailable.Fetching, Conflict
                    // becomes Unavailable.Idle, ServerErrorResponse becomes
                    // ConnectivityProblem(BACKEND_PROBLEM), and any remaining response becomes
                    // ConnectivityProblem(UNKNOWN).
                    if (response instanceof ApiResponse.NetworkError) {
                        result = connectivityProblemBuilder.getResult();
                    } else if (response instanceof ApiResponse.ClientError.Unauthorized) {
                        result = Result.Unavailable.Fetching.INSTANCE;
                    } else if (response instanceof ApiResponse.ClientError.Conflict) {
                        result = Result.Unavailable.Idle.INSTANCE;
                    } else if (response instanceof ApiResponse.ServerErrorResponse) {
                        ErrorType errorType = ErrorType.BACKEND_PROBLEM;
                        result = new Result.ConnectivityProblem(errorType);
                    } else {
                        ErrorType errorType = ErrorType.UNKNOWN;
                        result = new Result.ConnectivityProblem(errorType);
                    }
                }
                return result;
            }
        });
        i.c(single, "endpoint.startSession(bo…     result\n            }");
        return single;
    }

    /**
     * Calls endpoint.stopChargeSession with the id's value and reports the outcome as a
     * ReportFetchResult: success maps to ReportFetchLoading, NotFound to ReportFetchError and
     * Forbidden to ReportFetchDone; other responses are logged as stopSession and go through the
     * fallback chain.
     */
    @Override
    public Single<Result<ReportFetcher.ReportFetchResult>> getSessionReport(SessionId id, Optional<? extends SchedulerProvider> schedulers) {
        i.d(id, "id");
        i.d(schedulers, "schedulers");
        Single single = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(endpoint.stopChargeSession(id.value), schedulers)).map(new Function() {
            @Override
            public Object apply(Object o) {
                ApiResponse response = (ApiResponse) o;
                i.d(response, "it");
                Result result;
                if (response instanceof ApiResponse.SuccessResponse) {
                    result = new Result.Some(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE);
                } else if (response instanceof ApiResponse.ClientError.NotFound) {
                    result = new Result.Some(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE);
                } else if (response instanceof ApiResponse.ClientError.Forbidden) {
                    result = new Result.Some(ReportFetcher.ReportFetchResult.ReportFetchDone.INSTANCE);
                } else {
                    logRequest(RemoteSessionRepository.this, "stopSession", "id=" + id);
                    ResultSource connectivityProblemBuilder = RemoteSessionRepository.this.connectivityProblemBuilder;
                    i.d(connectivityProblemBuilder, "connectivityProblemBuilder");
                    i.d(response, "response");
                    if (response instanceof ApiResponse.NetworkError) {
                        result = connectivityProblemBuilder.getResult();
                    } else if (response instanceof ApiResponse.ClientError.Unauthorized) {
                        result = Result.Unavailable.Fetching.INSTANCE;
                    } else if (response instanceof ApiResponse.ClientError.Conflict) {
                        result = Result.Unavailable.Idle.INSTANCE;
                    } else if (response instanceof ApiResponse.ServerErrorResponse) {
                        ErrorType errorType = ErrorType.BACKEND_PROBLEM;
                        result = new Result.ConnectivityProblem(errorType);
                    } else {
                        ErrorType errorType = ErrorType.UNKNOWN;
                        result = new Result.ConnectivityProblem(errorType);
                    }
                }
                return result;
            }
        });
        i.c(single, "endpoint.stopSession(id.…     result\n            }");
        return single;
    }

    /**
     * Fetches one session through getChargeSession; the Result carries an Optional so callers can
     * tell an absent session apart from a failed call.
     */
    @Override
    public Single<Result<Optional<SessionBackendEntity>>> getSession(SessionId id, Optional<? extends SchedulerProvider> schedulers) {
        i.d(id, "id");
        i.d(schedulers, "schedulers");
        Single single = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(endpoint.getChargeSession(id.value), schedulers)).map(new Function() {
            @Override
            public Object apply(Object o) {
                ApiResponse response = (ApiResponse) o;
                i.d(response, "it");
                Result result;
                if (response instanceof ApiResponse.SuccessResponse) {
                    result = new Result.Some(new Optional.Some(((ApiResponse.SuccessResponse) response).body));
                } else if (response instanceof ApiResponse.ClientError.NotFound) {
                    // NotFound is a normal answer here: it becomes Result.Some(Optional.None) and
                    // is not logged, while a success wraps the response body in Optional.Some.
                    result = new Result.Some(Optional.None.INSTANCE);
                } else {
                    logRequest(RemoteSessionRepository.this,"session", "id=" + id);
                    ResultSource connectivityProblemBuilder = RemoteSessionRepository.this.connectivityProblemBuilder;
                    i.d(connectivityProblemBuilder, "connectivityProblemBuilder");
                    i.d(response, "response");
                    if (response instanceof ApiResponse.NetworkError) {
                        result = connectivityProblemBuilder.getResult();
                    } else if (response instanceof ApiResponse.ClientError.Unauthorized) {
                        result = Result.Unavailable.Fetching.INSTANCE;
                    } else if (response instanceof ApiResponse.ClientError.Conflict) {
                        result = Result.Unavailable.Idle.INSTANCE;
                    } else if (response instanceof ApiResponse.ServerErrorResponse) {
                        ErrorType errorType = ErrorType.BACKEND_PROBLEM;
                        result = new Result.ConnectivityProblem(errorType);
                    } else {
                        ErrorType errorType = ErrorType.UNKNOWN;
                        result = new Result.ConnectivityProblem(errorType);
                    }
                }
                return result;
            }
        });
        i.c(single, "endpoint.activeSession(i…     result\n            }");
        return single;
    }

    /**
     * Fetches sessions for several cards in one getActiveChargeSessions call; the request argument
     * comes from l.p, given the AuthId list, "," and AuthIdLabel.INSTANCE, which yields each
     * AuthId's value.
     */
    @Override
    public Single<Result<List<SessionBackendEntity>>> getSessionsForCards(List<AuthId> authIds, Optional<? extends SchedulerProvider> schedulers) {
        i.d(authIds, "authIds");
        i.d(schedulers, "schedulers");
        Single single = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(endpoint.getActiveChargeSessions(l.p(authIds, ",", null, null, 0, null, AuthIdLabel.INSTANCE, 30)), schedulers)).map(new Function() {
            @Override
            public Object apply(Object o) {
                ApiResponse response = (ApiResponse) o;
                i.d(response, "it");
                Result result;
                // Only success is handled specifically, passing the body list on unchanged; even
                // NotFound goes to the logged fallback chain.
                if (response instanceof ApiResponse.SuccessResponse) {
                    result = new Result.Some(((ApiResponse.SuccessResponse) response).body);
                } else {
                    logRequest(RemoteSessionRepository.this,"activeSessions", "authIds=" + authIds);
                    ResultSource connectivityProblemBuilder = RemoteSessionRepository.this.connectivityProblemBuilder;
                    i.d(connectivityProblemBuilder, "connectivityProblemBuilder");
                    i.d(response, "response");
                    if (response instanceof ApiResponse.NetworkError) {
                        result = connectivityProblemBuilder.getResult();
                    } else if (response instanceof ApiResponse.ClientError.Unauthorized) {
                        result = Result.Unavailable.Fetching.INSTANCE;
                    } else if (response instanceof ApiResponse.ClientError.Conflict) {
                        result = Result.Unavailable.Idle.INSTANCE;
                    } else if (response instanceof ApiResponse.ServerErrorResponse) {
                        ErrorType errorType = ErrorType.BACKEND_PROBLEM;
                        result = new Result.ConnectivityProblem(errorType);
                    } else {
                        ErrorType errorType = ErrorType.UNKNOWN;
                        result = new Result.ConnectivityProblem(errorType);
                    }
                }
                return result;
            }
        });
        i.c(single, "endpoint.activeSessions(…     result\n            }");
        return single;
    }

    /**
     * Static helper that takes the repository explicitly, which is why the anonymous Functions
     * pass RemoteSessionRepository.this; it writes one info line of the form request=<name> with
     * parameters=<text>, for example request=session with parameters=id=….
     */
    public static final void logRequest(RemoteSessionRepository $this, String request, String parameters) {
        $this.errorReporter.info("request=" + request + " with parameters=" + parameters);
    }
}
