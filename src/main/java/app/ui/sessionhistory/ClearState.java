/*
 * Field-less SessionHistoryState subtype that carries no data and is exposed as a ready-made
 * static INSTANCE.
 */
package app.ui.sessionhistory;

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

public final class ClearState extends SessionHistoryState {
    public static final ClearState INSTANCE = new ClearState();

    public ClearState() {
        super(null);
    }
}
