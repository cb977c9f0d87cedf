/*
 * A PermissionView that also exposes the Android Context it uses.
 */
package g.a.b.a.events;

import android.content.Context;

import app.core.presentation.presenter.permission.PermissionView;

public interface ContextHolder extends PermissionView {
    Context getContext();
}
