/*
 * Click handler for a charge token row. A locked item is marked selected in place: it gets the
 * selected background and a visible check icon, and its adapter position is stored in
 * ChargeTokenViewHolder's static selectedPosition. An unlocked item whose provider is unsupported
 * and that is not active opens a dialog offering to view the app. After either branch, every click
 * posts the holder's adapter position to checkedChangesRelay.
 */
package app.ui.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.charging.model.StoppedSupportMessage;
import app.business.items.ChargeTokenProviderItem;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
  public final ChargeTokenProviderItem item;
  public final ChargeTokenViewHolder holder;

  public TokenClickHandler(final ChargeTokenViewHolder holder, final ChargeTokenProviderItem item) {
    super(1);
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final Unit invoke(final Object p1) {
    final ChargeTokenProviderItem tokenItem = this.item;
    // locked is checked first, so a locked item never shows the unsupported dialog.
    if (tokenItem.locked) {
      final View itemView = this.holder.itemView;
      itemView.setBackground(this.holder.getSelectedBackground());
      this.holder.selectedImage.setImageDrawable(this.holder.getCheckIcon());
      this.holder.selectedImage.setVisibility(View.VISIBLE);
      ChargeTokenViewHolder.selectedPosition = this.holder.getAdapterPosition();
    } else {
      if (tokenItem.provider.isUnsupported() && !this.item.active) {
        final View itemView2 = this.holder.itemView;
        final Context dialogContext = itemView2.getContext();
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dialogContext).setTitle(R.string.tle_token_not_supported_anymore);
        final Resources resources = this.holder.context.getResources();
        final String providerName = this.item.provider.getBackendProviderId().value;
        // The message is built from the provider's backend id value; the positive button opens the
        // store through OpenAppStoreListener, and the negative button has no listener.
        final StoppedSupportMessage message = new StoppedSupportMessage(resources, providerName);
        builder.setMessage(message.message).setPositiveButton(R.string.tle_view_app, new OpenAppStoreListener(this)).setNegativeButton(R.string.cancel, null).show();
      }
    }
    ChargeTokenViewHolder.checkedChangesRelay.accept(this.holder.getAdapterPosition());
    return Unit.INSTANCE;
  }
}
