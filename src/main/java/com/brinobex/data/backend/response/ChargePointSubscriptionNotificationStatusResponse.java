/*
 * Holds one notification subscription for a charge point, with value-based equals and hashCode
 * over all three fields.
 */
package com.brinobex.data.backend.response;

public class ChargePointSubscriptionNotificationStatusResponse {

	public String id;
	public long chargePointId;
	public boolean isActive;

	public String getId() {
		return id;
	}

	public long getChargePointId() {
		return chargePointId;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setChargePointId(long chargePointId) {
		this.chargePointId = chargePointId;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChargePointSubscriptionNotificationStatusResponse that = (ChargePointSubscriptionNotificationStatusResponse) o;

		if (chargePointId != that.chargePointId) return false;
		if (isActive != that.isActive) return false;
		// Null-safe id comparison, under which two null ids count as equal.
		return !(id != null ? !id.equals(that.id) : that.id != null);

	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		// Folds the long's high 32 bits into its low bits before the int cast; for example, a null
		// id gives 0, chargePointId 5 then gives 5, and isActive true gives 31*5+1 = 156.
		result = 31 * result + (int) (chargePointId ^ (chargePointId >>> 32));
		result = 31 * result + (isActive ? 1 : 0);
		return result;
	}

}
