/*
 * Bridges a CallbackOwner task to a CallbackTarget: on success it asks the owner's service for the
 * cached app instance id and passes the callback along, and on failure it gives the callback null.
 */
package proto.runtime;

public final class AppIdCallback extends CallbackOwner.Task {
    public final CallbackTarget callback;
    public final CallbackOwner owner;

    public AppIdCallback(CallbackOwner owner, CallbackTarget callback) {
        owner.super(true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override // proto.runtime.CallbackOwner.Task
    public final void onSuccess() {
        this.owner.service.getCachedAppInstanceId(this.callback);
    }

    @Override // proto.runtime.CallbackOwner.Task
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
