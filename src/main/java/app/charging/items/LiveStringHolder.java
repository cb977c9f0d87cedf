/*
 * Holds a string that is written through mutableQuery and observed read-only through query.
 */
package app.charging.items;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class LiveStringHolder {

    public final MutableLiveData<String> mutableQuery = new MutableLiveData<>();

    public final LiveData<String> query = mutableQuery;

}
