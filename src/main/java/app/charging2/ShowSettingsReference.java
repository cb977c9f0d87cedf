/*
 * Kotlin bound function reference of arity 1 to DialogView.showSettings on the DialogView given to
 * the constructor. invoke casts the stored receiver back to DialogView, calls showSettings with
 * the DistanceUnit and returns Unit.
 */
package app.charging2;

import app.charging.session.DistanceUnit;
import app.presentation.DialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import x1.m.b.i;

public final class ShowSettingsReference
extends FunctionReferenceImpl
implements Function1<DistanceUnit, Unit> {
    public Unit invoke(DistanceUnit object) {
        object = (DistanceUnit)((Object)object);
        i.d((Object)object, "p1");
        ((DialogView)this.b_5).showSettings((DistanceUnit)object);
        return Unit.INSTANCE;
    }

    public ShowSettingsReference(DialogView dialogView) {
        // Arity 1, the receiver, the owner class, the method name and its JVM signature describe
        // the referenced method to Kotlin reflection and toString.
        super(1, (Object)dialogView, DialogView.class, "showSettings", "showSettings(Lcom/brinobex/domain/model/DistanceUnit;)V", 0);
    }
}
