/*
 * Owns one PublishRelay of AuthId lists, created once per instance and never reassigned.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.time.duration.AuthId;

import java.util.List;

public class RelayHolder {

  public final PublishRelay<List<AuthId>> listRelay = PublishRelay.create();
}
