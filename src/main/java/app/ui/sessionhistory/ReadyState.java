/*
 * Field-less SessionHistoryState subtype that carries no data and is exposed as a ready-made
 * static INSTANCE.
 */
package app.ui.sessionhistory;

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

public final class ReadyState extends SessionHistoryState {
    public static final ReadyState INSTANCE = new ReadyState();

    public ReadyState() {
        super(null);
    }
}
