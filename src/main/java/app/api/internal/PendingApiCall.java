/*
 * Base for an API request that completes as a BasePendingResult. Subclasses implement doExecute
 * against a client, and executeWithClient runs it, turning remote failures into a failed result.
 * The constructor rejects a null client or API and stores the API's client key.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.SimpleClientAdapter;

public abstract class PendingApiCall<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> implements ResultHolder<R> {
    public final Api.AnyClientKey<A> apiClient;
    public final Api<?> api;

    public PendingApiCall(Api<?> api, GoogleApiClient client) {
        super((GoogleApiClient) Preconditions.checkNotNull(client, "GoogleApiClient must not be null"));
        this.apiClient = (Api.AnyClientKey<A>) ((Api<?>) Preconditions.checkNotNull(api, "Api must not be null")).getClientKey();
        this.api = api;
    }

    public final void finishWithStatus(Status status) {
        // Only non-success statuses reach createFailedResult; a success status throws
        // IllegalArgumentException before any result is set.
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }

    public abstract void doExecute(A client) throws RemoteException;

    public final void executeWithClient(A client) throws DeadObjectException {
        if (client instanceof SimpleClientAdapter) {
            Objects.requireNonNull((SimpleClientAdapter) client);
            client = null;
        }
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            finishWithStatus(new Status(8, e.getLocalizedMessage()));
            throw e;
        } catch (RemoteException e) {
            // Other remote errors end the call with the same status code and are not rethrown.
            finishWithStatus(new Status(8, e.getLocalizedMessage()));
        }
    }
}
