package app.firmware.update;

import app.optional.Required;

/**
 * Passes upload events through to the progress subject unchanged, apart from the extra request
 * made before each item.
 */
public final class UploadObserver extends v1.c.q0.a {

    public final v1.c.p0.a delegate;

    /**
     * Fixed value passed upstream with every forwarded item.
     */
    public final long seconds = 10;

    public UploadObserver(v1.c.p0.a delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a() {
        this.delegate.a();
    }

    @Override
    public void b(Throwable e) {
        x1.m.b.i.d(e, "t");
        this.delegate.b(e);
    }

    @Override
    public void e(Object o) {
        Required required = (Required) o;
        x1.m.b.i.d(required, "t");
        long seconds = this.seconds;
        // asks the upstream for the next items before forwarding this one
        a_5.get().d(seconds);
        this.delegate.e(required);
    }
}
