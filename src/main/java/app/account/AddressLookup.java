/*
 * Declares a lookup that streams optional address results for an AvaId. It also defines
 * LookupResult, the value that lookup carries: the id, its coordinates and an address string.
 * LookupResult compares, hashes and prints by those three fields, so two results with matching
 * fields act as one value.
 */
package app.account;

import app.charging.session.Coordinate;
import app.optional.Optional;
import app.time.duration.AvaId;
import io.reactivex.Observable;
import x1.m.b.i;

public interface AddressLookup {
    Observable<Optional<LookupResult>> lookup(AvaId stationId);

    final class LookupResult {
        public final String address;
        public final Coordinate coordinates;
        public final AvaId id;

        public LookupResult(AvaId id, Coordinate coordinates, String address) {
            i.d(id, "id");
            i.d(coordinates, "coordinates");
            i.d(address, "address");
            this.id = id;
            this.coordinates = coordinates;
            this.address = address;
        }

        /**
         * The same reference is equal at once; any other object must be a LookupResult that passes
         * the i.a check on id, coordinates and address.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof LookupResult)) {
                    return false;
                }
                LookupResult lookupResult = (LookupResult) obj;
                if (!i.a(this.id, lookupResult.id) || !i.a(this.coordinates, lookupResult.coordinates) || !i.a(this.address, lookupResult.address)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Combines field hashes as (id*31 + coordinates)*31 + address, using 0 for a null field;
         * for example, hashes 1, 2 and 97 give (31+2)*31+97 = 1120.
         */
        public int hashCode() {
            AvaId avaId = this.id;
            int i = 0;
            int hashCode = (avaId != null ? avaId.hashCode() : 0) * 31;
            Coordinate coordinate = this.coordinates;
            int hashCode2 = (hashCode + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
            String str = this.address;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode2 + i;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Result(id=");
            sb.append(this.id);
            sb.append(", coordinates=");
            sb.append(this.coordinates);
            sb.append(", address=");
            sb.append(this.address);
            sb.append(")");
            return sb.toString();
        }
    }
}
