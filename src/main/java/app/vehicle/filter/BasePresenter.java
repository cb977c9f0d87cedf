package app.vehicle.filter;

import app.charging2.ViewContract;
import app.presentation.BaseView;

import java.util.Objects;

@Deprecated
public class BasePresenter<VIEW extends BaseView> implements ViewContract<VIEW> {
    public VIEW view;
    public final v1.c.e0.b viewAliveDisposables = new v1.c.e0.b();
    public final v1.c.e0.b viewDestroyedDisposables = new v1.c.e0.b();

    @Override
    public void onDestroy() {
        this.viewDestroyedDisposables.d();
    }

    @Override
    public void detachView() {
        // Disposes subscriptions before clearing the view so none of them sees a null view.
        this.viewAliveDisposables.d();
        this.view = null;
    }

    public void attachView(VIEW view) {
        // A null view is rejected, so after attach the view is always set.
        Objects.requireNonNull(view, "view must not be null");
        this.view = view;
    }
}
