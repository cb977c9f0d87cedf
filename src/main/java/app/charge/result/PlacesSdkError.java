/*
 * Carries a Play services ApiException as a RequestResult.RequestPending result with value
 * semantics: equality and hash depend only on the wrapped exception, and toString prints
 * PlacesSdkError(ex=<exception>).
 */
package app.charge.result;

import app.network.result.RequestResult;

import com.google.android.gms.common.api.ApiException;

import x1.m.b.i;

public final class PlacesSdkError extends RequestResult.RequestPending {
    public final ApiException exception;

    public PlacesSdkError(ApiException ex) {
        super();
        i.d(ex, "ex");
        this.exception = ex;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise other must be a PlacesSdkError whose
        // exception i.a accepts against this one.
        if (this != other) {
            if (other instanceof PlacesSdkError) {
                PlacesSdkError otherError = (PlacesSdkError) other;
                if (i.a(this.exception, otherError.exception)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ApiException exception = this.exception;
        // Delegates to the wrapped exception's hash, with 0 for a null exception.
        return exception != null ? exception.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = g.d.a.a.a.H("PlacesSdkError(ex=");
        builder.append(this.exception);
        builder.append(")");
        return builder.toString();
    }
}
