/*
 * Maps the running app's package name to a RequesterApp.
 */
package com.brinobex.data.backend.request;

import android.content.Context;

import x1.r.h;

public final class GetAppRequester {

  public static final GetAppRequester INSTANCE = new GetAppRequester();

  private GetAppRequester() {
  }

  public final RequesterApp getAppRequester(final Context context) {
    String packageName = context.getPackageName();
    // When h.b returns true for the package name and HOME_CHARGING, the result is ConnectApp; any
    // other outcome gives BUSINESS.
    return h.b(packageName, AppsPosFix.HOME_CHARGING, false, 2) ?
        RequesterApp.ConnectApp : RequesterApp.BUSINESS;
  }

}
