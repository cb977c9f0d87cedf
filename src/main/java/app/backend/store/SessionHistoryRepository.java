/*
 * Builds a query map from a session-history filter and a page number, then calls
 * BackendApi.getSessionHistoryByUrl with the given url. The rfids and page entries are always
 * sent. Access and the two start bounds are sent only when the filter holds them. The call goes
 * through networkCall with the repository's scheduler option, and errors go through mapErrors with
 * SessionHistoryErrorIdentity.
 */
package app.backend.store;

import com.brinobex.data.backend.response.SessionHistoryResponse;

import app.backend.api.BackendApi;
import app.backend.api2.SessionHistoryApi;
import app.charging.session.LanleViaResult;
import app.charging.session.SettledSession;
import app.charging.session.ChargerState;
import app.time.duration.Instant;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.scheduler.ThreadSchedulers;

import java.util.ArrayList;
import java.util.Map;

import org.joda.time.DateTime;

import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SessionHistoryRepository 
implements SessionHistoryApi {
	public final BackendApi endpoint;
	/**
	 * Set once to Some(ThreadSchedulers.INSTANCE) and passed to networkCall on every request.
	 */
	public final Optional<SchedulerProvider> cache;
	
	public SessionHistoryRepository(BackendApi endpoint) {
		x1.m.b.i.d(endpoint, "endpoint");
		this.endpoint = endpoint;
		cache = new Optional.Some<>(ThreadSchedulers.INSTANCE);
	}
	
	@Override
	public Single<SessionHistoryResponse> getSessionHistory(String url, LanleViaResult.Present filter, int page) {
		x1.m.b.i.d(url, "url");
		x1.m.b.i.d(filter, "filter");
		BackendApi endpoint = this.endpoint;
		Map emptyMap = kotlin.collections.MapsKt.emptyMap();
		Iterable lanleVia = filter.getLanleVia();
		// The initial capacity is the iterable's size when it is known, else 10; it is only a
		// sizing hint.
		ArrayList rfidList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lanleVia, 10));
		for (ChargerState.Present card : (Iterable<ChargerState.Present>) lanleVia) {
			rfidList.add(card.rfId.value);
		}
		// x1.i.l.p receives the RFID list and ","; its result is sent as rfids even when the
		// filter holds no cards.
		String rfids = x1.i.l.p(rfidList, ",", null, null, 0, null, null, 62);
		// MapsKt.plus returns a new map, so query must be reassigned after each addition or the
		// entry is lost.
		Map query = MapsKt.plus(emptyMap, new kotlin.Pair<>("rfids", rfids));
		String pageValue = String.valueOf(page);
		query = MapsKt.plus(query, new kotlin.Pair<>("page", pageValue));
		SettledSession.AccessType accessType = filter.getAccess();
		if (accessType != null) {
			// The switch uses the ordinal: the first AccessType constant sends access=home and the
			// second sends access=public. A null access, or any later constant, sends no access
			// entry.
			switch (accessType.ordinal()) {
				case 0: {
					query = MapsKt.plus(query, new kotlin.Pair<>("access", "home"));
					break;
				}
				case 1: {
					query = MapsKt.plus(query, new kotlin.Pair<>("access", "public"));
					break;
				}
			}
		}
		Instant startedAfter = filter.getStartedAfter();
		if (startedAfter != null) {
			org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.ISODateTimeFormat.dateTime();
			x1.m.b.i.d(startedAfter, "$this$toDateTime");
			// new DateTime uses the JVM default time zone, so the offset in the sent ISO string
			// follows the device setting.
			String formatted = formatter.print(new DateTime(startedAfter.value));
			query = MapsKt.plus(query, new kotlin.Pair<>("startedAfter", formatted));
		}
		Instant startedBefore = filter.getStartedBefore();
		if (startedBefore != null) {
			org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.ISODateTimeFormat.dateTime();
			x1.m.b.i.d(startedBefore, "$this$toDateTime");
			String formatted = formatter.print(new DateTime(startedBefore.value));
			query = MapsKt.plus(query, new kotlin.Pair<>("startedBefore", formatted));
		}
		// url and the built query are passed unchanged to the endpoint. The result is wrapped
		// first by networkCall and then by mapErrors.
		return CommonExtensionsKt.mapErrors(CommonExtensionsKt.networkCall(endpoint.getSessionHistoryByUrl(url, query), cache), SessionHistoryErrorIdentity.INSTANCE);
	}
}
