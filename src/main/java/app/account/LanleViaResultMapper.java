/*
 * Converts one charge-card result into a permission state. Present results with at least one
 * active item give PermissionPending; Present results without active items and Absent results give
 * PermissionDenied. Any other ItemsOptional subtype throws.
 */
package app.account;

import java.util.Objects;

import app.charging.session.ItemsOptional;
import io.reactivex.functions.Function;

public final class LanleViaResultMapper<T, R> implements Function {
    public final HasPromoCodeMapper parent;

    @Override
    public Object apply(Object o) {
        ItemsOptional lanleVia = (ItemsOptional) o;
        PermissionStream.PermissionState permissionState;
        x1.m.b.i.d(lanleVia, "lanleVia");
        if (lanleVia instanceof ItemsOptional.Present) {
            GetAppState appState = this.parent.owner;
            ItemsOptional.Present present = (ItemsOptional.Present) lanleVia;
            Objects.requireNonNull(appState);
            // Only items passing IsActiveFilter count. For example, three items with none active
            // filter to an empty list, which gives PermissionDenied.
            ItemsOptional.Present filter = present.filter(IsActiveFilter.INSTANCE);
            if (!filter.items.isEmpty()) {
                permissionState = PermissionStream.PermissionState.PermissionPending.INSTANCE;
            } else {
                permissionState = PermissionStream.PermissionState.PermissionDenied.INSTANCE;
            }
        } else if (lanleVia instanceof ItemsOptional.Absent) {
            // An Absent result gives PermissionDenied.
            permissionState = PermissionStream.PermissionState.PermissionDenied.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return permissionState;
    }

    public LanleViaResultMapper(HasPromoCodeMapper mapper) {
        this.parent = mapper;
    }
}
