/*
 * Estimates the time and price of charging a vehicle between two state-of-charge percentages at a
 * given connector. estimate defers the work into a Single. Inside it, the connector's tariff picks
 * the price branch and findBestMatch pairs the charger socket with a vehicle plug. rangeEnergy
 * turns the percentage window into energy, chargePower derives power from the matched phases,
 * amperage and voltage, and chargeTime turns energy and power into whole minutes. These results go
 * to EstimatePresent.presentEstimate; when no plug matches, the result is Estimate.Unavailable.
 */
package app.session;

import app.account.EstimateSession;
import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.Fee;
import app.charging.session.MyVehicle;
import app.charging.session.Plug;
import app.charging.session.RangeValues;
import app.guard.SubscriptionGuard;
import app.time.duration.Ampere;
import app.time.duration.CurrencyCode;
import app.time.duration.Hour;
import app.time.duration.Kilowatt;
import app.time.duration.KilowattHour;
import app.time.duration.Millis;
import app.time.duration.Minute;
import app.time.duration.Money;
import app.time.duration.Volt;
import app.time.duration.Watt;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import unnamed.StatusFinder;

public final class EstimateSessionImpl implements EstimateSession {

    public final SubscriptionGuard checkThread;

    /**
     * Multiplier applied to energy in chargeTime, so 10 kWh is counted as 11 kWh when computing
     * charge time; fixed at 1.1 by the constructor.
     */
    public final double ratio;

    /**
     * Factor that durationMillis multiplies energy by, together with 1000; fixed at 5.36 by the
     * constructor.
     */
    public final double hoursPerKwh;

    public EstimateSessionImpl(SubscriptionGuard checkThread) {
        x1.m.b.i.d(checkThread, "checkThread");
        this.checkThread = checkThread;
        this.ratio = 1.1d;
        this.hoursPerKwh = 5.36d;
    }

    /**
     * Multiplies energy by hoursPerKwh and then by 1000, and truncates toward zero to a long; for
     * 10 kWh this is 10 × 5.36 × 1000 = 53600. The result is handed to presentEstimate separately
     * from the charge-time millis.
     */
    public static final long durationMillis(EstimateSessionImpl thisRef, KilowattHour kilowattHour) {
        Objects.requireNonNull(thisRef);
        return (long)(kilowattHour.value * thisRef.hoursPerKwh * ((double)1000));
    }

