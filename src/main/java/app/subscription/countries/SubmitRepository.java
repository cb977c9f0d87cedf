/*
 * Submits one report described by SubmitInfo and yields its status. SubmitInfo is a value holder
 * whose equals, hashCode and toString cover all six fields.
 */
package app.subscription.countries;

import app.charging.session.ReportId;
import app.charging.session.StatusBase;
import app.charging.session.SubId;

import x1.m.b.i;

public interface SubmitRepository {

    /**
     * locationExternalId, address, uid and reportId are final. subId and description are mutable,
     * and both take part in equals and hashCode, so changing either after storing the object in a
     * hash-based collection leaves it filed under its old hash.
     */
    public final class SubmitInfo {
        public final String address;
        public String description;
        public final String locationExternalId;
        public final ReportId reportId;
        public SubId subId;
        public final long uid;

        /**
         * locationExternalId, address and reportId are passed to i.d; subId and description are
         * not, and equals, hashCode and toString treat them as possibly null.
         */
        public SubmitInfo(String locationExternalId, String address, long uid, ReportId reportId, SubId subId, String description) {
            i.d(locationExternalId, "locationExternalId");
            i.d(address, "address");
            i.d(reportId, "reportId");
            this.locationExternalId = locationExternalId;
            this.address = address;
            this.uid = uid;
            this.reportId = reportId;
            this.subId = subId;
            this.description = description;
        }

        /**
         * The same reference is equal at once, and a non-SubmitInfo is unequal. Otherwise all six
         * fields must match, uid by value and the rest through i.a.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SubmitInfo) {
                    SubmitInfo submitInfo = (SubmitInfo) obj;
                    if (!(i.a(this.locationExternalId, submitInfo.locationExternalId) && i.a(this.address, submitInfo.address))) {
                        return false;
                    }
                    if (!(this.uid == submitInfo.uid && i.a(this.reportId, submitInfo.reportId) && i.a(this.subId, submitInfo.subId) && i.a(this.description, submitInfo.description))) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.locationExternalId;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            str = this.address;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            long j = this.uid;
            // uid is folded to an int by XORing its high and low 32 bits. Example: with uid 1 and
            // every other field null, the running value goes 0, 0, 31, 961, 29791, and the result
            // is 29791.
            hashCode = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
            ReportId reportId = this.reportId;
            hashCode = (hashCode + (reportId != null ? reportId.hashCode() : 0)) * 31;
            SubId subId = this.subId;
            hashCode = (hashCode + (subId != null ? subId.hashCode() : 0)) * 31;
            String str2 = this.description;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("SubmitInfo(locationExternalId=");
            builder.append(this.locationExternalId);
            builder.append(", address=");
            builder.append(this.address);
            builder.append(", uid=");
            builder.append(this.uid);
            builder.append(", reportId=");
            builder.append(this.reportId);
            builder.append(", subId=");
            builder.append(this.subId);
            builder.append(", description=");
            builder.append(this.description);
            builder.append(")");
            return builder.toString();
        }
    }

    io.reactivex.Single<StatusBase> submit(SubmitInfo submitInfo);
}
