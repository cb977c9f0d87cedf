/*
 * Combines a vehicle edition and its option list into a MyVehicleItem for display. The description
 * is the edition name followed by one line per option name. The title comes from formatVehicleName
 * on the loader's repository, the image from the model's imageUri, and the enabled flag from the
 * repository's isSynced.
 */
package app.charging2;

import android.net.Uri;

import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.Option;
import app.ext.common.CommonExtensionsKt;
import app.charging.items.MyVehicleItem;
import io.reactivex.functions.BiFunction;

import java.util.List;

public final class VehicleDescriptionBuilder<T1, T2, R> implements BiFunction {
    public final EditionLoader loader;

    public VehicleDescriptionBuilder(EditionLoader editionLoader) {

        this.loader = editionLoader;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Edition edition = (Edition) obj;
        List<Option> options = (List<Option>) obj2;
        x1.m.b.i.d(edition, "<name for destructuring parameter 0>");
        x1.m.b.i.d(options, "options");
        String vehicleName = edition.name;
        Model model = this.loader.repository.model;
        // uri collects the description text. An edition "Long Range" with options "Tow bar" and
        // "Roof rack" gives "Long Range\nTow bar\nRoof rack"; with no options it holds just the
        // edition name.
        StringBuilder uri = new StringBuilder();
        uri.append(vehicleName);

        for (Option option : options) {
            uri.append("\n");
            uri.append(option.name);
        }
        Uri parse = Uri.parse(model.imageUri);

        final String formatVehicleName = CommonExtensionsKt.formatVehicleName(this.loader.repository);
        x1.m.b.i.c(formatVehicleName, "VehicleUtil.formatVehicleName(myVehicle)");
        String description = uri.toString();
        x1.m.b.i.c(description, "description.toString()");
        x1.m.b.i.c(parse, "uri");
        final boolean enabled = this.loader.repository.isSynced;
        return new MyVehicleItem(formatVehicleName, description, parse, enabled);


    }
}
