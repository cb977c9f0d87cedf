package app.maps.rx;

import app.ext.common.CommonExtensionsKt;

import com.google.android.gms.maps.model.CameraPosition;

import io.reactivex.Observable;

import v1.c.v;

/**
 * Emits the map's camera positions and clears the listener when disposed.
 */
public final class CameraPositionObservable extends Observable<CameraPosition> {
    public final g.i.a.b.l.a map;

    public static final class CameraPositionListener extends v1.c.d0.a implements g.i.a.b.l.a.a_2 {
        public final g.i.a.b.l.a map;
        public final v<? super CameraPosition> observer;

        public CameraPositionListener(g.i.a.b.l.a map, v<? super CameraPosition> observer) {
            this.map = map;
            this.observer = observer;
        }

        @Override // v1.c.d0.a
        public void e() {
            // Passing null detaches the listener from the map.
            this.map.a(null);
        }
    }

    public CameraPositionObservable(g.i.a.b.l.a map) {
        this.map = map;
    }

    @Override // io.reactivex.Observable
    public void g0(v<? super CameraPosition> observer) {
        // Subscribing off the main thread fails this check before any listener is set.
        CommonExtensionsKt.assertMainThread();
        CameraPositionListener cameraPositionListener = new CameraPositionListener(this.map, observer);
        // The disposable is handed over before registration, so disposal can remove the listener.
        observer.c(cameraPositionListener);
        this.map.a(cameraPositionListener);
    }
}
