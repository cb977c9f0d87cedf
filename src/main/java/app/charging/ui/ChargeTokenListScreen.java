/*
 * Runs a card list screen: a ListView fed by a CompositeAdapter with four holder types, redrawn by
 * bindModel from a CardSelection, plus two dialogs. For LanleVia, bindModel lists one provider
 * item per card, an optional hint and a trailing register item; for Empty it shows an empty view
 * with a register button; for Loading an empty view with a message and icon. User actions leave as
 * observables: refresh and Loading-view events through cancelEvents, checked and selected cards
 * through itemClicks and reportSelections, register taps through submitEvents. bindModel fills
 * positionToCard and disposables, which those streams and run rely on; run is the last call.
 */
package app.charging.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.presentation.DialogView2;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.model.CardSelection;
import app.charging.model.ChargeCardBase;
import app.charging.model.ProviderLogoKt;
import app.charging.items.ActionStyle;
import app.charging.items.SelectableItemState;
import app.ui.adapter.CompositeAdapter;
import app.ui.decoration.BottomDividerDecoration;
import app.ui.holders.ChargeTokenViewHolder;
import app.ui.holders.RegisterChargeCardHolder;
import app.business.items.ChargeCardHintItem;
import app.business.items.ChargeTokenProviderItem;
import app.business.items.RegisterChargeCardItem;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.ui.binding.ButtonDataBinding;
import app.ui.binding.BlockMessageBinding;
import app.ui.binding.IncludeActionBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChargeTokenListScreen implements DialogView2 {
    /**
     * Turns each card into the pair of card name and provider name shown in its row.
     */
    public final ChargeCardItemMapper chargeCardItemMapper;
    public final ListView listView;
    public final Context context;
    public final HolderInflater inflater;
    public final CompositeAdapter adapter;
    /**
     * Receives the Loading empty view's events through EventForwarder index 1 and is merged into
     * cancelEvents.
     */
    public final PublishRelay<Object> retryRelay;
    /**
     * Receives taps on the Empty view's register button through EventForwarder index 0 and is
     * merged into submitEvents.
     */
    public final PublishRelay<Object> lanleViaClickRelay;
    /**
     * Consulted by ChargeViewHolderFactory index 2 each time the adapter needs a register holder.
     */
    public final Provider<RegisterChargeCardHolder> registerViewHolderProvider;
    public final Fragment fragment;

    /** Mapping table from view holder position to its charge card */
    public HashMap<Integer, ChargerState.Present> positionToCard;

    /** Holder for all the bindings requiring disposal */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public ChargeTokenListScreen(
            Fragment fragment,
            ListView listView,
            HolderInflater inflater,
            ChargeCardItemMapper chargeCardItemMapper,
            Provider<RegisterChargeCardHolder> registerChargeCardViewHolderProvider
    ) {
        this.fragment = fragment;
        this.listView = listView;
        this.inflater = inflater;
        this.chargeCardItemMapper = chargeCardItemMapper;
        this.registerViewHolderProvider = registerChargeCardViewHolderProvider;

        Context context = listView.getContext();
        this.context = context;

        // Each layout is paired with a factory index, and the factory builds the matching holder:
        // 0 card row, 1 hint, 2 register, 3 map overlay. The factories keep this and read inflater
        // and registerViewHolderProvider only when creating a holder; both are assigned above.
        CompositeAdapter compositeAdapter = new CompositeAdapter();

        compositeAdapter.viewFactories.append(
                R.layout.item_charge_token_list,
                new ChargeViewHolderFactory<>(0, this));

        compositeAdapter.viewFactories.append(
                R.layout.item_single_choice_charge_card_hint,
                new ChargeViewHolderFactory<>(1, this));

        compositeAdapter.viewFactories.append(
                R.layout.item_register_charge_card,
                new ChargeViewHolderFactory<>(2, this));

        compositeAdapter.viewFactories.append(
                R.layout.item_map_overlay,
                new ChargeViewHolderFactory<>(3, this));

        // The adapter starts with no items, so the list is blank until bindModel supplies a model.
        compositeAdapter.delegate.replaceAll(CollectionsKt.emptyList());

        listView.setDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration[] {
                new BottomDividerDecoration(
                        listView.getContext(),
                        R.dimen.padding_8,
                        new ColorDrawable(ContextCompat.getColor(listView.getContext(), android.R.color.transparent))
                )
        });
        listView.setAdapter(compositeAdapter);

        this.adapter = compositeAdapter;

        // Filled by bindModel; itemClicks and reportSelections throw through requireNonNull for a
        // position with no entry, which ends their stream with an error.
        this.positionToCard = new HashMap<>();

        // Every subscription made in bindModel is added here and disposed together in run.
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // PublishRelay never terminates and hands each value only to current subscribers, so
        // events accepted before someone subscribes to cancelEvents or submitEvents are lost.
        PublishRelay<Object> relay = PublishRelay.create();
        this.retryRelay = relay;

        // created but never kept
        PublishRelay.create();

        relay = PublishRelay.create();
        this.lanleViaClickRelay = relay;
    }

    @Override
    public void run() {
        // Detaching the decoration and adapter releases their reference to the list view. run is
        // the teardown path.
        listView.setDecoration(null);
        listView.setAdapter(null);
        // clear disposes every held subscription but keeps the composite usable, so later
        // additions from bindModel are still collected.
        disposables.clear();
    }

    @Override
    public Observable<Object> cancelEvents() {
        // Pull-to-refresh events are mapped through ViewToUnitMapper and merged with retryRelay,
        // so a refresh gesture and an event from the Loading view arrive on one stream.
        Observable<Object> m = listView.onRefresh()
                .map(ViewToUnitMapper.INSTANCE)
                .mergeWith(retryRelay);
        return m;
    }

    @Override
    public Observable<ChargerState.Present> itemClicks() {
        // Checked changes come as positions from a companion-level stream on
        // ChargeTokenViewHolder, not one per holder, and each position is turned back into its
        // card through positionToCard.
        Observable<ChargerState.Present> m = ChargeTokenViewHolder.Companion.getCheckedChanges()
                .map(new Function<Integer, ChargerState.Present>() {
                    @Override
                    public ChargerState.Present apply(Integer it) {
                        return Objects.requireNonNull(positionToCard.get(it));
                    }
                });

        return m;
    }

    @Override
    public Observable<ChargerState.Present> reportSelections() {
        // Same position-to-card lookup as itemClicks, applied to the companion's selection stream.
        Observable<ChargerState.Present> m = ChargeTokenViewHolder.Companion.getSelections()
                .map(new Function<Integer, ChargerState.Present>() {
                    @Override
                    public ChargerState.Present apply(Integer it) {
                        return Objects.requireNonNull(positionToCard.get(it));
                    }
                });

        return m;
    }

    @Override
    public Observable<Object> submitEvents() {
        // Merges the register holder's static event stream with taps on the Empty view's button,
        // so both register entry points reach one subscriber.
        Observable<Object> m = Observable.merge(RegisterChargeCardHolder.events,
                lanleViaClickRelay);
        return m;
    }

    @Override
    public Observable<Object> refreshEvents() {
        // The companion's click stream is returned without mapping, so subscribers get raw click
        // values rather than cards.
        return ChargeTokenViewHolder.Companion.getClicks();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * setTitle(count) unboxes to the int overload, so count is read as a string resource id and
     * null leaves the dialog without a title. The close button has no listener, so tapping it only
     * dismisses.
     */
    @Override
    public void setCount(Integer count, int msgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BlockChargeTokenDialogTheme);
        if (count != null) {
            builder.setTitle(count);
        }
        builder.setMessage(msgId)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    /**
     * onEntered receives the dialog and the typed text, and is responsible for closing the dialog,
     * because the button handlers installed on show replace the default dismissing ones.
     */
    @Override
    public void showConfirmDialog(Spannable message,
                                  Function2<? super DialogInterface, ? super String,
                                          Unit> onEntered, Function0<Unit> onCancel) {
        // The themed context is used both for inflating the content and for the builder, so the
        // field and the dialog share one style.
        final Context themedContext = new ContextThemeWrapper(context, R.style.OverlayBlockChargeTokenDialog);
        LayoutInflater inflater = LayoutInflater.from(themedContext);

        // No parent is given because the view is placed into the dialog through setView.
        BlockMessageBinding binding = (BlockMessageBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_block_charge_token,
                null,
                false
        );
        binding.errorView.setText(message, TextView.BufferType.SPANNABLE);

        // Back or outside taps reach onCancel through CancelListener; the negative button calls
        // dialog.cancel, which also reaches onCancel, so every cancel path ends in the same
        // callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext)
                .setTitle(R.string.tokens_block_title)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.tokens_block, null)
                .setOnCancelListener(new CancelListener(onCancel));

        final AlertDialog dialog = builder.create();

        EditText editText = binding.inputField;

        // Dialog buttons exist only once the dialog is shown, which is why their listeners are
        // attached in the show listener instead of here.
        dialog.setOnShowListener(new DialogShowListener(dialog, onEntered, editText));

        // The keyboard's Done action submits the text the same way as the positive button.
        editText.setOnEditorActionListener(new EditorActionListener(onEntered, dialog));

        dialog.show();
    }

    @Override
    public void bindModel(CardSelection model) {
        if (model instanceof CardSelection.LanleVia) {
            listView.showList();
            CardSelection.LanleVia cardList = (CardSelection.LanleVia) model;

            List<ChargerState.Present> cards = cardList.getCards();

            // True only for two or more cards, and only then is the hint item added: 1 card gives
            // [card, register]; 3 cards give [card, card, card, hint, register].
            final boolean isCardListNotEmpty = cards.size() > 1;

            // Sets a static field on ChargeTokenViewHolder that every holder shares; a null
            // selected position becomes -1.
            ChargeTokenViewHolder.selectedPosition =
                    cardList.getSelectedPosition() != null
                            ? cardList.getSelectedPosition()
                            : -1;

            // Keys are card indexes in model order, which match the adapter positions of the card
            // rows because those rows come first in the list.
            int index = 0;
            for (ChargerState.Present card : cards) {
                positionToCard.put(index++, card);
            }

            // collectionSizeOrDefault sizes the list to the card count up front.
            List<Object> bindingItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
            for (ChargerState.Present card : cards) {

                Pair<String, String> values = chargeCardItemMapper.map(card);
                String chargeCardName = values.component1();
                String chargeProviderName = values.component2();

                Integer iconResource = ProviderLogoKt.logoResource(card.provider);
                BackendProvider provider = card.provider;
                boolean isBlocked = card.blocked;
                boolean isActivated = card.isPublicChargingEnabled();
                boolean isReady = card.isPublicChargingReady();
                // The cast unboxes the typed value; a non-Boolean value throws ClassCastException
                // and null throws NullPointerException, stopping the whole bind.
                boolean isContractActive = (Boolean) card.getActiveProviderTyped();
                bindingItems.add(new ChargeTokenProviderItem(
                        chargeCardName,
                        chargeProviderName,
                        iconResource,
                        provider,
                        isBlocked,
                        isActivated,
                        isReady,
                        isContractActive
                ));
            }

            List<Object> list = bindingItems;

            if (isCardListNotEmpty) {
                list = CollectionsKt.plus(list, new ChargeCardHintItem());
            }

            // The register item is always last; notifyDataSetChanged then redraws every row
            // instead of animating changes.
            adapter.delegate.replaceAll((List) CollectionsKt.plus(list, new RegisterChargeCardItem()));
            adapter.notifyDataSetChanged();
        } else if (model instanceof CardSelection.Empty) {

            // The empty view is inflated again on each Empty bind. Each bind also adds another
            // subscription that lives until run.
            final IncludeActionBinding registerBinding = (IncludeActionBinding) DataBindingUtil.bind(
                    listView.showEmptyView(R.layout.view_no_charge_cards)
            );

            // requireNonNull stops the bind here if bind yields no binding for the inflated empty
            // view.
            Objects.requireNonNull(registerBinding);

            registerBinding.setLifecycleOwner(fragment);

            final Context context = listView.getContext();
            final Resources resources = listView.getContext().getResources();
            ButtonDataBinding binding = registerBinding.actionInclude;

            Objects.requireNonNull(binding);

            String text = resources.getString(R.string.register_charge_card);
            binding.setSecondary(new SelectableItemState(text, true));
            binding.setPrimary(
                    new ActionStyle(
                            Objects.requireNonNull(
                                    ContextCompat.getColorStateList(
                                            context,
                                            R.color.color_states_button_secondary
                                    )
                            ), null));

            Observable<Object> m = RxView.clicks(binding.button);
            // Button taps go to lanleViaClickRelay, so they arrive through submitEvents.
            v1.c.l0.a.b(v1.c.n0.a.e(m, new EventForwarder(0, this), null, null, 6), disposables);
        } else if (model instanceof CardSelection.Loading) {
            // Events from this empty view are forwarded to retryRelay by EventForwarder index 1,
            // so they come out of cancelEvents together with refresh gestures.
            v1.c.l0.a.b(ListViewExtKt.showEmptyView(
                    listView,
                    R.string.no_internet,
                    R.drawable.ic_no_connection_new
            ).subscribe(new EventForwarder(1, this)::invoke), disposables);
        }
    }

    @Override
    public void showReports(ChargeCardBase model) {
        // Enabled calls showRefresh and Disabled calls hideRefresh on the list; any other subtype,
        // or null, changes nothing.
        if (model instanceof ChargeCardBase.Enabled) {
            listView.showRefresh();
        } else if (model instanceof ChargeCardBase.Disabled) {
            listView.hideRefresh();
        }
    }
}