    @Override // app.account.EstimateSession
    public io.reactivex.Single<Estimate> estimate(Connector connector, MyVehicle myVehicle, RangeValues rangeValues) {
        x1.m.b.i.d(connector, "connector");
        x1.m.b.i.d(myVehicle, "myVehicle");
        x1.m.b.i.d(rangeValues, "range");
        Callable estimateCallable = new Callable<Estimate>() {
            @Override // java.util.concurrent.Callable
            public final Estimate call() {
                Estimate result;
                Connector connector2 = connector;
                Fee fee = connector2.tariff;
                // A Waived tariff still produces time figures, but it attaches the Unknown price
                // rather than Free.
                if (fee instanceof Fee.Waived) {
                    Match findBestMatch = EstimateSessionImpl.findBestMatch(EstimateSessionImpl.this, connector2, myVehicle);
                    // No vehicle plug matched the charger socket under either phase selector, so
                    // no figures can be computed.
                    if (findBestMatch == null) {
                        result = Estimate.Unavailable.INSTANCE;
                    } else {
                        EstimateSessionImpl estimateSessionImpl = EstimateSessionImpl.this;
                        KilowattHour editionPrice = myVehicle.getBatteryCapacity();
                        RangeValues rangeValues2 = rangeValues;
                        // rangeValues.min and max are percentages of the battery capacity; see
                        // rangeEnergy for the conversion.
                        KilowattHour rangeEnergy = EstimateSessionImpl.rangeEnergy(estimateSessionImpl, editionPrice, rangeValues2.min, rangeValues2.max);
                        long durationMillis = EstimateSessionImpl.durationMillis(estimateSessionImpl, rangeEnergy);
                        Kilowatt chargePower = EstimateSessionImpl.chargePower(estimateSessionImpl, findBestMatch.evseConnector, findBestMatch.vehicleConnector);
                        Minute chargeTime = EstimateSessionImpl.chargeTime(estimateSessionImpl, rangeEnergy, chargePower);
                        // The whole-minute charge time is converted to Millis for presentEstimate,
                        // next to the separately computed durationMillis.
                        Millis millis = chargeTime.getMillis();
                        result = EstimatePresent.presentEstimate(myVehicle, rangeValues2, durationMillis, Estimate.Price.Unknown.INSTANCE, millis);
                    }
                } else if (fee instanceof Fee.Unpriced) {
                    Match findBestMatch2 = EstimateSessionImpl.findBestMatch(EstimateSessionImpl.this, connector2, myVehicle);
                    if (findBestMatch2 == null) {
                        result = Estimate.Unavailable.INSTANCE;
                    } else {
                        EstimateSessionImpl estimateSessionImpl2 = EstimateSessionImpl.this;
                        KilowattHour editionPrice2 = myVehicle.getBatteryCapacity();
                        RangeValues rangeValues3 = rangeValues;
                        KilowattHour rangeEnergy2 = EstimateSessionImpl.rangeEnergy(estimateSessionImpl2, editionPrice2, rangeValues3.min, rangeValues3.max);
                        long durationMillis2 = EstimateSessionImpl.durationMillis(estimateSessionImpl2, rangeEnergy2);
                        Kilowatt chargePower2 = EstimateSessionImpl.chargePower(estimateSessionImpl2, findBestMatch2.evseConnector, findBestMatch2.vehicleConnector);
                        Minute chargeTime2 = EstimateSessionImpl.chargeTime(estimateSessionImpl2, rangeEnergy2, chargePower2);
                        Millis millis2 = chargeTime2.getMillis();
                        result = EstimatePresent.presentEstimate(myVehicle, rangeValues3, durationMillis2, Estimate.Price.Free.INSTANCE, millis2);
                    }
                } else if (fee instanceof Fee.Paid) {
                    Match findBestMatch3 = EstimateSessionImpl.findBestMatch(EstimateSessionImpl.this, connector2, myVehicle);
                    if (findBestMatch3 == null) {
                        result = Estimate.Unavailable.INSTANCE;
                    } else {
                        EstimateSessionImpl estimateSessionImpl3 = EstimateSessionImpl.this;
                        KilowattHour editionPrice3 = myVehicle.getBatteryCapacity();
                        RangeValues rangeValues4 = rangeValues;
                        KilowattHour rangeEnergy3 = EstimateSessionImpl.rangeEnergy(estimateSessionImpl3, editionPrice3, rangeValues4.min, rangeValues4.max);
                        long durationMillis3 = EstimateSessionImpl.durationMillis(estimateSessionImpl3, rangeEnergy3);
                        Kilowatt chargePower3 = EstimateSessionImpl.chargePower(estimateSessionImpl3, findBestMatch3.evseConnector, findBestMatch3.vehicleConnector);
                        Minute chargeTime3 = EstimateSessionImpl.chargeTime(estimateSessionImpl3, rangeEnergy3, chargePower3);
                        Fee.Paid paid = (Fee.Paid)fee;
                        CurrencyCode currency = paid.currency;
                        Objects.requireNonNull(estimateSessionImpl3);
                        // A NotApplicable rate counts as zero, so a tariff without a start fee or
                        // a per-minute rate drops that part out of the sum.
                        double startFee = estimateSessionImpl3.energyFactor(paid.startFee);
                        double perMinute = estimateSessionImpl3.energyFactor(paid.perMinute);
                        double perKWh = estimateSessionImpl3.energyFactor(paid.perKWh);
                        // start fee + energy cost + time cost
                        double energyCost = rangeEnergy3.value * perKWh + startFee;
                        // Energy cost uses the range energy without the ratio, while the minutes
                        // come from chargeTime, which includes it. Example: 20 kWh at 0.30 per kWh
                        // plus a 1.00 start fee is 7.00, and 45 minutes at 0.10 per minute adds
                        // 4.50, for 11.50 in total. Because chargeTime keeps only whole minutes, a
                        // partial minute is never billed.
                        double total = chargeTime3.toDouble() * perMinute + energyCost;
                        Money money = new Money(currency, total);
                        Estimate.Price.Some price = new Estimate.Price.Some(money);
                        Millis millis3 = chargeTime3.getMillis();
                        result = EstimatePresent.presentEstimate(myVehicle, rangeValues4, durationMillis3, price, millis3);
                    }
                } else {
                    // A Fee subtype outside the three handled ones makes the callable throw, so
                    // the Single signals an error.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return result;
            }
        };
        // SingleFromCallable hands the subscriber its disposable before running the callable, so
        // the consumer returned by the guard runs before any estimate work, labelled with this
        // class name.
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleFromCallable<>(estimateCallable).doOnSubscribe(this.checkThread.createGuard("EstimateSessionImpl"));
        x1.m.b.i.c(single, "Single.fromCallable {\n  \u2026d(\"EstimateSessionImpl\"))");
        return single;
    }

    /**
     * Scales battery capacity by the percentage window (max − min) / 100; a 60 kWh battery charged
     * from 20 to 80 gives 60 × 0.6 = 36 kWh. The subtraction is done on ints first, so max below
     * min yields negative energy.
     */
    public static final KilowattHour rangeEnergy(EstimateSessionImpl thisRef, KilowattHour kilowattHour, int i, int i2) {
        Objects.requireNonNull(thisRef);
        return new KilowattHour(kilowattHour.value * (((double)(i2 - i)) / ((double)100)));
    }

    /**
     * Divides the ratio-scaled energy by power to get hours, converts the hours to minutes through
     * Hour, and drops the fraction. For example, 10 kWh at 11 kW gives 11 / 11 = 1 hour before
     * conversion, and a value of 60.9 minutes becomes 60. Zero power divides a double by zero and
     * yields infinity rather than an exception.
     */
    public static final Minute chargeTime(EstimateSessionImpl thisRef, KilowattHour kilowattHour, Kilowatt kilowatt) {
        double energy = thisRef.ratio * kilowattHour.value;
        double hours = energy / kilowatt.value;
        // whole minutes only
        double minutes = (long)((Minute)new Hour(hours).minutes.getValue()).value;
        return new Minute(minutes);
    }

    /**
     * When the socket's phases field is 1 or 2, power is the smaller of the socket's and plug's
     * phaseCount multiplied by the amperage and voltage that x1.i.l.r returns from each
     * socket/plug pair. When it is 3, only the socket's own amperage and voltage are used and the
     * plug is ignored. Any other value throws UnsupportedOperationException, which inside estimate
     * becomes an error on the Single.
     */
    public static final Kilowatt chargePower(EstimateSessionImpl thisRef, Connector connector, Plug plug) {
        Objects.requireNonNull(thisRef);
        Plug socket = connector.socket;
        int i = socket.phases;
        if (i == 1 || i == 2) {
            int phaseCount = socket.phaseCount();
            int phaseCount2 = plug.phaseCount();
            if (phaseCount2 <= phaseCount) {
                phaseCount = phaseCount2;
            }
            Ampere amperage = (Ampere)x1.i.l.r(CollectionsKt.listOf(new Ampere[]{connector.socket.amperage, plug.amperage}));
            Volt voltage = (Volt)x1.i.l.r(CollectionsKt.listOf(new Volt[]{connector.socket.voltage, plug.voltage}));
            return new Watt(amperage.multiply(voltage).value * phaseCount).getKilowatts();
        } else if (i == 3) {
            return connector.socket.amperage.multiply(connector.socket.voltage).getKilowatts();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns null straight away when the vehicle lists no sockets, so estimate reports
     * Unavailable without running either selector.
     */
    public static final Match findBestMatch(EstimateSessionImpl thisRef, Connector connector, MyVehicle myVehicle) {
        Objects.requireNonNull(thisRef);
        List<Plug> list = myVehicle.getSockets();
        if (list.isEmpty()) {
            return null;
        }
        // Three-phase plugs are tried first; two- or single-phase plugs are the fallback.
        Match findMatch = thisRef.findMatch(connector, list, StatusFinder.THREE_PHASE);
        return findMatch != null ? findMatch : thisRef.findMatch(connector, list, StatusFinder.TWO_OR_SINGLE_PHASE);
    }

    /**
     * Turns a fee rate into a number for the price sum: NotApplicable becomes 0.0, Apply yields
     * its amount, and any other subtype throws.
     */
    public final double energyFactor(Fee.Rate pricePerKwh) {
        if (pricePerKwh instanceof Fee.Rate.NotApplicable) {
            return 0.0d;
        }
        if (pricePerKwh instanceof Fee.Rate.Apply) {
            return ((Fee.Rate.Apply)pricePerKwh).amount;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Runs the selector once on a one-element list holding the charger's socket and once on the
     * vehicle's plug list, and a match needs both to return a plug. The Match keeps the vehicle
     * plug the selector picked, but on the charger side it keeps the whole connector rather than
     * the selected socket.
     */
    public final Match findMatch(Connector connector, List<Plug> list, Function1<? super List<Plug>, Plug> function1) {
        Plug plug = function1.invoke(CollectionsKt.listOf(connector.socket));
        Plug plug2 = function1.invoke(list);
        if (plug2 == null || plug == null) {
            return null;
        }
        return new Match(connector, plug2);
    }

    /**
     * Value pair of charger connector and chosen vehicle plug; equals and hashCode both use both
     * fields.
     */
    public static final class Match {
        public final Connector evseConnector;
        public final Plug vehicleConnector;

        public Match(Connector connector, Plug plug) {
            x1.m.b.i.d(connector, "evseConnector");
            x1.m.b.i.d(plug, "vehicleConnector");
            this.evseConnector = connector;
            this.vehicleConnector = plug;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Match) {
                    Match match = (Match)obj;
                    if (!x1.m.b.i.a(this.evseConnector, match.evseConnector) || !x1.m.b.i.a(this.vehicleConnector, match.vehicleConnector)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Connector connector = this.evseConnector;
            int i = 0;
            // Hash is hash(connector) × 31 + hash(plug), with a null field counting as 0.
            int hashCode = (connector != null ? connector.hashCode() : 0) * 31;
            Plug plug = this.vehicleConnector;
            if (plug != null) {
                i = plug.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder builder = g.d.a.a.a.H("Match(evseConnector=");
            builder.append(this.evseConnector);
            builder.append(", vehicleConnector=");
            builder.append(this.vehicleConnector);
            builder.append(")");
            return builder.toString();
        }
    }
}
