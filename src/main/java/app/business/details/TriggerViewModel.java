/*
 * View model that implements EmailLoginView with two Boolean LiveData flags. hideProgress posts
 * true to the flag that isSubmitEnabled returns, and clearInput posts true to the one that
 * isLoading returns. Both flags start with no value, and within this class only true is ever
 * posted.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class TriggerViewModel extends AndroidViewModel implements EmailLoginView
{
    @NonNull
    public final MutableLiveData<Boolean> firstTrigger = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> secondTrigger = new MutableLiveData<>();

    public TriggerViewModel(@NonNull final Application app)
    {
        super(app);
    }

    @NonNull
    @Override
    public MutableLiveData<Boolean> isSubmitEnabled()
    {
        return firstTrigger;
    }

    @Override
    public void hideProgress()
    {
        // postValue delivers on the main thread later, so the flag can be set from any thread.
        firstTrigger.postValue(true);
    }

    @Override
    public void clearInput()
    {
        secondTrigger.postValue(true);
    }

    @NonNull
    @Override
    public MutableLiveData<Boolean> isLoading()
    {
        return secondTrigger;
    }
}
