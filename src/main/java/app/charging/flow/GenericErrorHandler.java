/*
 * Shows the generic error message through the view's choice stream. The returned Completable
 * finishes as soon as the first choice event arrives, and that event's value is discarded.
 */
package app.charging.flow;

import com.brinobex.businessapp.R;

import g.a.b.a.events.ChoiceEventSource;
import app.error.ErrorType;

import io.reactivex.Completable;
import x1.m.b.i;

public final class GenericErrorHandler {

    public final Completable showGenericError(ChoiceEventSource choiceEventView, ErrorType reason) {
        i.d(choiceEventView, "view");
        i.d(reason, "reason");
        Completable completable = choiceEventView.observeChoice(R.string.error_generic_message).firstElement().ignoreElement();
        i.c(completable, "view.showNoActionErrorMe\u2026         .ignoreElement()");
        return completable;
    }
}
