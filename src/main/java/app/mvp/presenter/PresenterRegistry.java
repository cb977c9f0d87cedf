/*
 * Starts a loader for each added presenter entry through the attached LoaderManager, or queues the
 * entry in pending until attach supplies one. destroy releases every started entry, empties
 * presenters and detaches the manager, so entries added afterwards are queued again.
 */
package app.mvp.presenter;

import androidx.loader.app.LoaderManager;

import java.util.ArrayList;
import java.util.List;

public class PresenterRegistry {
    public final List<PresenterEntry> pending = new ArrayList<PresenterEntry>();
    public final List<PresenterEntry> presenters = new ArrayList<PresenterEntry>();

    public LoaderManager loaderManager = null;

    public void add(PresenterEntry presenter) {
        if (loaderManager != null) {
            // The id is the list size before adding: with two entries started, the next one gets
            // id 2, and ids restart at 0 after destroy.
            int uniqueLoaderId = presenters.size();
            presenters.add(presenter);
            loaderManager.initLoader(uniqueLoaderId, null, presenter);
        } else {
            pending.add(presenter);
        }
    }

    public void destroy() {
        for (PresenterEntry presenter : presenters) {
            presenter.release();
        }
        this.presenters.clear();
        this.loaderManager = null;
    }

    public void attach(LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
        // Presenters added before a loader manager was available are initialised now
        for (int i=0;i<pending.size();i++) {
            PresenterEntry pendingPresenter = pending.get(i);
            int uniqueLoaderId = presenters.size();
            presenters.add(pendingPresenter);
            this.loaderManager.initLoader(uniqueLoaderId, null, pendingPresenter);
        }
        pending.clear();
    }
}
