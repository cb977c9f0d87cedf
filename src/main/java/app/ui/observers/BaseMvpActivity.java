/*
 * Ties a presenter's lifetime to the activity through a PresenterLoader built in the constructor.
 * The loader is started in onPostCreate, once the activity exists and its saved state is known,
 * and is torn down in onDestroy before the superclass runs. Its id is written into the saved state
 * under a fixed key. The four binding callbacks are empty, so subclasses override only the ones
 * they need.
 */
package app.ui.observers;

import android.content.Context;
import android.os.Bundle;

import app.charging2.ViewContract;
import app.mvp.presenter.loader.PresenterLoader;
import app.mvp.presenter.loader.ViewHost;

@Deprecated
public abstract class BaseMvpActivity<VIEW, PRESENTER extends ViewContract<VIEW>>
        extends BaseThemedActivity implements ViewHost<VIEW, PRESENTER> {

    public BaseMvpActivity() {
        this.presenterHolder = this.createPresenterHolder();
    }

    public final PresenterLoader<VIEW, PRESENTER> presenterHolder;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        this.presenterHolder.destroyLoader();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.presenterHolder.initLoader(this, this.getSupportLoaderManager(), savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("com.brinobex.presentation.mobile.fragment.EXTRA_LOADER_ID", this.presenterHolder.loaderId);
        super.onSaveInstanceState(outState);
    }

    /**
     * This is called from the constructor, so an override runs before subclass fields are assigned
     * and must not depend on them.
     */
    public PresenterLoader<VIEW, PRESENTER> createPresenterHolder() {
        return new PresenterLoader<>(false);
    }

    @Override
    public void startBinding(PRESENTER presenter) {
    }

    @Override
    public void finishBinding(PRESENTER presenter) {
    }

    @Override
    public void startUnbinding(PRESENTER presenter) {
    }

    @Override
    public void finishUnbinding(PRESENTER presenter) {
    }
}
