/*
 * Emits the camera position each time the GoogleMap camera changes, through a listener that is
 * also the subscription's Disposable. The map keeps one camera change listener, so a second
 * subscription replaces the first, and disposing either sets it to null. Subscribing runs
 * CommonExtensionsKt.assertMainThread first.
 */
package app.maps.rx;

import app.ext.common.CommonExtensionsKt;

import com.google.android.gms.maps.model.CameraPosition;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.Observable;

import io.reactivex.Observer;

public final class CameraPositionObservable extends Observable<CameraPosition> {
    public final GoogleMap map;

    public static final class CameraPositionListener extends io.reactivex.android.MainThreadDisposable implements GoogleMap.OnCameraChangeListener {
        public final GoogleMap map;
        public final Observer<? super CameraPosition> observer;

        public CameraPositionListener(GoogleMap map, Observer<? super CameraPosition> observer) {
            this.map = map;
            this.observer = observer;
        }

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Positions reported after disposal, but before onDispose runs on the main thread, are
            // dropped.
            if (!isDisposed()) {
                this.observer.onNext(cameraPosition);
            }
        }

        @Override // io.reactivex.android.MainThreadDisposable
        public void onDispose() {
            this.map.setOnCameraChangeListener(null);
        }
    }

    public CameraPositionObservable(GoogleMap map) {
        this.map = map;
    }

    @Override // io.reactivex.Observable
    protected void subscribeActual(Observer<? super CameraPosition> observer) {
        CommonExtensionsKt.assertMainThread();
        CameraPositionListener cameraPositionListener = new CameraPositionListener(this.map, observer);
        observer.onSubscribe(cameraPositionListener);
        // Set after onSubscribe, so the observer already holds the Disposable.
        this.map.setOnCameraChangeListener(cameraPositionListener);
    }
}
