/*
 * Maps each Boolean emission onto AddChargeCardFragment's next button: true puts it in the IDLE
 * state and false puts it in LOADING.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import x1.m.b.i;

public final class ToggleStateObserver<T> implements Observer {
    public final AddChargeCardFragment owner;

    public ToggleStateObserver(AddChargeCardFragment addChargeCardFragment) {
        this.owner = addChargeCardFragment;
    }

    @Override
    public void onChanged(Object t) {
        // A null emission never reaches setState; at the latest, booleanValue throws on it.
        Boolean bool = (Boolean) t;
        i.c(bool, "it");
        if (bool.booleanValue()) {
            ActionViewModel nextViewModel = owner.nextViewModel;
            int defaultState = StatefulViewModel.DEFAULT_VALUE;
            nextViewModel.setState(StatefulViewModel.States.IDLE);
            return;
        }
        ActionViewModel nextViewModel2 = owner.nextViewModel;
        int defaultState2 = StatefulViewModel.DEFAULT_VALUE;
        nextViewModel2.setState(StatefulViewModel.States.LOADING);
    }
}
