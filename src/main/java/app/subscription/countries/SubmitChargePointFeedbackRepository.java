/*
 * Contract for sending one Feedback value and getting a StatusBase back as a Single.
 */
package app.subscription.countries;

import app.charging.session.ReportId;
import app.charging.session.StatusBase;
import app.charging.session.SubId;
import io.reactivex.Single;

/**
 * Sends the user's feedback about one charge point; the answer tells whether the charge point was
 * found (Active) or not (Inactive).
 */
public interface SubmitChargePointFeedbackRepository {

    Single<StatusBase> submit(Feedback feedback);

    /**
     * The charge point (location, address, uid) and the report: its id, an optional sub id and an
     * optional description.
     */
    final class Feedback {
        public final String locationId;
        public final String address;
        public final long uid;
        public final ReportId reportId;
        public final SubId subId;
        public final String description;

        /**
         * No argument is checked: subId and description are accepted as null when the report has
         * none, and uid is a plain long with no range check; every field is set once here and
         * never changes.
         */
        public Feedback(String locationId, String address, long uid, ReportId reportId, SubId subId,
                        String description) {
            this.locationId = locationId;
            this.address = address;
            this.uid = uid;
            this.reportId = reportId;
            this.subId = subId;
            this.description = description;
        }
    }
}
