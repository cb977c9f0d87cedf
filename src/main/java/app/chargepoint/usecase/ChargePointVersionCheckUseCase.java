/*
 * Checks the charge point's firmware against a fixed required version. invoke fetches the firmware
 * through the configuration repository, maps an absent value to Stale and a present one through
 * compareVersion, and returns the outcome as an Observable. compareVersion turns both versions
 * into integer lists with parseVersion, pads the shorter with zeros and compares them pair by
 * pair.
 */
package app.chargepoint.usecase;

import app.common.state.FirmwareVersion;
import app.items.query.ChargePointConfigurationRepository;
import app.optional.Required;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ChargePointVersionCheckUseCase implements Refresher {

	public final ChargePointConfigurationRepository chargePointConfiguration;
	public final FirmwareVersion requiredVersion;

	@Override
	public Observable<RefreshResult> invoke() {
		Observable observable = this.chargePointConfiguration.fetchFirmware().map(new Function() {
			@Override
			public final RefreshResult apply(Object value) {
				Required it = (Required) value;
				RefreshResult result;
				// Required.Missing, by the x1.m.b.i.a check, selects Stale; any subtype other than
				// Present throws, and the Rx map delivers that to subscribers as an error.
				if(x1.m.b.i.a(it, Required.Missing.INSTANCE)) {
					result = (RefreshResult) RefreshResult.Stale.INSTANCE;
				} else {
					if(!(it instanceof Required.Present)) {
						throw new kotlin.NoWhenBranchMatchedException();
					}

					result = compareVersion(ChargePointVersionCheckUseCase.this,
							(FirmwareVersion) ((Required.Present) it).value);
				}

				return result;
			}
		}).toObservable();
		return observable;
	}

	public final List<Integer> parseVersion(FirmwareVersion firmwareVersion) {
		Iterable parts = x1.r.h.o(firmwareVersion.value, new char[]{'.'}, false, 0, 6);
		ArrayList<Integer> versions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
		for(String part : (Iterable<String>) parts) {
			// A part that Integer.parseInt rejects throws NumberFormatException, which also ends
			// invoke's stream with an error; leading zeros are accepted, so "01" becomes 1.
			versions.add(Integer.parseInt(part));
		}

		return versions;
	}

	public static RefreshResult compareVersion(ChargePointVersionCheckUseCase useCase, FirmwareVersion firmwareVersion) {
		RefreshResult result;
		if(x1.m.b.i.a(firmwareVersion, useCase.requiredVersion)) {
			result = (RefreshResult) RefreshResult.Refreshed.INSTANCE;
		} else {
			List current = x1.i.l.A(useCase.parseVersion(firmwareVersion));
			List required = x1.i.l.A(useCase.parseVersion(useCase.requiredVersion));
			ArrayList currentParts = (ArrayList) current;
			ArrayList requiredParts = (ArrayList) required;
			// Pad the shorter version with zeros so both have the same number of parts
			if(currentParts.size() > requiredParts.size()) {
				int missing = currentParts.size() - requiredParts.size();
				for(int index = 0; index < missing; index++) {
					requiredParts.add(Integer.valueOf(0));
				}
			} else if(requiredParts.size() > currentParts.size()) {
				int missing = requiredParts.size() - currentParts.size();
				for(int index = 0; index < missing; index++) {
					currentParts.add(Integer.valueOf(0));
				}
			}

			Iterator currentIterator = currentParts.iterator();
			Iterator requiredIterator = requiredParts.iterator();
			ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(current, 10), CollectionsKt.collectionSizeOrDefault(required, 10)));
			while(currentIterator.hasNext() && requiredIterator.hasNext()) {
				Object currentPart = currentIterator.next();
				Object requiredPart = requiredIterator.next();
				pairs.add(new kotlin.Pair(currentPart, requiredPart));
			}

			// Skip the leading parts that are equal; the first differing part decides
			ArrayList differing = new ArrayList<>();
			boolean found = false;
			// Once found is set, every later pair is kept, equal or not, so differing runs from
			// the first unequal pair to the end.
			for(Object pair : pairs) {
				if(found) {
					differing.add(pair);
					continue;
				}
				kotlin.Pair parts = (kotlin.Pair) pair;
				if(((Number) parts.getFirst()).intValue() != ((Number) parts.getSecond()).intValue()) {
					differing.add(pair);
					found = true;
				}
			}

			ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(differing, 10));
			for(Object pair : differing) {
				kotlin.Pair parts = (kotlin.Pair) pair;
				// A pair yields Refreshed only when the current part is larger, so an equal pair
				// after the first difference yields Stale.
				results.add(((Number) parts.getFirst()).intValue() > ((Number) parts.getSecond()).intValue()
						? (RefreshResult) RefreshResult.Refreshed.INSTANCE
						: (RefreshResult) RefreshResult.Stale.INSTANCE);
			}

			result = results.isEmpty()
					? (RefreshResult) RefreshResult.Refreshed.INSTANCE
					: (RefreshResult) x1.i.l.n(results);
		}

		return result;
	}

	public ChargePointVersionCheckUseCase(ChargePointConfigurationRepository chargePointConfigurationRepository) {
		super();
		this.chargePointConfiguration = chargePointConfigurationRepository;
		this.requiredVersion = new FirmwareVersion("1.11.1.1");
	}
}
