package app.charging2;

/**
 * Applies the presenter's connectivity error handling to each stream.
 */
public final class ViewTransformer<Upstream, Downstream> implements v1.c.c0 {
    public final StartSessionMapper owner;

    @Override
    public final v1.c.b0 a(v1.c.x it) {
        x1.m.b.i.d(it, "it");
        return this.owner.presenter.connectivityErrorTransformer.transform(it);
    }

    public ViewTransformer(StartSessionMapper startSessionMapper) {
        this.owner = startSessionMapper;
    }
}
