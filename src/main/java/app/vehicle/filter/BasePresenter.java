/*
 * Base presenter that holds the attached view and two disposable groups. viewAliveDisposables is
 * cleared when the view detaches, and viewDestroyedDisposables only in onDestroy.
 */
package app.vehicle.filter;

import app.charging2.ViewContract;
import app.presentation.BaseView;

import java.util.Objects;

@Deprecated
public class BasePresenter<VIEW extends BaseView> implements ViewContract<VIEW> {
    public VIEW view;
    public final io.reactivex.disposables.CompositeDisposable viewAliveDisposables = new io.reactivex.disposables.CompositeDisposable();
    public final io.reactivex.disposables.CompositeDisposable viewDestroyedDisposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onDestroy() {
        this.viewDestroyedDisposables.clear();
    }

    @Override
    public void detachView() {
        this.viewAliveDisposables.clear();
        // The disposables are cleared before the view is nulled. Subclasses that need the view in
        // detachView must use it before calling super.
        this.view = null;
    }

    public void attachView(VIEW view) {
        Objects.requireNonNull(view, "view must not be null");
        this.view = view;
    }
}
