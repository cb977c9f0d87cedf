/*
 * Converts a charge point state into the radio button items for the start-session list. For a
 * Detailed state, each EVSE becomes one item with a connector icon, a theme colour chosen by its
 * status, and a selected flag. Each item is stored in the presenter's evseMap, and its
 * checked-change and click streams are bound to handlers. Unknown and None states yield an empty
 * list, and any other state throws NoWhenBranchMatchedException.
 */
package app.charging2;

import android.content.Context;
import android.util.TypedValue;

import app.booking.support.ConnectorIconMapper;
import app.charging.items.RadioButtonItem;
import app.charging.session.ChargePointState;
import app.charging.session.Evse;
import app.resources.drawable.DrawableSpec;
import app.presentation.ListScreenView;

import com.brinobex.businessapp.R;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class EvseItemsMapper<T, V> implements Function<T, V> {
    public final StartSessionPresenter presenter;
    public final ListScreenView view;

    @Override
    public Object apply(Object obj) {
        Object items;
        ChargePointState chargePointState = (ChargePointState) obj;
        x1.m.b.i.d(chargePointState, "it");
        if (chargePointState instanceof ChargePointState.Detailed) {
            Context context = this.view.getContext();
            x1.m.b.i.c(context, "view.context");
            // One icon mapper is built per state; its context also resolves the status colours
            // below.
            ConnectorIconMapper connectorIconMapper = new ConnectorIconMapper(context);
            Iterable<Evse> iterable = ((ChargePointState.Detailed) chargePointState).getEvses();
            // Pre-sizes the list to the EVSE count when the iterable is a collection, and
            // otherwise to 10.
            int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList arrayList = new ArrayList(capacity);
            items = arrayList;
            for (Evse evse : iterable) {
                // Only the first connector's socket type picks the icon; an EVSE with an empty
                // connector list throws IndexOutOfBoundsException here.
                int iconFor = connectorIconMapper.iconFor(evse.connectors.get(0).socket.type);
                int status = evse.status;
                TypedValue typedValue = new TypedValue();
                int color;
                // Resolve the theme colour for the EVSE status
                if (status == 0) {
                    connectorIconMapper.context.getTheme().resolveAttribute(R.attr.element_unknown_color, typedValue, true);
                    color = typedValue.data;
                } else if (status == 1) {
                    connectorIconMapper.context.getTheme().resolveAttribute(R.attr.element_available_color, typedValue, true);
                    color = typedValue.data;
                } else if (status == 2) {
                    connectorIconMapper.context.getTheme().resolveAttribute(R.attr.element_occupied_color, typedValue, true);
                    color = typedValue.data;
                } else if (status == 3) {
                    connectorIconMapper.context.getTheme().resolveAttribute(R.attr.element_error_color, typedValue, true);
                    color = typedValue.data;
                } else {
                    // Any status outside 0 to 3, for example 7, falls back to the same unknown
                    // colour as status 0.
                    connectorIconMapper.context.getTheme().resolveAttribute(R.attr.element_unknown_color, typedValue, true);
                    color = typedValue.data;
                }
                String evseId = evse.getEvseId();
                StartSessionPresenter startSessionPresenter = this.presenter;
                Evse evse2 = startSessionPresenter.selectedEvse;
                String selectedId;
                // The presenter's current selectedEvse wins. If none is set or its id is null,
                // preSelected's value is used instead. For example, with no selection and
                // preSelected "A", only the EVSE whose id is "A" is marked.
                if (evse2 == null || (selectedId = evse2.getEvseId()) == null) {
                    selectedId = startSessionPresenter.preSelected.value;
                }
                boolean selected = x1.m.b.i.a(evseId, selectedId);
                // Pairs the chosen icon with the resolved colour for the item's image.
                DrawableSpec dimensions = new DrawableSpec(iconFor, color);
                String name = evse.getEvseId();
                x1.m.b.i.d(dimensions, "srcCompat");
                x1.m.b.i.d(name, "name");
                x1.m.b.i.d(name, "connectorSerial");
                Boolean isSelected = selected;
                // The EVSE id fills both of the item's text arguments, and the leading flag is
                // true for every item.
                RadioButtonItem radioButtonItem = new RadioButtonItem(true, dimensions, name, name, isSelected);
                // Keyed by Evse, so a later state with an equal Evse replaces the stored item
                // under Map.put.
                this.presenter.evseMap.put(evse, radioButtonItem);
                // Checked changes go to ConfirmRemoveAction and clicks to SelectEvseHandler, both
                // bound to the presenter's shared stopDisposables.
                v1.c.l0.a.b(v1.c.n0.a.e(radioButtonItem.getCheckedChanges(), new ConfirmRemoveAction(radioButtonItem, this, connectorIconMapper), null, null, 6), this.presenter.stopDisposables);
                v1.c.l0.a.b(v1.c.n0.a.e(radioButtonItem.getClicks(), new SelectEvseHandler(radioButtonItem, this, connectorIconMapper), null, null, 6), this.presenter.stopDisposables);
                arrayList.add(radioButtonItem);
            }
        } else if (chargePointState instanceof ChargePointState.Unknown) {
            items = kotlin.collections.EmptyList.INSTANCE;
        } else if (chargePointState instanceof ChargePointState.None) {
            items = kotlin.collections.EmptyList.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return items;
    }

    public EvseItemsMapper(StartSessionPresenter startSessionPresenter, ListScreenView listScreenView) {
        this.presenter = startSessionPresenter;
        this.view = listScreenView;
    }
}
