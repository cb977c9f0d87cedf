package app.maps.rx;

import app.ext.common.CommonExtensionsKt;

import g.i.a.b.l.f.d;

import io.reactivex.Observable;

import v1.c.v;

/**
 * Emits camera change events and clears the listener when disposed.
 */
public final class CameraChangeObservable extends Observable<d> {
    public final g.i.a.b.l.a map;

    public static final class CameraChangeListener extends v1.c.d0.a implements g.i.a.b.l.a.c {
        public final g.i.a.b.l.a map;
        public final v<? super d> observer;

        public CameraChangeListener(g.i.a.b.l.a map, v<? super d> observer) {
            this.map = map;
            this.observer = observer;
        }

        @Override // v1.c.d0.a
        public void e() {
            this.map.c(null);
        }
    }

    public CameraChangeObservable(g.i.a.b.l.a map) {
        this.map = map;
    }

    @Override // io.reactivex.Observable
    public void g0(v<? super d> observer) {
        // Subscribing must happen on the main thread.
        CommonExtensionsKt.assertMainThread();
        CameraChangeListener cameraChangeListener = new CameraChangeListener(this.map, observer);
        // The disposable is handed over before registration, so disposal can remove the listener.
        observer.c(cameraChangeListener);
        this.map.c(cameraChangeListener);
    }
}
