// Bridge: obfuscated static helper bag of rxbinding2; j(view) is RxView.clicks. Hands on to it.
package g.i.e.o.c0;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

public final class h {
    private h() {
    }

    /** RxView.clicks: one item per click on the view. */
    public static Observable<Object> j(View view) {
        return RxView.clicks(view);
    }
}
