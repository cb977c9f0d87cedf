/*
 * Reacts to a change in one per-token checkbox, given as a pair of the new checked state and the
 * token name. Unless the bulk item is checked, it marks the bulk item selected only when no
 * per-token item is checked. It also sets isSelected on the TokenFilter whose name matches, then
 * publishes the shared token filter through the holder's relay.
 */
package app.charging.items;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.sessionhistory.TokenFilter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckedPairAction extends Lambda<Unit> implements Function1<kotlin.Pair<? extends Boolean, ? extends String>, Unit> {

    @Override
    public Unit invoke(kotlin.Pair<? extends Boolean, ? extends String> pair) {
        x1.m.b.i.d(pair, "pair");
        // While the bulk item is checked the per-token rows are ignored, so nothing is updated or
        // published.
        if (item.checked) return Unit.INSTANCE;

        Iterable checkItems = this.items;
        Iterator iterator;
        Object match;

        int checkedCount;
        // Count of checked per-token items; for example, states true, false, false give 1, so the
        // bulk item is marked not selected.
        if (checkItems instanceof Collection && ((Collection) checkItems).isEmpty()) {
            checkedCount = 0;
        } else {
            checkedCount = 0;
            iterator = checkItems.iterator();

            while (iterator.hasNext()) {
                CheckBoxTextItem it = (CheckBoxTextItem) iterator.next();
                if (it.checked) {
                    ++checkedCount;
                    // A negative count can only come from int overflow, which is reported instead
                    // of wrapping.
                    if (checkedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }

        item.setSelected(checkedCount == 0);

        iterator = holder.getFilterByToken().tokenNames.iterator();

        // Linear search for the first TokenFilter whose tokenName equals the pair's name. With
        // duplicate names only the first is changed. With no match nothing is changed, but the
        // filter is still published.
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            Object next = iterator.next();
            TokenFilter filter = (TokenFilter) next;
            if (x1.m.b.i.a(filter.tokenName, (String) pair.getSecond())) {
                match = next;
                break;
            }
        }

        TokenFilter found = (TokenFilter) match;
        if (found != null) {
            found.isSelected = (Boolean) pair.getFirst();
        }
        holder.getTokenFilterRelay().accept(holder.getFilterByToken());

        return Unit.INSTANCE;
    }

    public final CheckBoxTextItem2 item;
    public final ArrayList items;
    public final SessionTypeFilterItem holder;

    public CheckedPairAction(CheckBoxTextItem2 item, ArrayList items, SessionTypeFilterItem holder) {
        super(1);
        this.item = item;
        this.items = items;
        this.holder = holder;
    }
}
