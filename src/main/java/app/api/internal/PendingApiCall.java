package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

import app.play.services.base.common.Providers;
import app.play.services.base.common.api.Api;
import app.play.services.base.common.api.ApiClient;
import app.play.services.base.common.api.Result;
import app.play.services.base.common.client.ClientAdapter;

/**
 * Base for an API call whose result is set later; both the client and the API must be non-null.
 */
public abstract class PendingApiCall<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> implements ResultHolder<R> {
    public final Api.ClientKey<A> apiClient;
    public final Api<?> api;

    public PendingApiCall(Api<?> api, ApiClient client) {
        super((ApiClient) Providers.checkNotNull(client, "GoogleApiClient must not be null"));
        this.apiClient = (Api.ClientKey<A>) ((Api<?>) Providers.checkNotNull(api, "Api must not be null")).getClientKey();
        this.api = api;
    }

    public final void finishWithStatus(Status status) {
        // A failure may only be recorded with a status that is not success, so a success status
        // throws here.
        Providers.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }

    public abstract void doExecute(A client) throws RemoteException;

    public final void executeWithClient(A client) throws DeadObjectException {
        // For an adapter client, null is passed to doExecute instead of the adapter.
        if (client instanceof ClientAdapter) {
            Objects.requireNonNull((ClientAdapter) client);
            client = null;
        }
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            // A dead remote object still finishes the call with a failed status, then rethrows so
            // the caller can react to the lost connection.
            finishWithStatus(new Status(1, 8, e.getLocalizedMessage(), null));
            throw e;
        } catch (RemoteException e) {
            finishWithStatus(new Status(1, 8, e.getLocalizedMessage(), null));
        }
    }
}
