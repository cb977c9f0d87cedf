/*
 * Supplies one string argument of an EditTokenNameDialogFragment on request: the kind fixed at
 * construction selects which Bundle key invoke reads, and owner must be that fragment, because
 * invoke casts it and reads its arguments again on every call.
 */
package com.brinobex.presentation.hc.token_name;

import android.os.Bundle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ArgumentReader extends Lambda<String> implements Function0<String> {
    public final int kind;
    public final Object owner;

    public ArgumentReader(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 reads the RFID argument, kind 1 the token name argument.
    @Override
    public final String invoke() {
        switch (this.kind) {
            case 0:
                Bundle arguments = ((EditTokenNameDialogFragment) this.owner).getArguments();
                i.b(arguments);
                return arguments.getString("rfid");
            case 1:
                Bundle arguments2 = ((EditTokenNameDialogFragment) this.owner).getArguments();
                i.b(arguments2);
                return arguments2.getString("token_name");
            default:
                // Any other kind ends in throw null, which raises a NullPointerException.
                throw null;
        }
    }
}
