/*
 * Combines a stored session-history filter with an optional list of charge cards. When both are
 * Present, it keeps only the cards whose rfId value is listed in the filter. It also turns the
 * numeric access value into an AccessType and the optional start bounds in millis into Instants,
 * and packs all four into LanleViaResult.Present. A NoData filter or an Absent card list gives
 * LanleViaResult.Absent, and any other input throws NoWhenBranchMatchedException.
 */
package app.repository;

import app.charging.session.LanleViaResult;
import app.charging.session.SettledSession.AccessType;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.time.duration.Instant;

import com.brinobex.data.local.model.SessionHistoryFilterEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FilteredCardsCombiner<T1, T2, R> implements BiFunction {
    /**
     * Stateless, so a single instance can be shared.
     */
    public static final FilteredCardsCombiner instance = new FilteredCardsCombiner<>();

    @Override
    public Object apply(Object sessionHistoryFilterEntity, Object lanleVia) {
        if (sessionHistoryFilterEntity instanceof SessionHistoryFilterEntity.Present) {
            if (lanleVia instanceof ItemsOptional.Present) {

                Integer filterValue = ((SessionHistoryFilterEntity.Present)
                        sessionHistoryFilterEntity).getAccessValue();

                AccessType filterType = null;
                // Only 1 maps to HOME and 2 maps to PUBLIC. Null or any other number, for example
                // 3, leaves filterType null.
                if (filterValue != null) {
                    if (filterValue == 1)
                        filterType = AccessType.HOME;
                    else if (filterValue == 2)
                        filterType = AccessType.PUBLIC;
                }

                // Keeps the items' iteration order, and duplicate cards stay duplicated.
                List matchingCards = new ArrayList();

                List rfIds = ((SessionHistoryFilterEntity.Present)
                        sessionHistoryFilterEntity).getRfIds();

                Iterator iterator = ((ItemsOptional.Present) lanleVia).items.iterator();

                while (iterator.hasNext()) {
                    Object card = iterator.next();

                    // Every item is cast to ChargerState.Present, so any other element type throws
                    // ClassCastException. Matching uses List.contains, which means equals on
                    // rfId.value, and an empty rfIds list gives an empty result.
                    if (rfIds.contains(((ChargerState.Present) card).rfId.value)) {
                        matchingCards.add(card);
                    }
                }

                // A null bound stays null. A value such as 1000 becomes new Instant(1000L), and
                // longValue drops any fraction.
                Number startAfterNumber = ((SessionHistoryFilterEntity.Present)
                        sessionHistoryFilterEntity).getStartedAfterMillis();
                Instant startAfter = null;
                if (startAfterNumber != null) {
                    startAfter = new Instant(startAfterNumber.longValue());
                }

                Instant startBefore = null;
                Number startBeforeNumber = ((SessionHistoryFilterEntity.Present)
                        sessionHistoryFilterEntity).getStartedBeforeMillis();
                if (startBeforeNumber != null) {
                    startBefore = new Instant(startBeforeNumber.longValue());
                }

                return new LanleViaResult.Present(matchingCards, filterType, startAfter,
                        startBefore);
            } else {
                // With a Present filter, the card side may only be ItemsOptional.Absent; null or
                // any other value throws.
                if (!Intrinsics.areEqual(lanleVia, ItemsOptional.Absent.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                return LanleViaResult.Absent.INSTANCE;
            }
        } else {
            // A null filter also lands here and throws. A NoData filter gives Absent without
            // looking at lanleVia.
            if (!(sessionHistoryFilterEntity instanceof SessionHistoryFilterEntity.NoData)) {
                throw new NoWhenBranchMatchedException();
            }
            return LanleViaResult.Absent.INSTANCE;
        }
    }
}
