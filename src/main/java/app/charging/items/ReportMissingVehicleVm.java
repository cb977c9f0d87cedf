/*
 * A value object for a missing-vehicle report. The vehicle is required, while the additional info
 * and email address may be null. equals, hashCode and toString all work over these three fields.
 */
package app.charging.items;

public final class ReportMissingVehicleVm {
    public final String vehicle;
    public final String additionalInfo;
    public final String emailAddress;

    public ReportMissingVehicleVm(String vehicle, String additionalInfo, String emailAddress) {
        // Only vehicle is checked here; the other two fields may be null.
        x1.m.b.i.d(vehicle, "vehicle");
        this.vehicle = vehicle;
        this.additionalInfo = additionalInfo;
        this.emailAddress = emailAddress;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReportMissingVehicleVM(vehicle=");
        builder.append(this.vehicle);
        builder.append(", additionalInfo=");
        builder.append(this.additionalInfo);
        builder.append(", emailAddress=");
        builder.append(this.emailAddress);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String vehicle = this.vehicle;
        int result = 0;
        // A null field counts as 0, so with only the vehicle set the result is the vehicle's hash
        // times 961 (31 squared).
        int hashCode = (vehicle != null ? vehicle.hashCode() : 0) * 31;
        String additionalInfo = this.additionalInfo;
        int hashCode2 = (hashCode + (additionalInfo != null ? additionalInfo.hashCode() : 0)) * 31;
        String emailAddress = this.emailAddress;
        if (emailAddress != null) {
            result = emailAddress.hashCode();
        }
        return hashCode2 + result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportMissingVehicleVm) {
                ReportMissingVehicleVm reportMissingVehicleVm = (ReportMissingVehicleVm) obj;
                // The other object must be of this type and all three field comparisons must
                // succeed, in the same field order that hashCode uses.
                if (x1.m.b.i.a(this.vehicle, reportMissingVehicleVm.vehicle) && x1.m.b.i.a(this.additionalInfo, reportMissingVehicleVm.additionalInfo) && x1.m.b.i.a(this.emailAddress, reportMissingVehicleVm.emailAddress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
