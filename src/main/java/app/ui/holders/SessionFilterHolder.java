/*
 * Card row with all, public and home radio buttons that filter charging sessions by access type.
 * On bind it turns the item's sessionsInfo into an AccessFilter and publishes it on the static
 * sessionRelay. It then checks the matching button and listens for later changes in the radio
 * group. SessionFilterSelector handles those changes by updating the item and publishing again.
 * The relay and its Observable view, sessions, are created in the static block and shared by every
 * instance.
 */
package app.ui.holders;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.charging.items.AccessFilter;
import app.business.items.SessionsCardItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class SessionFilterHolder extends DisposingItemHolder
{
    /**
     * Looked up once in the constructor from the inflated layout and reused on every bind.
     */
    public final RadioGroup sessionsRadioGroup;
    public final RadioButton allRadioButton;
    public final RadioButton publicRadioButton;
    public final RadioButton homeRadioButton;
    /**
     * Static final, assigned in the static block at the end of the class.
     */
    public static final PublishRelay<AccessFilter> sessionRelay;
    public static final SessionFilterHolder placeholder = null;
    /**
     * The same relay, typed as Observable for subscribers.
     */
    public static final Observable<AccessFilter> sessions;

    public SessionFilterHolder(HolderInflater inflater)
    {
        super(inflater, R.layout.item_session_history_filters_charge_sessions_card);
        this.sessionsRadioGroup = (RadioGroup)this.itemView.findViewById(R.id.sessions_radiogroup_holder);
        this.allRadioButton = (RadioButton)this.itemView.findViewById(R.id.all_sessions_radiobutton);
        this.publicRadioButton = (RadioButton)this.itemView.findViewById(R.id.public_session_radiobutton);
        this.homeRadioButton = (RadioButton)this.itemView.findViewById(R.id.home_session_radiobutton);
    }

    @Override
    public void onBind(CompositeDisposable whileBound, Object item)
    {
        AccessFilter transform;
        super.onBind(whileBound, item);
        // SessionFilterSelector writes the user's choice back into this item, so the choice
        // survives rebinding. Example: picking public sets sessionsInfo to PUBLIC, and the next
        // bind checks the public button again.
        final SessionsCardItem itemState = (SessionsCardItem)item;
        // access type ordinal 0 selects home sessions, 1 public sessions, anything else all sessions
        if (itemState.sessionsInfo != null)
        {
            // Switching on the ordinal ties this mapping to the declaration order of the access
            // type enum, so reordering its constants changes the filter chosen.
            switch (itemState.sessionsInfo.ordinal())
            {
                case 0:
                    transform = AccessFilter.HOME;
                    break;
                case 1:
                    transform = AccessFilter.PUBLIC;
                    break;
                default:
                    transform = AccessFilter.ALL;
                    break;
            }
        } else
        {
            transform = AccessFilter.ALL;
        }
        // Published on every bind, before any user action, so subscribers get the current filter
        // even if no button is touched. A rebind publishes the same value again.
        sessionRelay.accept(transform);
        if (itemState.sessionsInfo != null)
        {
            switch (itemState.sessionsInfo.ordinal())
            {
                // All three buttons are set explicitly, so a recycled view keeps no check from an
                // earlier item.
                case 0:
                    RadioButton radioButton = this.homeRadioButton;
                    radioButton.setChecked(true);
                    radioButton = this.publicRadioButton;
                    radioButton.setChecked(false);
                    radioButton = this.allRadioButton;
                    radioButton.setChecked(false);
                    break;
                case 1:
                    radioButton = this.publicRadioButton;
                    radioButton.setChecked(true);
                    radioButton = this.homeRadioButton;
                    radioButton.setChecked(false);
                    radioButton = this.allRadioButton;
                    radioButton.setChecked(false);
                    break;
                default:
                    radioButton = this.allRadioButton;
                    radioButton.setChecked(true);
                    radioButton = this.publicRadioButton;
                    radioButton.setChecked(false);
                    radioButton = this.homeRadioButton;
                    radioButton.setChecked(false);
                    break;
            }
        } else
        {
            RadioButton radioButton = this.allRadioButton;
            radioButton.setChecked(true);
            radioButton = this.publicRadioButton;
            radioButton.setChecked(false);
            radioButton = this.homeRadioButton;
            radioButton.setChecked(false);
        }
        RadioGroup radioGroup = this.sessionsRadioGroup;
        // The checks above happen before subscribing, and the initial value is skipped, so only
        // user changes reach SessionFilterSelector.
        Observable<Integer> checkedChanges = RxRadioGroup.checkedChanges(radioGroup).skipInitialValue();
        v1.c.l0.a.b(v1.c.n0.a.e(checkedChanges, new SessionFilterSelector(this, itemState), null, null, 6), whileBound);
    }

    static
    {
        // Runs once when the class loads, before any instance exists.
        PublishRelay<AccessFilter> publishRelay = PublishRelay.create();
        sessionRelay = publishRelay;
        sessions = SessionFilterHolder.sessionRelay;
    }
}
