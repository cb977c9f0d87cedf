/*
 * One-method view contract that exposes only an Android Context.
 */
package app.core.presentation.presenter.permission;

import android.content.Context;

/**
 * View that a presenter checks runtime permissions against; its context is the one the grant
 * state is read from.
 */
public interface PermissionView {

    Context getContext();
}
