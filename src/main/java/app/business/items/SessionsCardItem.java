/*
 * A card row holding one SettledSession.AccessType value, which stays mutable and is stored
 * without any check, so it may be null.
 */
package app.business.items;

import app.charging.session.SettledSession;
import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;

public final class SessionsCardItem implements Measurable {
    public SettledSession.AccessType sessionsInfo;

    public SessionsCardItem(SettledSession.AccessType sessionsInfo) {
        this.sessionsInfo = sessionsInfo;
    }

    @Override
    public int getHeight() {
        return R.layout.item_session_history_filters_charge_sessions_card;
    }
}
