/*
 * View contract that adds only a stream of scroll events as Unit.
 */
package app.presentation;

import io.reactivex.Observable;
import kotlin.Unit;

public interface ScrollView2 extends BaseView {
    Observable<Unit> scrollEvents();
}
