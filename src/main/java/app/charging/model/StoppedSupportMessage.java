/*
 * Builds, once at construction, the localized text saying support for a named provider has
 * stopped, inserting providerName into the format string.
 */
package app.charging.model;

import android.content.res.Resources;

import com.brinobex.businessapp.R;

import x1.m.b.i;

public final class StoppedSupportMessage {
  public final String message;

  public StoppedSupportMessage(Resources res, String providerName) {
    i.d(res, "res");
    i.d(providerName, "providerName");
    String string = res.getString(R.string.tle_we_stopped_supporting, providerName);
    i.c(string,
        "res.getString(R.string.t…supporting, providerName)");
    message = string;
  }
}
