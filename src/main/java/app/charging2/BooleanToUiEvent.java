/*
 * Rx Function that ignores whatever value it receives and always returns the shared
 * UiEvent.INSTANCE singleton.
 */
package app.charging2;

import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Function;

public final class BooleanToUiEvent<T, R> implements Function {
    public static final BooleanToUiEvent INSTANCE = new BooleanToUiEvent<>();

    @Override
    public Object apply(Object obj) {
        return UiEvent.INSTANCE;
    }
}
