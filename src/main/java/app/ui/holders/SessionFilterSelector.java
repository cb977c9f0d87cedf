/*
 * Handles a change in SessionFilterHolder's radio group. It compares the checked id with each of
 * the three buttons' ids. On a match it stores the access type on the item, null for all, and
 * publishes the matching AccessFilter on the holder's static relay.
 */
package app.ui.holders;

import android.widget.RadioButton;

import app.charging.session.SettledSession;
import app.charging.items.AccessFilter;
import app.business.items.SessionsCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionFilterSelector extends Lambda<Unit> implements Function1<Integer, Unit> {

    /**
     * Supplies the buttons whose ids are compared on each call.
     */
    public final SessionFilterHolder sessionHolder;
    /**
     * Mutated here, and read back by SessionFilterHolder.onBind on the next bind.
     */
    public final SessionsCardItem itemState;

    @Override
    public Unit invoke(Integer checkedId) {
        RadioButton radioAllButton = this.sessionHolder.allRadioButton;
        // A null id, or one that matches no button, such as -1 when the group is cleared, changes
        // nothing and publishes nothing.
        if (checkedId != null && checkedId.intValue() == radioAllButton.getId()) {
            // Null is what onBind maps to AccessFilter.ALL.
            this.itemState.sessionsInfo = null;
            SessionFilterHolder.sessionRelay.accept(AccessFilter.ALL);
        }
        RadioButton radioPublicButton = this.sessionHolder.publicRadioButton;
        if (checkedId != null && checkedId.intValue() == radioPublicButton.getId()) {
            this.itemState.sessionsInfo = SettledSession.AccessType.PUBLIC;
            SessionFilterHolder.sessionRelay.accept(AccessFilter.PUBLIC);

        }
        RadioButton radioPrivateButton = this.sessionHolder.homeRadioButton;
        if (checkedId != null && checkedId.intValue() == radioPrivateButton.getId()) {
            this.itemState.sessionsInfo = SettledSession.AccessType.HOME;
            SessionFilterHolder.sessionRelay.accept(AccessFilter.HOME);
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds the holder and the item bound at subscription time, so each call updates that item.
     */
    public SessionFilterSelector(SessionFilterHolder sessionHolder, SessionsCardItem itemState) {
        super(1);
        this.sessionHolder = sessionHolder;
        this.itemState = itemState;
    }
}
