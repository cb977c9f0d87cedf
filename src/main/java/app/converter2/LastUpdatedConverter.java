/*
 * Converts both ways between a nullable Long of milliseconds and an InstantEntity through its
 * millis field, mapping null to null each way.
 */
package app.converter2;

import entity.model.InstantEntity;

public final class LastUpdatedConverter {
	public InstantEntity toLastUpdated(Long lLastUpdated) {
		return lLastUpdated != null ?
				new InstantEntity(lLastUpdated.longValue()) :
				null;
	}

	public Long fromLastUpdated(InstantEntity instant) {
		return instant != null ?
				Long.valueOf(instant.millis) :
				null;
	}
}
