package app.loader.legacy;

import android.content.Context;

import app.charging2.ViewContract;

/**
 * Keeps one created ViewContract alive across start requests until the loader is reset.
 */
@Deprecated
public class LegacyResourceLoader<T extends ViewContract> extends androidx.loader.content.Loader<T> {
    public final w1.a.a<T> factory;

    public T data;

    public LegacyResourceLoader(Context context, w1.a.a<T> factory) {
        super(context);
        this.factory = factory;
    }

    /**
     * Delivers the cached instance when there is one; otherwise the factory builds one.
     */
    @Override
    public void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        } else {
            createData();
        }
    }

    @Override
    public void onReset() {
        // On reset the instance's onDestroy() is called before the reference is dropped, so the next
        // load builds a fresh one.
        if(data != null) {
            data.onDestroy();
            data = null;
        }
    }

    public void createData() {
        data = factory.get();
        deliverResult(data);
    }
}
