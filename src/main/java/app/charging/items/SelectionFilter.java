package app.charging.items;

public final class SelectionFilter<T> implements v1.c.h0.m<Object>
{
    public final VehicleActionsViewModel owner;
    
    public SelectionFilter(final VehicleActionsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(final Object o) {
        x1.m.b.i.d(o, "it");
        return !this.owner.events.selectionMode;
    }
}
