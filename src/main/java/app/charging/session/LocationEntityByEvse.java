/*
 * Keys a charge-point state by an EVSE id, as an immutable value. Its equals, hashCode and
 * toString use both fields.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import app.time.duration.EvseId;
import x1.m.b.i;

public final class LocationEntityByEvse {

	public final EvseId id;

	public final ChargePointState location;

	public LocationEntityByEvse(EvseId evseId, ChargePointState chargePointState) {
		i.d(evseId, "id");
		i.d(chargePointState, "location");
		this.id = evseId;
		this.location = chargePointState;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof LocationEntityByEvse) {
				LocationEntityByEvse locationEntityByEvse = (LocationEntityByEvse) obj;
				if (!i.a(this.id, locationEntityByEvse.id) || !i.a(this.location,
						locationEntityByEvse.location)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		EvseId evseId = this.id;
		int locationHash = 0;
		// The hash is 31 times the id hash plus the state hash. Because the state takes part, two
		// entries with the same id but different states are unequal and usually hash apart.
		int idHash = (evseId != null ? evseId.hashCode() : 0) * 31;
		ChargePointState chargePointState = this.location;
		if (chargePointState != null) {
			locationHash = chargePointState.hashCode();
		}
		return idHash + locationHash;
	}

	@Override
	public String toString() {
		// Produces LocationEntityByEvse(id=..., location=...) from each field's own toString.
		StringBuilder builder = StringBuilders.begin("LocationEntityByEvse(id=");
		builder.append(this.id);
		builder.append(", location=");
		builder.append(this.location);
		builder.append(")");
		return builder.toString();
	}
}
