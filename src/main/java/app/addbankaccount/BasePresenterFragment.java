/*
 * Base fragment that ties a PresenterLoader to the view lifecycle. The loader is started in
 * onViewCreated with the saved bundle, its id is written to the outgoing state, and it is
 * destroyed in onDestroyView before the superclass runs. The four binding callbacks do nothing
 * here and are left for subclasses to override.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.View;

import app.charging2.ViewContract;
import app.mvp.presenter.loader.PresenterLoader;
import app.mvp.presenter.loader.ViewHost;

@Deprecated
public abstract class BasePresenterFragment<VIEW extends View, PRESENTER extends ViewContract<VIEW>> extends BaseBindingFragment implements ViewHost<VIEW, PRESENTER> {
    public final PresenterLoader<VIEW, PRESENTER> presenterHolder = new PresenterLoader<>(false);

    /** The fragment's own view is the view the presenter is attached to. */
    @Override
    @SuppressWarnings("unchecked")
    public VIEW getView() {
        return (VIEW) super.getView();
    }

    @Override
    public void finishBinding(PRESENTER presenter) {
    }

    @Override
    public void finishUnbinding(PRESENTER presenter) {
    }

    @Override
    public void startBinding(PRESENTER presenter) {
    }

    @Override
    public void startUnbinding(PRESENTER presenter) {
    }

    @Override
    public void onDestroyView() {
        // The loader is torn down before the superclass handles view destruction.
        this.presenterHolder.destroyLoader();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // initLoader receives this same bundle as savedInstanceState after recreation, so the id
        // stored under this key is available to it then.
        outState.putInt("com.brinobex.presentation.mobile.fragment.EXTRA_LOADER_ID", this.presenterHolder.loaderId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenterHolder.initLoader(this, this.getLoaderManager(), savedInstanceState);
    }
}
