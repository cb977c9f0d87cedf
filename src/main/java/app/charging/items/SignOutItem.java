/*
 * Models a sign-out row with padding_20 above and below, whose taps are published as Unit on a
 * relay. The Holder binds the item and installs a SignOutClickListener on the click target, which
 * accepts into clicks. clickEvents is the same relay seen as a plain Observable.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.IconTitleBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import kotlin.Unit;

public final class SignOutItem extends BaseObservable implements RecyclerItem {

    /**
     * A PublishRelay, so subscribers receive only taps made after they subscribed; earlier taps
     * are not replayed.
     */
    public final PublishRelay<Unit> clicks = PublishRelay.create();

    public final Observable<Unit> clickEvents = clicks;

    @Override
    public int getTopMargin() {
        return R.dimen.padding_20;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_sing_out;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.padding_20;
    }

    public static final class Factory implements ItemViewHolderFactory<SignOutItem> {

        @Override
        public ItemViewHolder<SignOutItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

    public static final class Holder extends ItemViewHolder<SignOutItem> {

        public final IconTitleBinding binding;

        public Holder(View androidView) {
            super(androidView);
            binding = (IconTitleBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final SignOutItem item) {
            binding.setItem(item);
            // A new listener is built on each bind, so a recycled holder forwards taps to the item
            // it now shows.
            binding.clickTarget.setOnClickListener(new SignOutClickListener(item));
        }
    }
}
