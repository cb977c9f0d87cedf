package app.items.query;

import app.common.state.FirmwareVersion;
import app.common.state.SyncState;
import app.optional.Required;

import io.reactivex.Observable;

import java.io.File;

import v1.c.x;

/**
 * Reads the firmware version and streams sync states while the given file is applied.
 */
public interface ChargePointUpdateRepository {
  x<Required<FirmwareVersion>> fetchFirmwareVersion();

  Observable<SyncState> sync(File file);
}
