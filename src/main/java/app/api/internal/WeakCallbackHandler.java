/*
 * Receives a sign-in reply and posts it, wrapped in a SignInCompleteTask, to a ConnectingState's
 * handler as message 1, so the work runs on that handler's thread.
 */
package app.api.internal;

import java.lang.ref.WeakReference;

import app.play.services.base.signin.internal.SignInCallbacks;
import app.play.services.base.signin.internal.SignInReply;

public final class WeakCallbackHandler extends SignInCallbacks {
    public final WeakReference<ConnectingState> managerRef;

    public WeakCallbackHandler(ConnectingState manager) {
        this.managerRef = new WeakReference<>(manager);
    }

    @Override
    public final void onSignInComplete(SignInReply reply) {
        ConnectingState manager = this.managerRef.get();
        // Once the ConnectingState has been collected, the reply is dropped; the weak reference
        // never keeps the state alive.
        if (manager != null) {
            ClientStateManager stateManager = manager.stateManager;
            stateManager.handler.sendMessage(stateManager.handler.obtainMessage(1, new SignInCompleteTask(manager, manager, reply)));
        }
    }
}
