/*
 * Pairs a session id with a backend result that holds an optional charging status. The object is
 * immutable, and its equality, hash and text form cover both fields. The constructor passes each
 * argument to i.d with its field name before storing it.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import app.optional.Optional;
import app.time.duration.SessionId;
import x1.m.b.i;

public final class BackendStatusEntity {

	public final SessionId id;

	public final Result<Optional<ChargingSession.Status>> result;

	public BackendStatusEntity(SessionId sessionId, Result<? extends Optional<? extends ChargingSession.Status>> result) {
		i.d(sessionId, "id");
		i.d(result, "result");
		this.id = sessionId;
		// The cast is unchecked, so callers must pass a Result whose Optional holds only ChargingSession.Status
		// values.
		this.result = (Result) result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof BackendStatusEntity) {
				BackendStatusEntity backendStatusEntity = (BackendStatusEntity) obj;
				if (!i.a(this.id, backendStatusEntity.id) || !i.a(this.result,
						backendStatusEntity.result)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is 31 times the id hash plus the result hash, with a null field counted as 0;
		// an id hashing to 2 and a result hashing to 5 give 2*31+5 = 67.
		SessionId sessionId = this.id;
		int resultHash = 0;
		int idHash = (sessionId != null ? sessionId.hashCode() : 0) * 31;
		Result<Optional<ChargingSession.Status>> result = this.result;
		if (result != null) {
			resultHash = result.hashCode();
		}
		return idHash + resultHash;
	}

	@Override
	public String toString() {
		// The output has the form BackendStatusEntity(id=..., result=...), built from each field's
		// own toString.
		StringBuilder builder = StringBuilders.begin("BackendStatusEntity(id=");
		builder.append(this.id);
		builder.append(", result=");
		builder.append(this.result);
		builder.append(")");
		return builder.toString();
	}
}
