/*
 * Handles the bulk checkbox of the token filter. When it is toggled, the new state is pushed into
 * every per-token checkbox item and every TokenFilter. The action then recomputes the bulk item's
 * selected flag and publishes the updated token filter through the holder's relay. The items list
 * and the bulk item are captured at construction, and the holder supplies the shared filter object
 * and its relay.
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

public final class BulkToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    @Override
    public Unit invoke(Boolean value) {
        boolean checked = value;
        Iterable checkItems = this.items;
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkItems, 10));
        Iterator iterator = checkItems.iterator();

        int checkedCount;
        while (iterator.hasNext()) {
            CheckBoxTextItem it = (CheckBoxTextItem) iterator.next();
            // Checking the bulk box checks and disables each single row; unchecking clears them
            // and enables them again.
            it.enabled = !checked;
            it.notifyPropertyChanged(12);
            it.checked = checked;
            it.notifyPropertyChanged(17);
            results.add(Unit.INSTANCE);
        }

        // The same state is copied into each TokenFilter, so the published filter matches the
        // rows.
        iterator = this.holder.getFilterByToken().tokenNames.iterator();

        while (iterator.hasNext()) {
            TokenFilter filter = (TokenFilter) iterator.next();
            filter.isSelected = checked;
        }

        // After the loop above gave every item the same state, this count is either the item count
        // or 0. For example, on uncheck with three items it is 0, so the bulk item is marked
        // selected.
        checkItems = this.items;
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

        if (!checked) item.setSelected(checkedCount == 0);
        else if (checked && !item.selected) item.setSelected(true);

        // isActive follows the bulk state, and the relay then emits the same filter object that
        // was changed in place above.
        this.holder.getFilterByToken().isActive = checked;
        this.holder.getTokenFilterRelay().accept(this.holder.getFilterByToken());
        return Unit.INSTANCE;
    }

    /**
     * A raw list whose elements are cast to CheckBoxTextItem when iterated.
     */
    public final ArrayList items;

    public final SessionTypeFilterItem holder;

    public final CheckBoxTextItem2 item;

    public BulkToggleAction(ArrayList items, SessionTypeFilterItem holder, CheckBoxTextItem2 item) {
        super(1);
        this.items = items;
        this.holder = holder;
        this.item = item;
    }
}
