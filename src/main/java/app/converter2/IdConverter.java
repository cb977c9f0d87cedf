/*
 * Maps an RfId to its string value, returning null when the RfId is null.
 */
package app.converter2;

import app.common.state.RfId;

public final class IdConverter {
	public String toIdString(RfId rfId) {
		return rfId != null ? rfId.value : null;
	}
}
