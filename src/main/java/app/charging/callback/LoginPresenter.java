/*
 * Links a ChargeStatusSource to login dialogs and the add-account screen in a fixed order. attach
 * subscribes to the source's statuses and each status opens a dialog. The dialog answer arrives
 * through rationaleRelay, and the add-account result arrives through onActivityResult.
 * statusSource is the state that both the relay consumer and onActivityResult hand their answers
 * to. It is null before attach and after onStop, and answers arriving then are dropped; only a
 * later attach sets it again.
 */
package app.charging.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.AddAccountActivity;
import com.jakewharton.rxrelay2.PublishRelay;

import app.charging.ChargeCode;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.DialogChoiceListener;

/**
 * Asks for a login when a charge screen's presenter needs one. Every status of the attached source
 * shows its message in a dialog: logging in opens the add-account screen for a result under the
 * status's request code, cancelling hands a Cancel back to the source at once. The add-account
 * screen's result for that code comes back through onActivityResult, as Retry when it ended with
 * RESULT_OK and as Cancel otherwise.
 */
public final class LoginPresenter implements ChargeActivityCallbacks {
    public final Activity activity;
    /** The fragment that receives the activity results, or null when the activity does. */
    public final Fragment fragment;
    public final Scheduler ui;
    /**
     * This class never disposes the subscription made in the constructor, so answers keep flowing
     * across onStop and reach a source only while one is attached.
     */
    public final PublishRelay<RationaleResult> rationaleRelay = PublishRelay.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null before the first attach and after onStop; both answer paths check for null before
     * handing anything to it.
     */
    private ChargeStatusSource statusSource;
    /**
     * Kept apart from the composite so that attach can remove just the previous status
     * subscription and leave anything else alone.
     */
    private Disposable statusSubscription;

    public LoginPresenter(Activity activity, Fragment fragment, Scheduler ui) {
        this.activity = activity;
        this.fragment = fragment;
        this.ui = ui;
        this.rationaleRelay.subscribe(new Consumer<RationaleResult>() {
            @Override
            public void accept(RationaleResult result) {
                // A log-in answer opens add-account for the answer's code. Any other answer
                // becomes a Cancel at once, but only while a source is attached.
                if (result instanceof RationaleResult.LoginResult) {
                    startAddAccount(result.code);
                } else if (statusSource != null) {
                    statusSource.subscribe(new LoginEvent.Cancel(result.code));
                }
            }
        });
    }

    public LoginPresenter(Fragment fragment, Scheduler io, Scheduler ui) {
        // requireActivity throws when the fragment is not attached, so this constructor needs a
        // fragment that already has its activity.
        this(fragment.requireActivity(), fragment, ui);
    }

    public LoginPresenter(Activity activity, Scheduler io, Scheduler ui) {
        // The cast is needed because a bare null would fit both the Fragment and the Scheduler
        // three-argument constructors; here results go to the activity.
        this(activity, (Fragment) null, ui);
    }

    /**
     * Follows the source's statuses in place of the one attached before (a screen whose view is
     * made anew, the more tab's, attaches its source again), so each status asks once.
     */
    @Override
    public void attach(final ChargeStatusSource statusSource) {
        if (this.statusSubscription != null) {
            // CompositeDisposable.remove also disposes the earlier subscription, so the old source
            // stops opening dialogs.
            this.disposables.remove(this.statusSubscription);
        }
        this.statusSource = statusSource;
        // observeOn hands each status to the ui scheduler before the dialog is built; statuses are
        // handled one at a time in arrival order.
        this.statusSubscription = statusSource.statusStream().observeOn(this.ui).subscribe(new Consumer<ChargeStatus>() {
            @Override
            public void accept(ChargeStatus status) {
                showRationale(status);
            }
        });
        this.disposables.add(this.statusSubscription);
    }

    private void showRationale(ChargeStatus status) {
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
        // every status ends in one of its two buttons.
        new AlertDialog.Builder(this.activity)
                .setMessage(status.message)
                .setPositiveButton(R.string.log_in, new DialogChoiceListener(1, this, status))
                .setNegativeButton(R.string.cancel, new DialogChoiceListener(0, this, status))
                .setCancelable(false)
                .show();
    }

    /**
     * Opens the add-account screen. With a code its result comes back under that request code;
     * without one it is only opened.
     */
    public void startAddAccount(ChargeCode code) {
        Intent intent = AddAccountActivity.Companion.createIntent(this.activity, code);
        if (code == null) {
            this.activity.startActivity(intent);
        } else if (this.fragment != null) {
            // The request code is the ChargeCode's code, which onActivityResult later matches
            // against ChargeCode.values().
            this.fragment.startActivityForResult(intent, code.code);
        } else {
            this.activity.startActivityForResult(intent, code.code);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first ChargeCode whose code equals requestCode claims the result. Example: RESULT_OK
        // under a matching code hands Retry to the source, while RESULT_CANCELED hands Cancel.
        for (ChargeCode code : ChargeCode.values()) {
            if (code.code == requestCode) {
                if (this.statusSource != null) {
                    this.statusSource.subscribe(resultCode == Activity.RESULT_OK
                            ? new LoginEvent.Retry(code) : new LoginEvent.Cancel(code));
                }
                // Returns true even with no source attached, so the result still counts as handled
                // though no event is sent.
                return true;
            }
        }
        // False tells the caller that the request code belongs to no ChargeCode.
        return false;
    }

    @Override
    public void onStop() {
        // clear disposes the status subscription but leaves the composite usable, so a later
        // attach can add a new one.
        this.disposables.clear();
        this.statusSource = null;
    }

    /**
     * The user's answer to the login rationale for the request with the given code.
     */
    public abstract static class RationaleResult {
        public final ChargeCode code;

        RationaleResult(ChargeCode code) {
            this.code = code;
        }

        public static final class LoginResult extends RationaleResult {
            public LoginResult(ChargeCode code) {
                super(code);
            }
        }

        public static final class CancelResult extends RationaleResult {
            public CancelResult(ChargeCode code) {
                super(code);
            }
        }
    }
}
