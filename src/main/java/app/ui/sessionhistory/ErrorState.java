/*
 * Field-less SessionHistoryState subtype that carries no data and is exposed as a ready-made
 * static INSTANCE.
 */
package app.ui.sessionhistory;

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

public final class ErrorState extends SessionHistoryState {
    public static final ErrorState INSTANCE = new ErrorState();

    public ErrorState() {
        super(null);
    }
}
