/*
 * Immutable bundle of the rules describing a charge point: available, power, types, supportTnmCard
 * and supportStartStop, plus a boolean flag, all fixed at construction.
 */
package app.charging.items;

import app.charging.session.PowerRule;
import app.charging.session.TwoStateRule;
import app.charging.session.TypeRule;

public final class ChargePointSpec {

    public final TwoStateRule available;

    public final PowerRule power;

    /**
     * The array is stored as passed, so the caller and this object share it, and later writes to
     * its elements show through here.
     */
    public final TypeRule[] types;

    public final TwoStateRule supportTnmCard;

    public final TwoStateRule supportStartStop;

    public final boolean flag;

    public ChargePointSpec(TwoStateRule available, PowerRule power, TypeRule[] types, TwoStateRule supportTnmCard, TwoStateRule supportStartStop, boolean flag) {
        x1.m.b.i.d(available, "available");
        x1.m.b.i.d(power, "power");
        x1.m.b.i.d(types, "types");
        x1.m.b.i.d(supportTnmCard, "supportTnmCard");
        x1.m.b.i.d(supportStartStop, "supportStartStop");

        this.available = available;
        this.power = power;
        this.types = types;
        this.supportTnmCard = supportTnmCard;
        this.supportStartStop = supportStartStop;
        this.flag = flag;
    }

}
