/*
 * Adapts a Kotlin Function1 to View.OnClickListener: each click passes the clicked view to
 * handler, and the handler's result is not used.
 */
package app.charging.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final Function1 handler;

    @Override
    public final void onClick(View object) {
        Object object2 = this.handler.invoke(object);
        i.c(object2, "invoke(...)");
    }

    public ClickListenerAdapter(Function1 function1) {
        this.handler = function1;
    }

}
