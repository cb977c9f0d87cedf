package app.maps.rx;

import app.ext.common.CommonExtensionsKt;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;

import v1.c.v;

/**
 * Emits map positions and clears the listener when disposed.
 */
public final class LatLngObservable extends Observable<LatLng> {
    public final g.i.a.b.l.a map;

    public static final class LatLngListener extends v1.c.d0.a implements g.i.a.b.l.a.b {
        public final g.i.a.b.l.a map;
        public final v<? super LatLng> observer;

        public LatLngListener(g.i.a.b.l.a map, v<? super LatLng> observer) {
            this.map = map;
            this.observer = observer;
        }

        @Override // v1.c.d0.a
        public void e() {
            this.map.b(null);
        }
    }

    public LatLngObservable(g.i.a.b.l.a map) {
        this.map = map;
    }

    @Override // io.reactivex.Observable
    public void g0(v<? super LatLng> observer) {
        // Subscribing must happen on the main thread.
        CommonExtensionsKt.assertMainThread();
        LatLngListener latLngListener = new LatLngListener(this.map, observer);
        // The disposable is handed over before registration, so disposal can remove the listener.
        observer.c(latLngListener);
        this.map.b(latLngListener);
    }
}
