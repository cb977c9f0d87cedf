/*
 * Maps a backend vehicle to a Model with its editions, options and charging plugs, and offers list
 * and item mapping functions built around itself. For each edition, mapSockets turns every
 * socket's AC and DC specs into plugs through createSocket; a spec with missing or unsupported
 * values is logged, when logging is enabled, and skipped instead of failing the vehicle. The image
 * URL comes from the injected endpoint builder, keyed by vehicle id.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.VehicleBackendEntity;
import com.brinobex.dev.ILogger;

import app.backend.api.VehicleImageEndpoint;
import app.core.data.mapper.ItemMapperFunction;
import app.core.data.mapper.ListMapperFunction;
import app.core.data.mapper.Mapper;
import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.Option;
import app.charging.session.Plug;
import app.time.duration.Ampere;
import app.time.duration.KilowattHour;
import app.time.duration.Volt;
import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleMapper implements Mapper {
    public final String logTag;
    public final ILogger logger;
    /**
     * Read once from StrictFlags in the constructor, so later changes to the flag do not affect an
     * existing mapper.
     */
    public final boolean logEnabled;
    public final VehicleImageEndpoint urlBuilder;

    @Override
    public Function1<List<? extends VehicleBackendEntity>, List<Model>> listMapper() {
        // Returns a new wrapper around this instance on each call.
        return new ListMapperFunction(this);
    }

    @Override
    public Function1<VehicleBackendEntity, Model> itemMapper() {
        return new ItemMapperFunction(this);
    }

    public VehicleMapper(VehicleImageEndpoint builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        urlBuilder = builder;
        logEnabled = StrictFlags.enabled;
        logger = CommonExtensionsKt.getLogger();
        logTag = "ModelFromBackend";
    }

    /**
     * Checks power type, voltage and amperage in that order and throws InvalidObjectException
     * naming the first one that is missing.
     */
    public Plug createSocket(String type, Integer powerType, Integer voltage, Integer amperage) throws InvalidObjectException {
        if (powerType == null) {
            throw new InvalidObjectException("no power type");
        }
        int powerTypeInt = powerType;
        if (voltage == null) {
            throw new InvalidObjectException("no voltage");
        }
        int voltageInt = voltage;
        if (amperage == null) {
            throw new InvalidObjectException("no amperage");
        }
        int amperageInt = amperage;
        return new Plug(type, powerTypeInt, new Volt(voltageInt), new Ampere(amperageInt));
    }

    public List<Plug> mapSockets(VehicleBackendEntity.Socket[] sockets) {
        Plug plug;
        List<Plug> plugs = new ArrayList<>();
        // A null socket array leaves the collected list empty.
        if (sockets != null) {
            for (VehicleBackendEntity.Socket socket : sockets) {
                // One socket can yield up to two plugs, AC first and then DC, each handled on its
                // own so a bad AC spec does not drop a valid DC one.
                VehicleBackendEntity.AC ac = socket.AC;
                if (ac != null) {
                    try {
                        int phases = ac.phases;
                        // Power type 1 for single-phase AC, 2 for three-phase AC, 3 for DC
                        int type = 1;
                        // Single-phase keeps type 1 and three-phase becomes 2; any other count,
                        // such as 2, throws and is caught below like a missing value.
                        if (phases != 1) {
                            if (phases != 3) {
                                throw new InvalidObjectException("unknown type " + ac.phases);
                            }
                            type = 2;
                        }
                        plug = createSocket(socket.type, type, ac.voltage, ac.current);
                    } catch (InvalidObjectException e) {
                        if (logEnabled) {
                            logger.errorWithThrowable(logTag, "transform " + socket + ' ' + e, e);
                        }
                        // The failed AC spec is dropped while the remaining specs and sockets are
                        // still mapped.
                        plug = null;
                    }
                    if (plug != null) {
                        plugs.add(plug);
                    }
                }
                VehicleBackendEntity.DC dc = socket.DC;
                if (dc != null) {
                    Plug plug2 = null;
                    try {
                        // DC plugs always use power type 3; no phase count is consulted.
                        plug2 = createSocket(socket.type, 3, dc.voltage, dc.current);
                    } catch (InvalidObjectException e) {
                        if (logEnabled) {
                            logger.errorWithThrowable(logTag, "transform " + socket + ' ' + e, e);
                        }
                    }

                    if (plug2 != null) {
                        plugs.add(plug2);
                    }
                }
            }
        }
        return x1.i.l.y(plugs);
    }

    @Override
    public Object map(Object item) {
        VehicleBackendEntity vehicle = (VehicleBackendEntity) item;
        int id = vehicle.id;
        // Make and model are joined with one space, so make "A" and model "B" give "A B".
        String name = vehicle.make + ' ' + vehicle.model;
        String image = urlBuilder.vehicleImageUri(vehicle.id).toString();
        Intrinsics.checkNotNullExpressionValue(image, "builder.build(it.id).toString()");
        VehicleBackendEntity.Edition[] editions = vehicle.editions;
        // A null editions array throws here; an empty one gives a model without editions.
        Intrinsics.checkNotNullExpressionValue(editions, "it.editions");
        List<Edition> editionList = new ArrayList<>(editions.length);

        for (VehicleBackendEntity.Edition edition : editions) {
            Intrinsics.checkNotNullExpressionValue(edition, "it");
            // Edition sockets and each option's sockets are mapped separately, so an option
            // carries only its own plugs.
            List<Plug> sockets = mapSockets(edition.sockets);
            VehicleBackendEntity.Option[] options = edition.options;
            List optionList;
            if (options != null) {
                List<Option> mappedOptions = new ArrayList<>(options.length);

                for (VehicleBackendEntity.Option option : options) {
                    Intrinsics.checkNotNullExpressionValue(option, "it");
                    mappedOptions.add(new Option(option.id, option.name, mapSockets(option.sockets)));
                }

                optionList = mappedOptions;
            } else {
                // An edition without options gets an empty list instead of null.
                optionList = kotlin.collections.EmptyList.INSTANCE;
            }

            // The battery capacity is wrapped as kWh unchanged, with no unit conversion.
            editionList.add(new Edition(edition.id, edition.name, new KilowattHour(edition.batteryCapacity), sockets, optionList));
        }

        return new Model(id, name, image, editionList);
    }
}
