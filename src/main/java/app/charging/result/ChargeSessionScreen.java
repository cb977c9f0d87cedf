/*
 * Turns a shared stream of activity results into two derived streams and forwards routing calls to
 * a wrapped router. Charge results, whose request code matches a ChargeCode, become LoginEvent
 * retries or cancellations; barcode results with request code 100 and RESULT_OK become Maybe
 * values carrying the scanned text. Both streams are assembled once in the constructor and
 * subscribe to activityResults only when they are themselves subscribed; openEvse, call and
 * onFinished pass straight through to the router.
 */
package app.charging.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.charging.ChargeCode;
import app.charging.ChargeLocationRouter;
import app.charging.LocationSessionControlRouter;
import app.charging.Maybe;
import app.charging.callback.LoginEvent;
import app.charging.events.ChargeNavTarget;
import app.charging.events.EventTracker;
import app.onboarding.ActivityResult;
import app.time.duration.EvseId;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.internal.operators.observable.ObservableFilter;

import x1.m.b.i;

public final class ChargeSessionScreen implements ChargeLocationRouter,
        LocationSessionControlRouter {

    /**
     * One predicate class serves two filters chosen by kind: 0 accepts barcode results and 1
     * accepts charge-code results; only those two instances exist.
     */
    private static final class ActivityResultFilter<T> implements Predicate<ActivityResult> {

        private final int kind;

        ActivityResultFilter(final int kind) {
            this.kind = kind;
        }

        public static final ActivityResultFilter barcodeResultFilter = new ActivityResultFilter<>(0);
        public static final ActivityResultFilter chargeResultFilter = new ActivityResultFilter<>(1);

        @Override
        public final boolean test(final ActivityResult t) {
            String str = "it";
            switch (this.kind) {
                case 0:
                    ActivityResult barcodeResult = t;
                    i.d(barcodeResult, str);
                    // Only request code 100 with result code -1 (Activity.RESULT_OK) passes, so
                    // cancelled scans never reach barcodeResults.
                    if ((barcodeResult.requestCode == 100) && (barcodeResult.resultCode == -1)) {
                        return true;
                    }
                    break;
                case 1:
                    ActivityResult chargeResult = t;
                    i.d(chargeResult, str);
                    // The list of ChargeCode values is rebuilt on every test; a request code of
                    // 4013 passes, while 100 does not.
                    ChargeCode[] values = ChargeCode.values();
                    List<Integer> codes = new ArrayList<>(values.length);
                    for (int index = 0; index < values.length; ++index) {
                        ChargeCode chargeCode = values[index];
                        codes.add(chargeCode.code);
                    }
                    return codes.contains(chargeResult.requestCode);
                default:
                    throw null;
            }
            return false;
        }
    }

    /**
     * Maps a charge result to a LoginEvent for the ChargeCode whose code equals the request code.
     */
    private static final class ChargeResultMapper<T, R> implements Function<ActivityResult, LoginEvent> {

        public static final ChargeResultMapper INSTANCE = new ChargeResultMapper();

        @Override
        public final LoginEvent apply(final ActivityResult it) {
            int requestCode = it.requestCode;
            int resultCode = it.resultCode;
            ChargeCode[] values = ChargeCode.values();
            int length = values.length;
            for (int index = 0; index < length; ++index) {
                ChargeCode chargeCode = values[index];
                if ((chargeCode.code == requestCode) ? true : false) {
                    // RESULT_OK (-1) yields Retry, and any other result code, including
                    // RESULT_CANCELED (0), yields Cancel; both carry the matched code.
                    return (resultCode == -1) ?
                            (LoginEvent)(new LoginEvent.Retry(chargeCode))
                            : (LoginEvent)(new LoginEvent.Cancel(chargeCode));
                }
            }
            // Reached only when no ChargeCode matches; in chargeRequests, the preceding
            // chargeResultFilter admits only matching codes, so this does not fire there.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    /**
     * Reads the scanned value from the result Intent; a missing Intent or a missing extra gives
     * Maybe.Absent instead of an error.
     */
    private static final class BarcodeResultMapper<T, R> implements Function<ActivityResult, Maybe> {

        public static final BarcodeResultMapper INSTANCE = new BarcodeResultMapper();

        @Override
        public final Maybe apply(final ActivityResult it) {
            Intent data = it.data;
            if (data != null) {
                // Any Intent lacking a parcelable under this exact key maps to Absent.
                g.i.a.b.t.e.a barcode = (g.i.a.b.t.e.a) data.getParcelableExtra("com.brinobex.businessapp.result.barcode");
                if (barcode != null) {
                    String rawValue = barcode.b;
                    i.c(rawValue, "it.rawValue");
                    return new Maybe.Present(rawValue);
                }
            }

            Maybe.Absent absent = Maybe.Absent.ABSENT;
            return absent;
        }
    }

    /**
     * Retry or Cancel events derived from activity results whose request code is a ChargeCode.
     */
    public final Observable<LoginEvent> chargeRequests;

    /**
     * Present with the scanned text, or Absent, derived from successful request-code-100 results.
     */
    public final Observable<Maybe> barcodeResults;

    /**
     * Receives every openEvse, call and onFinished made on this screen.
     */
    public final LocationSessionControlRouter router;

    public final Context appContext;

    public final EventTracker analytics;

    public final Activity activity;

    public final io.reactivex.Scheduler worker;

    public final io.reactivex.Scheduler ui;

    public ChargeSessionScreen(final Context appContext, final EventTracker analytics, final Activity activity,
                               final LocationSessionControlRouter locationSessionControlRouter,
                               final Observable<ActivityResult> activityResults,
                               final io.reactivex.Scheduler worker, final io.reactivex.Scheduler ui) {

        i.d(appContext, "appContext");
        i.d(analytics, "analytics");
        i.d(activity, "activity");
        i.d(locationSessionControlRouter, "locationSessionControlRouter");
        i.d(activityResults, "activityResults");
        i.d(worker, "worker");
        i.d(ui, "ui");
        this.router = locationSessionControlRouter;
        this.appContext = appContext;
        this.analytics = analytics;
        this.activity = activity;
        this.worker = worker;
        this.ui = ui;
        // Both pipelines wrap the same activityResults source, and each subscription to either one
        // subscribes to that source separately. A result may therefore reach both filters, but
        // their accepted request codes (100 versus 4011 to 4016) never overlap.
        Observable chargeObservable = new ObservableFilter(activityResults,
                (Predicate)ChargeSessionScreen.ActivityResultFilter.chargeResultFilter)
                .map((Function)ChargeSessionScreen.ChargeResultMapper.INSTANCE);
        i.c(chargeObservable,
                "activityResults\n        \u2026          }\n            }");
        this.chargeRequests = chargeObservable;
        Observable barcodeObservable = new ObservableFilter(activityResults,
                (Predicate)ChargeSessionScreen.ActivityResultFilter.barcodeResultFilter)
                .map((Function)ChargeSessionScreen.BarcodeResultMapper.INSTANCE);
        i.c(barcodeObservable,
                "activityResults\n        \u2026sult.NoData\n            }");
        this.barcodeResults = barcodeObservable;
    }

    /**
     * Passes both arguments to the wrapped router unchanged.
     */
    @Override
    public void openEvse(EvseId evseId, ChargeNavTarget label) {
        i.d(evseId, "evseId");
        i.d(label, "label");
        this.router.openEvse(evseId, label);
    }

    @Override
    public void call(String phone) {
        i.d(phone, "phone");
        this.router.call(phone);
    }

    @Override
    public void onFinished() {
        this.router.onFinished();
    }
}
