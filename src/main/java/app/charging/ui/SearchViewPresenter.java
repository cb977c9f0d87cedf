/*
 * Turns a toolbar binding into a search screen. The constructor inflates the search menu, takes
 * its SearchView and wires it to the system searchable configuration and the hint. It then queues
 * restoration of a saved query and subscribes text changes into queryRelay. The close button
 * clears the query and fires submitRelay, which backClicks exposes, while textChanges exposes
 * queryRelay. restoreState writes the query under the key that RestoreQueryRunnable reads, and
 * setEnabledWithAction clears the subscriptions.
 */
package app.charging.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.presentation.ScreenView;
import app.ui.binding.ToolbarBindingBase;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import kotlin.Unit;

public class SearchViewPresenter implements ScreenView {

    public final View view;
    public final SearchView searchView;
    public final MenuItem menuItem;
    public final Toolbar toolbar;

    /**
     * Both relays are created before the constructor body runs, so the listeners wired up there
     * can push into them right away.
     */
    public final PublishRelay<CharSequence> queryRelay = PublishRelay.create();
    public final PublishRelay<Unit> submitRelay = PublishRelay.create();

    /**
     * Holds the query-text subscription; clearing it stops further updates to queryRelay.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public SearchViewPresenter(final ToolbarBindingBase binding, Bundle savedState, String hint,
            Activity activity) {

        view = binding.getRoot();
        toolbar = binding.toolbar;

        toolbar.inflateMenu(R.menu.menu_search_place);
        final Menu menu = toolbar.getMenu();

        menuItem = menu.findItem(R.id.place_action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setFocusable(false);
        searchView.setFocusableInTouchMode(false);


        SearchManager searchManager =
                (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setQueryHint(hint);

        // Posting defers the restore until the view's message queue runs it, which is after this
        // constructor has finished setting up the view.
        searchView.post(new RestoreQueryRunnable(this, savedState));

        Observable<CharSequence> queryText = com.jakewharton.rxbinding2.support.v7.widget.RxSearchView.queryTextChanges(searchView);
        QueryTextObserver textObserver = new QueryTextObserver(this);
        queryText.subscribe(textObserver);
        // The observer is itself a Disposable, so adding it here lets disposables.clear() end the
        // subscription.
        disposables.add(textObserver);

        // The clear button is found by the Material search_close_btn id, and
        // ClearSearchClickListener is set as its click listener.
        ImageView close = (ImageView) searchView.findViewById(com.google.android.material.R.id.search_close_btn);
        close.setOnClickListener(new ClearSearchClickListener(this));

        // disable other elements in the toolbar
        for (int i = 0; i < toolbar.getChildCount(); i++) {

            // Every ImageButton that is a direct child of the toolbar is set to GONE.
            if (toolbar.getChildAt(i) instanceof ImageButton) {

                ImageButton logo = (ImageButton) toolbar.getChildAt(i);
                logo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getRootView() {

        return view;
    }

    @Override
    public Observable<Unit> backClicks() {

        return submitRelay;
    }

    @Override
    public void setEnabledWithAction(final boolean enabled, final Runnable action) {

        // clear() disposes the current subscriptions but leaves the container usable for later
        // additions, unlike dispose().
        disposables.clear();
    }

    @Override
    public void restoreState(final Bundle outState) {

        // This key must match the "state.query" key that RestoreQueryRunnable checks.
        outState.putString("state.query", searchView.getQuery().toString());
    }

    /**
     * Walks the view tree depth-first and posts dismissDropDown for the first AutoCompleteTextView
     * among a group's direct children. The break ends only that group's loop, after any earlier
     * child groups have already been searched. Posting makes the dismissal run after the current
     * work, such as a preceding setQuery and clearFocus.
     */
    public final void clearDropdowns(ViewGroup root) {

        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            if (view instanceof ViewGroup) {
                clearDropdowns((ViewGroup) view);
            } else if (view instanceof AutoCompleteTextView) {
                final AutoCompleteTextView dropdownView = (AutoCompleteTextView) view;
                dropdownView.post(new Runnable() {
                    @Override
                    public void run() {
                        dropdownView.dismissDropDown();
                    }
                });
                break;
            }
        }
    }

    @Override
    public Observable<CharSequence> textChanges() {

        return queryRelay;
    }

    @Override
    public void showMessage(String textMessage) {

        // Shows the text in the query box without submitting it and, like the close button, drops
        // focus and dropdowns, but it emits nothing on submitRelay.
        searchView.setQuery(textMessage, false);
        searchView.clearFocus();
        clearDropdowns(searchView);
    }
}
