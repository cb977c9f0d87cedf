/*
 * A list row holder that shows one action labelled with the register_charge_card string and
 * reports taps on it through a static relay. Each onBind binds the inflated row, hands the
 * fragment to the binding, gives the nested action a listener whose reset() pushes the bound item
 * into relay, and styles the action with the secondary button color states. Because relay and
 * events are static, every instance publishes into one stream, and subscribers to events receive
 * taps from any row.
 */
package app.ui.holders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.charging.items.ActionStyle;
import app.charging.items.ActionViewModel;
import app.ui.binding.ViewActionBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.Observable;

import java.util.Objects;

public final class RegisterChargeCardHolder extends DisposingItemHolder<Object> {
    public final Fragment fragment;

    /**
     * A PublishRelay delivers only to observers subscribed at the moment accept is called, so taps
     * made before someone subscribes to events are not replayed.
     */
    public static final PublishRelay<Object> relay;
    public static final Observable<Object> events;

    public RegisterChargeCardHolder(HolderInflater inflater, Fragment fragment) {
        super(inflater, R.layout.item_register_charge_card);
        this.fragment = fragment;
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable bVar, Object item) {
        super.onBind(bVar, item);

        ViewDataBinding binding;


        binding = DataBindingUtil.bind(itemView);
        Objects.requireNonNull(binding);


        ViewActionBinding viewActionBinding = (ViewActionBinding) binding;
        viewActionBinding.setFragment(fragment);

        View view = itemView;
        Context context = view.getContext();

        Resources resources = context.getResources();

        ViewAction2Binding action = viewActionBinding.action;
        String registerChargeCard = resources.getString(R.string.register_charge_card);

        action.setListener(new ActionViewModel(registerChargeCard, true) {
            @Override
            public void reset() {
                // The anonymous listener captures the item from this onBind call, so a recycled
                // row publishes the item it was most recently bound to.
                RegisterChargeCardHolder.relay.accept(item);
            }
        });

        ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.color_states_button_secondary);

        Objects.requireNonNull(colorStateList);

        action.setState(new ActionStyle(colorStateList, null));
    }

    static {
        PublishRelay<Object> newRelay = PublishRelay.create();
        relay = newRelay;
        events = relay;
    }
}
