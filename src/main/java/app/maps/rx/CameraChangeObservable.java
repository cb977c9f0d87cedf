/*
 * The listener installed on the map also serves as the subscription's Disposable. The map keeps
 * one marker click listener, so a new subscription replaces an older one, and disposing any of
 * them sets it to null. Subscribing runs CommonExtensionsKt.assertMainThread first.
 */
package app.maps.rx;

import app.ext.common.CommonExtensionsKt;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.Observable;

import io.reactivex.Observer;

/**
 * Emits the clicked markers and clears the listener when disposed.
 */
public final class CameraChangeObservable extends Observable<Marker> {
    public final GoogleMap map;

    public static final class CameraChangeListener extends io.reactivex.android.MainThreadDisposable implements GoogleMap.OnMarkerClickListener {
        public final GoogleMap map;
        public final Observer<? super Marker> observer;

        public CameraChangeListener(GoogleMap map, Observer<? super Marker> observer) {
            this.map = map;
            this.observer = observer;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // MainThreadDisposable runs onDispose on the main thread, so a tap can arrive after
            // disposal but before removal. Such a tap is dropped here.
            if (!isDisposed()) {
                this.observer.onNext(marker);
            }
            // Returning false keeps the map's default marker behaviour: the camera moves to the
            // marker and its info window opens.
            return false;
        }

        @Override // io.reactivex.android.MainThreadDisposable
        public void onDispose() {
            this.map.setOnMarkerClickListener(null);
        }
    }

    public CameraChangeObservable(GoogleMap map) {
        this.map = map;
    }

    @Override // io.reactivex.Observable
    protected void subscribeActual(Observer<? super Marker> observer) {
        CommonExtensionsKt.assertMainThread();
        CameraChangeListener cameraChangeListener = new CameraChangeListener(this.map, observer);
        // onSubscribe comes before the listener is set, so the observer already holds the
        // Disposable when the first tap arrives.
        observer.onSubscribe(cameraChangeListener);
        this.map.setOnMarkerClickListener(cameraChangeListener);
    }
}
