/*
 * Builds the detail model of a charge point from its connector groups and the detailed state
 * captured at construction. It starts a route lookup to the point's coordinates, decides whether a
 * partner card is supported, formats how long ago the point was updated, and condenses opening
 * hours into an availability value. Everything is then wrapped in ChargePointDetails inside
 * Optional.Some. The route goes into the model as an unsubscribed Single, so the details exist
 * before any distance is known.
 */
package app.charging2;

import android.content.res.Resources;

import androidx.core.util.Pair;

import app.charging.model.Availability;
import app.charging.model.ChargePointDetails;
import app.charging.model.Distance;
import app.charging.session.ChargePointState;
import app.charging.session.Evse;
import app.charging.session.OpeningHours;
import app.charging.session.TimeRange;
import app.optional.Optional;
import app.ext.common.CommonExtensionsKt;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ConnectorGroupsMapper<T, R> implements Function {
    public final LocationStreamMapper parent;
    public final ChargePointState connectorsGroups;

    public ConnectorGroupsMapper(LocationStreamMapper locationStreamMapper, ChargePointState chargePointState) {

        this.parent = locationStreamMapper;
        this.connectorsGroups = chargePointState;
    }

    @Override
    public Object apply(Object obj) {

        List list = (List) obj;
        x1.m.b.i.d(list, "connectorsGroups");

        MaxAgeLocationMapper locationMapper = this.parent.parent;

        LocationPresenter presenter = locationMapper.presenter;
        // The cast requires the state given to the constructor to be the Detailed variant; any
        // other ChargePointState fails here with ClassCastException.
        ChargePointState.Detailed detailed = (ChargePointState.Detailed) this.connectorsGroups;
        // Route errors are replaced by Single.never(), so a failed lookup leaves the distance
        // pending instead of failing the details stream.
        Single<Distance> a = presenter.getRoute.route(detailed.coordinates).subscribeOn(presenter.worker).map(new RouteMapper<>(presenter)).onErrorResumeNext(Single.never());

        x1.m.b.i.c(a, "getRoute.observable(loca\u2026esumeNext(Single.never())");

        Resources resources = locationMapper.resources;
        x1.m.b.i.c(resources, "resources");

        // True when there are no evses or at least one of them is a partner evse.
        boolean partnerExists = detailed.getEvses().isEmpty();
        for (Evse evse : detailed.getEvses()) {
            if (evse.getSupportTnmCard()) {
                partnerExists = true;
                break;
            }
        }

        // Age of the last update in whole seconds, split into hours and leftover minutes. For
        // example, 3725 s gives hours 1 and minutes (3725 - 3600) / 60 = 2, so both parts are
        // appended with a space between them.
        long seconds = (System.currentTimeMillis() - detailed.updatedMillis) / 1000;
        long hours = seconds / 60L / 60L;
        long minutes = (seconds - hours * 60L * 60L) / 60L;
        boolean hoursAreTicking = 0L < hours;
        boolean minutesAreTicking = 0L < minutes;
        StringBuilder sb2 = new StringBuilder();
        if (hoursAreTicking) {
            sb2.append(resources.getString(com.brinobex.businessapp.R.string.hours_h, String.valueOf(hours)));
        }
        if (minutesAreTicking) {
            if (hoursAreTicking) {
                sb2.append(" ");
            }

            sb2.append(resources.getString(com.brinobex.businessapp.R.string.minutes_min, String.valueOf(minutes)));
        }
        // Under 60 seconds both parts are zero, and an update time ahead of the clock gives zero
        // or negative parts. Either way the less-than-a-minute text is used instead of an empty
        // string.
        if (!hoursAreTicking && !minutesAreTicking) {
            sb2.append(resources.getString(com.brinobex.businessapp.R.string.less_than_a_minute));
        }
        Object[] lastUpdateArgs = new Object[]{resources.getString(com.brinobex.businessapp.R.string.last_updated), sb2};
        // The result is the last-updated label, one space, then the age text built above.
        String lastUpdate = String.format("%s %s", Arrays.copyOf(lastUpdateArgs, lastUpdateArgs.length));
        x1.m.b.i.c(lastUpdate, "java.lang.String.format(format, *args)");
        String formattedLastUpdate = lastUpdate;

        long j5 = detailed.uid;
        String str2 = detailed.address;
        Availability iconName;
        List<OpeningHours> list2 = detailed.getOpeningHours();
        // No opening hours at all maps to Availability.Idle, not to always open.
        if (list2.size() == 0) {
            iconName = Availability.Idle.INSTANCE;
        } else {
            // The one-day span that, as the sole group, counts as always open.
            TimeRange range = new TimeRange("00:00", "23:59");
            ArrayList arrayList = new ArrayList();
            // Holds the current run of entries sharing one range. Runs follow input order, so
            // equal ranges separated by a different one end up in separate groups.
            ArrayList<OpeningHours> listOfOpeningHours = new ArrayList<>();
            // Consecutive opening hours with equal hours are grouped together.
            Iterator<OpeningHours> it = list2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                OpeningHours openingHours = it.next();
                if (listOfOpeningHours.size() == 0) {
                    listOfOpeningHours.add(openingHours);
                } else if (openingHours.range.equals(listOfOpeningHours.get(listOfOpeningHours.size() - 1).range)) {
                    listOfOpeningHours.add(openingHours);
                } else {
                    arrayList.add(CommonExtensionsKt.groupAccessHours(listOfOpeningHours));
                    listOfOpeningHours.clear();
                    listOfOpeningHours.add(openingHours);
                }
            }
            // Flushes the last run; the list is non-empty on this path, so the run holds at least
            // one entry.
            arrayList.add(CommonExtensionsKt.groupAccessHours(listOfOpeningHours));
            x1.m.b.i.c(arrayList, "ChargePointAccessHoursUt\u2026AccessibilityHours(hours)");
            // Always open only for exactly one group whose range matches 00:00 to 23:59. A single
            // 08:00 to 20:00 group still yields a one-element RangeList.
            if (arrayList.size() != 1 || !x1.m.b.i.a((TimeRange) ((Pair) arrayList.get(0)).second, range)) {
                ArrayList<Availability.RangeP> list4 = new ArrayList<>();
                int size = arrayList.size();
                int i2 = 0;
                while (i2 < size) {
                    Pair pair = (Pair) arrayList.get(i2);
                    // Each group becomes a RangeP labelled by the pair's first element, with text
                    // such as "08:00 - 20:00".
                    Object[] objArr = new Object[]{((TimeRange) pair.second).start, ((TimeRange) pair.second).end};
                    String str3 = String.format("%s - %s", Arrays.copyOf(objArr, objArr.length));
                    x1.m.b.i.c(str3, "java.lang.String.format(format, *args)");
                    Object obj2 = pair.first;
                    x1.m.b.i.c(obj2, "pair.first");
                    list4.add(new Availability.RangeP((String) obj2, str3));
                    i2++;
                }
                iconName = new Availability.RangeList(list4);
            } else {
                iconName = Availability.AlwaysOpen.INSTANCE;
            }
        }


        ChargePointDetails chargePointDetails = new ChargePointDetails(j5, str2, a, list, partnerExists, iconName, detailed.getInfo(), detailed.operatorName, detailed.externalId, formattedLastUpdate);
        // This mapper never yields Optional.None; every call produces details.
        return new Optional.Some<>(chargePointDetails);
    }


}
