package app.mvp.presenter;

/**
 * Loader callbacks that can also free what they hold when the registry is destroyed.
 */
public interface PresenterEntry<PRESENTER> extends q1.r.a.a.a_2<PRESENTER> {
    void release();
}
