/*
 * Dialog button listener that ignores which dialog and button fired it: it reads the app store
 * link string, builds a browser intent from it and starts that intent from the token holder's
 * context.
 */
package app.ui.holders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;

public final class OpenAppStoreListener implements DialogInterface.OnClickListener {

  public final TokenClickHandler holder;

  public OpenAppStoreListener(final TokenClickHandler holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // The context is reached through the TokenClickHandler's ChargeTokenViewHolder.
    final Context context = holder.holder.context;
    final Resources res = context.getResources();
    context.getPackageName();
    String s = res.getString(R.string.app_store_link);
    final Intent i = CommonExtensionsKt.buildBrowserIntent(context, s);
    context.startActivity(i);
  }
}
