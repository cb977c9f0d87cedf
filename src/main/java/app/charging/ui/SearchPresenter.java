/*
 * Owns at most one place-search view inside containerView: showKeyboard creates it, or the
 * constructor does after a recreate when the saved Bundle carries the has_search flag.
 * restoreState writes that flag and the view's own state into the given Bundle, and run2 disables
 * the view, passing it a ViewRemover. Text, back and message calls go to the current view, and
 * setEmail stores the hint given to the next view created.
 */
package app.charging.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.error2.ScreenTracker;
import app.presentation.LoginView;
import app.presentation.ScreenView;
import app.ui.Preconditions;
import app.ui.binding.ToolbarBindingBase;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.Unit;

public final class SearchPresenter implements LoginView {
  public final AppCompatActivity activity;
  public final ScreenTracker screenAnalytics;
  public final FrameLayout containerView;
  public final Bundle savedState;

  public ScreenView searchView;

  public String queryHint;

  public SearchPresenter(AppCompatActivity activity, ScreenTracker screenAnalytics, FrameLayout containerView, Bundle savedState) {
    super();

    this.activity = activity;
    this.screenAnalytics = screenAnalytics;
    this.containerView = containerView;
    this.savedState = savedState;

    this.queryHint = "";

    // A saved flag means a search view existed before, so it is rebuilt at once with its saved
    // state; queryHint is still the empty string here.
    if (savedState != null && savedState.containsKey("state.has_search")) {
      createSearchView(savedState, false);
    }
  }

  @Override
  public Context getContext() {
    return activity;
  }

  /**
   * Reads searchView without a null check, so showKeyboard or a restore must have created the view
   * first; backClicks has the same requirement.
   */
  @Override
  public Observable<CharSequence> textChanges() {
    ScreenView view = searchView;
    Observable<CharSequence> source = view.textChanges();
    return source;
  }

  @Override
  public Observable<Unit> backClicks() {
    ScreenView view = searchView;
    Observable<Unit> source = view.backClicks();
    return source;
  }

  /**
   * Reports only whether a search view exists.
   */
  @Override
  public boolean hasError() {
    return searchView != null;
  }

  @Override
  public void showError(String query) {
    ScreenView view = searchView;
    if (view != null) {
      view.showMessage(query);
    }
  }

  @Override
  public void showKeyboard() {
    screenAnalytics.trackScreen(activity, "search");
    createSearchView(null, true);
  }

  @Override
  public void run2() {
    if (hasError()) {
      Objects.requireNonNull(searchView, "placeSearchView must not be null");
      ScreenView view = searchView;
      view.setEnabledWithAction(false, new ViewRemover(this));
    }

  }

  @Override
  public void restoreState(Bundle outState) {
    if (hasError()) {
      outState.putBoolean("state.has_search", true);
      ScreenView view = searchView;
      view.restoreState(outState);
    }

  }

  @Override
  public void setEmail(String queryHint) {
    this.queryHint = queryHint;
  }

  public final void createSearchView(Bundle savedState, boolean isVisible) {
    // Requires that no view exists yet; the layout is inflated and attached to containerView, and
    // the current queryHint is passed on.
    Preconditions.check(searchView == null, "placeSearchView must be null");

    LayoutInflater inflater = LayoutInflater.from(this.activity);
    ToolbarBindingBase binding = (ToolbarBindingBase) DataBindingUtil.inflate(inflater, R.layout.view_place_autocomplete, containerView, true);

    searchView = new SearchViewPresenter(binding, savedState, queryHint, activity);
  }
}
