/*
 * Keeps one instance built by the provider alive across loader starts. The first start builds and
 * delivers it, later starts deliver the same one again, and reset drops the reference so the next
 * start builds a new one.
 */
package app.loader;

import android.content.Context;

import app.mvp.lifecycle.Lifecycle;

public class ResourceLoader<T extends Lifecycle> extends androidx.loader.content.Loader<T> {

    public final w1.a.a<T> factory;

    public T data;

    public ResourceLoader(Context context, w1.a.a<T> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    public void onStartLoading() {
        // Delivering the held instance instead of building another keeps its state when the loader
        // is started again.
        if (data != null) {
            deliverResult(data);
        } else {
            createData();
        }
    }

    @Override
    public void onReset() {
        if(data != null) {
            data.start();
            data = null;
        }
    }

    public void createData() {
        data = factory.get();
        deliverResult(data);
    }
}
