/*
 * A location row for a session holding address, serial, operator and an AvaId meter, reporting
 * only its layout resource id.
 */
package app.business.items;

import app.time.duration.AvaId;
import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;
import x1.m.b.i;

public final class SessionLocationItem implements Measurable {
    public final String address;
    public final String operator;
    public final AvaId meter;
    public final String serial;

    /**
     * Arguments come as address, serial, operator, meter, which differs from the field order;
     * meter is the one value not passed to i.d.
     */
    public SessionLocationItem(String address, String serial, String operator, AvaId meter) {
        i.d(address, "address");
        i.d(serial, "serial");
        i.d(operator, "operator");
        this.address = address;
        this.serial = serial;
        this.operator = operator;
        this.meter = meter;
    }

    @Override
    public int getHeight() {
        return R.layout.item_session_location;
    }
}
