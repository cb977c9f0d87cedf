/*
 * Emits the LatLng of each tap on the GoogleMap, through a listener that is also the
 * subscription's Disposable; onDispose clears the map click listener. The map keeps one such
 * listener, so subscribers replace one another.
 */
package app.maps.rx;

import app.ext.common.CommonExtensionsKt;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.Observable;

import io.reactivex.Observer;

public final class LatLngObservable extends Observable<LatLng> {
    public final GoogleMap map;

    public static final class LatLngListener extends io.reactivex.android.MainThreadDisposable implements GoogleMap.OnMapClickListener {
        public final GoogleMap map;
        public final Observer<? super LatLng> observer;

        public LatLngListener(GoogleMap map, Observer<? super LatLng> observer) {
            this.map = map;
            this.observer = observer;
        }

        @Override
        public void onMapClick(LatLng latLng) {
            // Taps that arrive after disposal, but before onDispose runs on the main thread, are
            // not forwarded.
            if (!isDisposed()) {
                this.observer.onNext(latLng);
            }
        }

        @Override // io.reactivex.android.MainThreadDisposable
        public void onDispose() {
            this.map.setOnMapClickListener(null);
        }
    }

    public LatLngObservable(GoogleMap map) {
        this.map = map;
    }

    @Override // io.reactivex.Observable
    protected void subscribeActual(Observer<? super LatLng> observer) {
        // The CommonExtensionsKt check runs before the map is touched.
        CommonExtensionsKt.assertMainThread();
        LatLngListener latLngListener = new LatLngListener(this.map, observer);
        observer.onSubscribe(latLngListener);
        this.map.setOnMapClickListener(latLngListener);
    }
}
