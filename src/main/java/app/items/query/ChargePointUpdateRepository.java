/*
 * Contract that fetches the firmware version once and syncs a File, reporting SyncState values as
 * a stream.
 */
package app.items.query;

import app.common.state.FirmwareVersion;
import app.common.state.SyncState;
import app.optional.Required;

import io.reactivex.Observable;

import java.io.File;

import io.reactivex.Single;

public interface ChargePointUpdateRepository {
  Single<Required<FirmwareVersion>> fetchFirmwareVersion();

  Observable<SyncState> sync(File file);
}
