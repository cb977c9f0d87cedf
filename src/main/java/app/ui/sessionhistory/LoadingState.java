/*
 * Field-less SessionHistoryState subtype that carries no data and is exposed as a ready-made
 * static INSTANCE.
 */
package app.ui.sessionhistory;

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

public final class LoadingState extends SessionHistoryState {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(null);
    }
}
