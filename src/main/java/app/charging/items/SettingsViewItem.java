/*
 * Draggable settings row whose on/off input arrives as booleans on changeRelay and leaves as
 * notification Modes on stateChanges. Repeated equal booleans are dropped before mapping, so
 * subscribers see only real switches. setEnabled stores the flag and raises a change for the
 * binding.
 */
package app.charging.items;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.charging.model.ChargeSessionNotificationsSettings;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class SettingsViewItem extends androidx.databinding.BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.settings_view;
    }

    public final String title;

    public boolean enabled;

    public final PublishRelay<Boolean> changeRelay;

    public final Observable<ChargeSessionNotificationsSettings.Mode> stateChanges;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(17);
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    public SettingsViewItem(String settingRowTitle) {
        x1.m.b.i.d(settingRowTitle, "settingRowTitle");
        this.title = settingRowTitle;
        PublishRelay<Boolean> relay = PublishRelay.create();
        x1.m.b.i.c(relay, "PublishRelay.create<Boolean>()");
        this.changeRelay = relay;
        // For example, pushing true, true, false yields On and then Off. Because the stream is
        // built on the relay, each subscriber gets its own duplicate filter.
        Observable observable = changeRelay.distinctUntilChanged().map(StateMapper.INSTANCE);
        x1.m.b.i.c(observable, "_onChanged\n        .dist…se StateChange.Disabled }");
        this.stateChanges = observable;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }
}
