/*
 * RxJava mapper that passes the incoming String to search on the repository reached through the
 * VehicleSaveMapper owner's handler, and returns what search returns. Kinds 0 and 1 are identical,
 * and any other kind throws a NullPointerException.
 */
package unnamed;

import app.repository.VehicleSaveMapper;

import io.reactivex.functions.Function;

public final class SearchMapper<T, R> implements Function {
    public final int kind;
    public final Object owner;

    public SearchMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((VehicleSaveMapper) this.owner).handler.this$0.repository.search((String) value);
            case 1:
                return ((VehicleSaveMapper) this.owner).handler.this$0.repository.search((String) value);
            default:
                throw null;
        }
    }
}
