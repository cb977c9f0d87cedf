/*
 * Contract for a connection-backed client: it queues or runs PendingApiCall requests and returns
 * the same call, reports and changes connection state, and dumps diagnostics.
 */
package app.api.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

public interface ConnectionManager {

    <A extends Api.AnyClient, T extends PendingApiCall<? extends Result, A>> T submitRequest(T t);

    <A extends Api.AnyClient, R extends Result, T extends PendingApiCall<R, A>> T executeRequest(T t);

    boolean isConnected();

    void connect();

    void disconnect();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);
}
