/*
 * List screen contract joining action, context, retry and choice sources. It has scroll events, a
 * ListLayout getter, and enable, loading, hide and empty-state commands.
 */
package app.presentation;

import g.a.b.a.events.ChoiceEventSource;
import g.a.b.a.events.ContextHolder;
import g.a.b.a.events.RetryEventSource;

import com.brinobex.presentation.mobile.widget.ListLayout;

import io.reactivex.Observable;

public interface ListScreenView extends ActionBaseView, ContextHolder, RetryEventSource, ChoiceEventSource {
    Observable<Object> scrollEvents();

    ListLayout getListLayout();

    void setListEnabled(boolean enabled);

    void setLoading(boolean loading);

    void hideList();

    void showEmpty();
}
