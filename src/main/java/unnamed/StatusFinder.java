/*
 * Plug selectors that return the first plug in a list that matches a phase count, or null when
 * none matches. With plugs of 1, 3 and 2 phases, TWO_OR_SINGLE_PHASE returns the 2-phase plug and
 * THREE_PHASE returns the 3-phase plug. With plugs of only 1 and 3 phases, TWO_OR_SINGLE_PHASE
 * returns the 1-phase plug.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import app.charging.session.Plug;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks a plug by phase count: variant 0 prefers two phases and falls back to one,
 * variant 1 looks for three phases only.
 */
public final class StatusFinder extends Lambda<Plug> implements Function1<List<? extends Plug>, Plug> {
    public static final StatusFinder TWO_OR_SINGLE_PHASE = new StatusFinder(0);
    public static final StatusFinder THREE_PHASE = new StatusFinder(1);
    public final int variant;

    @Override
    public final Plug invoke(List<? extends Plug> list) {
        int variant = this.variant;
        Object found = null;
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            Iterable<? extends Plug> iterable = list;
            // A null list fails here; an empty list returns null.
            Intrinsics.checkParameterIsNotNull(iterable, "it");
            for (Object item : iterable) {
                if (((Plug) item).phases == 3) {
                    found = item;
                    break;
                }
            }
            return (Plug) found;
        }
        Iterable<? extends Plug> iterable = list;
        Intrinsics.checkParameterIsNotNull(iterable, "it");
        Iterator<? extends Plug> iterator = iterable.iterator();
        Object candidate;
        // The loop stops at the first two-phase plug; when the iterator runs out, candidate is set
        // back to null so the fallback runs.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((Plug) candidate).phases != 2);
        Plug plug = (Plug) candidate;
        if (plug == null) {
            // The fallback walks the list a second time, from the start.
            for (Object item : iterable) {
                if (((Plug) item).phases == 1) {
                    found = item;
                    break;
                }
            }
            return (Plug) found;
        }
        return plug;
    }

    public StatusFinder(int variant) {
        super(1);
        this.variant = variant;
    }
}
