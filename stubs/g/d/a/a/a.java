// Bridge: obfuscated name for R8's outline support (com.android.tools.r8.GeneratedOutlineSupport); each member does the sequence its callers show.
package g.d.a.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import java.text.NumberFormat;
import java.util.Currency;
import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    /** builder.append(value).append(suffix).toString() */
    public static String B(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** NumberFormat.getInstance() with grouping and fraction digits set, formatting the amount */
    public static String E(boolean groupingUsed, int minimumFractionDigits, int maximumFractionDigits, Object amount) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(groupingUsed);
        format.setMinimumFractionDigits(minimumFractionDigits);
        format.setMaximumFractionDigits(maximumFractionDigits);
        return format.format(amount);
    }

    /** new StringBuilder(start) */
    public static StringBuilder H(String start) {
        return new StringBuilder(start);
    }

    /** observable.doOnSubscribe(guard.createGuard(id)), checking the result */
    public static <T> Observable<T> I(SubscriptionGuard guard, String id, Observable<T> observable, String expression) {
        Observable<T> guarded = observable.doOnSubscribe(guard.createGuard(id));
        Intrinsics.checkNotNullExpressionValue(guarded, expression);
        return guarded;
    }

    /** view.setText(resId) */
    public static void Q(TextView view, int resId) {
        view.setText(resId);
    }

    /** appends the symbol of the currency with that code, then the separator */
    public static void S(String currencyCode, String currencyExpression, String symbolExpression,
            StringBuilder builder, char separator) {
        Currency currency = Currency.getInstance(currencyCode);
        Intrinsics.checkNotNullExpressionValue(currency, currencyExpression);
        String symbol = currency.getSymbol();
        Intrinsics.checkNotNullExpressionValue(symbol, symbolExpression);
        builder.append(symbol);
        builder.append(separator);
    }

    /** checks the value, appends it and returns the builder's text */
    public static String s(String value, String expression, StringBuilder builder, String appended) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        builder.append(appended);
        return builder.toString();
    }

    /** builder.append(value).append(suffix).toString() */
    public static String u(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** checks the inflater parameter, inflates the binding and checks the result */
    public static ViewDataBinding x(LayoutInflater inflaterParam, String paramName, LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, String expression) {
        Intrinsics.checkNotNullParameter(inflaterParam, paramName);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }

    /** builder.append(value).append(suffix).toString() */
    public static String y(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
