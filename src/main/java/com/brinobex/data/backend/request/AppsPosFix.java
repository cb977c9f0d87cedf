/*
 * Holds two string markers for the app variants; GetAppRequester passes HOME_CHARGING to its
 * package-name check.
 */
package com.brinobex.data.backend.request;

public final class AppsPosFix {

  public static final AppsPosFix INSTANCE = new AppsPosFix();

  public static final String EV_CHARGING = "ev";
  public static final String HOME_CHARGING = "home";

  private AppsPosFix() {}

}
