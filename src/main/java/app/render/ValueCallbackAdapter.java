/*
 * Forwards one value to a wrapped callback: kind 0 treats it as a Boolean and any other kind as a
 * Uri, and Unit is returned whatever the callback returns.
 */
package app.render;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements Function1 {
    public final Function1 callback;
    public final int kind;

    public ValueCallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        if (this.kind == 0) {
            // A null value throws NullPointerException here on unboxing, while the Uri branch
            // passes null through unchanged.
            boolean hasAccess = ((Boolean) it).booleanValue();
            this.callback.invoke(Boolean.valueOf(hasAccess));
            return Unit.INSTANCE;
        } else {
            Uri uri = (Uri) it;
            this.callback.invoke(uri);
            return Unit.INSTANCE;
        }
    }
}
