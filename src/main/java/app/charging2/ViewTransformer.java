/*
 * Hands a Single to retryOnError on the connectivity error transformer of the owning
 * StartSessionMapper's presenter, and returns the result.
 */
package app.charging2;

public final class ViewTransformer<Upstream, Downstream> implements io.reactivex.SingleTransformer {
    public final StartSessionMapper owner;

    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single it) {
        x1.m.b.i.d(it, "it");
        return this.owner.presenter.connectivityErrorTransformer.retryOnError(it);
    }

    public ViewTransformer(StartSessionMapper startSessionMapper) {
        this.owner = startSessionMapper;
    }
}
