package app.addbankaccount;

import androidx.lifecycle.Observer;

import app.presentation.LoginView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each emitted place name to the presenter's showError.
 */
public final class PlaceNameObserver<T> implements Observer {

    public final SearchFragment owner;

    public PlaceNameObserver(final SearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String str = (String) o;
        LoginView loginView = owner.presenter;
        // The presenter may be null, for example before attachment; in that case the value is
        // dropped silently.
        if (loginView != null) {
            Intrinsics.checkNotNullExpressionValue(str, "placeName");
            loginView.showError(str);
        }
    }
}
