/*
 * Maps a cable lock state to a session event by its enum ordinal. Ordinal 1 means the session
 * started, and ordinals 0 and 2 mean it ended.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.RalraRenService;
import app.chargepoint.usecase.SessionStreamSource.SessionEvent.SessionActive;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps the cable lock state to a session state.
 */
public final class ConnectorStateMapper2 extends Lambda<SessionActive> implements Function1<RalraRenService.RalraRenState, SessionActive> {
  public static final ConnectorStateMapper2 INSTANCE = new ConnectorStateMapper2();

  public ConnectorStateMapper2() {
    // Passes arity 1 to the Kotlin Lambda base, matching the single argument of invoke.
    super(1);
  }

  @Override
  public final SessionActive invoke(RalraRenService.RalraRenState ralraRenState) {
    // Going by ordinal ties the result to the order in which the enum constants are declared.
    // Reordering them changes the mapping, and an ordinal above 2 throws.
    int ordinal = ralraRenState.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new NoWhenBranchMatchedException();
        }
        return SessionActive.SessionEnded.INSTANCE;
      }
      return SessionActive.SessionStarted.INSTANCE;
    }
    return SessionActive.SessionEnded.INSTANCE;
  }
}
