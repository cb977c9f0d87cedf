/*
 * Lifecycle holding two disposal groups: start disposes what was added to startDisposables, and
 * stop disposes the contents of stopDisposables. CompositeDisposable.clear leaves each group
 * usable afterwards.
 */
package app.mvp.lifecycle;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableLifecycle implements Lifecycle {

    public final CompositeDisposable startDisposables = new CompositeDisposable();
    public final CompositeDisposable stopDisposables = new CompositeDisposable();

    @Override
    public void start() {
        startDisposables.clear();
    }

    @Override
    public void stop() {
        stopDisposables.clear();
    }
}
