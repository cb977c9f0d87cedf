/*
 * Renders each State2 value from the update controller onto the progress fragment's bound views.
 * Cancelled fills the screen at 100% with the installed title and message and hides the time
 * label. Finished resets the screen to 0% with the installing message. Progress shows the reported
 * percentage, a remaining-time phrase and the installing message. Preparing and Idle raise an
 * error dialog whose ProgressErrorAction finishes the host activity, and other states change
 * nothing. Each view is fetched again through FirmwareUpdateProgressFragment.requireBinding every
 * time it is used.
 */
package firmware.update.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.update.transmition.FirmwareUpdateProgressFragment;

import app.addbankaccount.BaseBindingFragment;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.FirmwareUpdateController.State2;

import x1.m.b.i;

public final class ProgressStateObserver<T> implements Observer<T> {
    public final FirmwareUpdateProgressFragment fragment;

    public ProgressStateObserver(FirmwareUpdateProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        State2 inCase = (State2) t;
        BaseBindingFragment baseBindingFragment = fragment;

        // Debug logging prints the raw state and is skipped entirely when debugEnabled is off.
        if (baseBindingFragment.debugEnabled) {
            baseBindingFragment.logger.d(baseBindingFragment.logTag, "inProgressLiveData " + inCase);
        }
        State2.Cancelled cancelled = State2.Cancelled.INSTANCE;
        if (i.a(inCase, cancelled)) {
            // The Cancelled branch uses the installed title and message strings, not a
            // cancellation text.
            Toolbar toolbar = FirmwareUpdateProgressFragment.requireBinding(fragment).appBar;
            i.c(toolbar, "binding.appBar");
            String title = fragment.getString(R.string.hc_firmware_update_installed_title);
            toolbar.setTitle(title);

            View txtTimeLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtTime;
            i.c(txtTimeLabel, "binding.txtTime");
            // 8 is View.GONE, so the time label is removed from the layout rather than left blank.
            txtTimeLabel.setVisibility(8);

            TextView txtProgressLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtProgress;
            i.c(txtProgressLabel, "binding.txtProgress");
            // The int 100 goes into the progress format string, matching the value given to the
            // indicator below.
            String txtPercentage = fragment.getString(R.string.hc_firmware_update_progress, 100);
            txtProgressLabel.setText(txtPercentage);

            TextView txtMessageLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtMessage;
            i.c(txtMessageLabel, "binding.txtMessage");
            String fullText = fragment.getString(R.string.hc_firmware_update_installed_message);
            i.c(fullText, "getString(R.string.hc_fi…update_installed_message)");
            String str = fragment.getString(R.string.hc_firmware_update_installed_message_bold);
            i.c(str, "getString(R.string.hc_fi…e_installed_message_bold)");
            // The message and its bold part are looked up as two separate resources and both are
            // handed to setTextWithBold.
            CommonExtensionsKt.setTextWithBold(txtMessageLabel, fullText, str);

            LinearProgressIndicator indicator = FirmwareUpdateProgressFragment.requireBinding(fragment).linearProgressIndicator;
            i.c(indicator, "binding.linearProgressIndicator");
            CommonExtensionsKt.setProgressValue(indicator, 100);
        } else {
            State2.Finished finished = State2.Finished.INSTANCE;
            if (i.a(inCase, finished)) {
                // Finished resets the screen to its starting look: 0%, empty time text that stays
                // visible (unlike in the Cancelled branch), the installing message and an empty
                // indicator.
                TextView txtProgressLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtProgress;
                i.c(txtProgressLabel, "binding.txtProgress");
                String txtPercentage = fragment.getString(R.string.hc_firmware_update_progress, 0);
                txtProgressLabel.setText(txtPercentage);

                TextView txtTimeLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtTime;
                i.c(txtTimeLabel, "binding.txtTime");
                txtTimeLabel.setText("");

                TextView txtMessageLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtMessage;
                i.c(txtMessageLabel, "binding.txtMessage");
                String fullText = fragment.getString(R.string.hc_firmware_update_installing_message);
                i.c(fullText, "getString(R.string.hc_fi…pdate_installing_message)");
                String str = fragment.getString(R.string.hc_firmware_update_installing_message_bold);
                i.c(str, "getString(R.string.hc_fi…_installing_message_bold)");
                CommonExtensionsKt.setTextWithBold(txtMessageLabel, fullText, str);

                LinearProgressIndicator indicator = FirmwareUpdateProgressFragment.requireBinding(fragment).linearProgressIndicator;
                i.c(indicator, "binding.linearProgressIndicator");
                CommonExtensionsKt.setProgressValue(indicator, 0);
            } else {
                // Progress is a class with per-update fields rather than a singleton, so it is
                // matched by type and then cast to read percentage and secondsLeft.
                boolean res = inCase instanceof State2.Progress;
                if (res) {
                    State2.Progress progress = (State2.Progress) inCase;

                    TextView txtProgressLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtProgress;
                    i.c(txtProgressLabel, "binding.txtProgress");
                    // The same percentage goes unchanged into both the label and the indicator, so
                    // the two always agree, and no clamping is done here.
                    String txtPercentage = fragment.getString(R.string.hc_firmware_update_progress, progress.percentage);
                    txtProgressLabel.setText(txtPercentage);

                    TextView txtTimeLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtTime;
                    i.c(txtTimeLabel, "binding.txtTime");
                    int secondsLeft = progress.secondsLeft;
                    i.d(txtTimeLabel, "$this$setTimeLeft");

                    // Remaining time is split into whole hours and whole minutes, and leftover
                    // seconds are dropped, not rounded. For 7385 seconds, hours is 2 and the
                    // remainder 185 gives minutes 3, so the hours_mins string gets "2" and "3".
                    int hours = secondsLeft / 3600;
                    int leftover_seconds = secondsLeft % 3600;
                    int minutes = leftover_seconds / 60;
                    // The strings are formatted with the label's own context rather than the
                    // fragment's.
                    Context context = txtTimeLabel.getContext();

                    String timeLeft = "";

                    // Strings are chosen by singular or plural for each unit. Hours can be above
                    // 1, exactly 1 or 0, and within each case minutes can be above 1, exactly 1 or
                    // 0, where 0 minutes drops the minute part. For 3660 seconds, hours and
                    // minutes are both 1, which gives the hour_min string.
                    if (hours > 1) {
                        if (minutes > 1) {
                            Object[] argsHours = new Object[2];
                            // The numbers are passed as strings, so the format resources must take
                            // string placeholders.
                            argsHours[0] = String.valueOf(hours);
                            argsHours[1] = String.valueOf(minutes);
                            timeLeft = context.getString(R.string.hc_firmware_update_remaining_hours_mins, argsHours);
                        } else if (minutes == 1) {
                            Object[] argsHours = new Object[2];
                            argsHours[0] = String.valueOf(hours);
                            argsHours[1] = String.valueOf(minutes);
                            timeLeft = context.getString(R.string.hc_firmware_update_remaining_hours_min, argsHours);
                        } else {
                            Object[] argsHours = new Object[1];
                            argsHours[0] = String.valueOf(hours);
                            timeLeft = context.getString(R.string.hc_firmware_update_remaining_hours, argsHours);
                        }
                    } else if (hours == 1) {
                        if (minutes > 1) {
                            Object[] argsHour = new Object[2];
                            argsHour[0] = String.valueOf(hours);
                            argsHour[1] = String.valueOf(minutes);
                            timeLeft = context.getString(R.string.hc_firmware_update_remaining_hour_mins, argsHour);
                        } else if (minutes == 1) {
                            Object[] argsHour = new Object[2];
                            argsHour[0] = String.valueOf(hours);
                            argsHour[1] = String.valueOf(minutes);
                            timeLeft = context.getString(R.string.hc_firmware_update_remaining_hour_min, argsHour);
                        } else {
                            Object[] argsHour = new Object[1];
                            argsHour[0] = String.valueOf(hours);
                            timeLeft = context.getString(R.string.hc_firmware_update_remaining_hour, argsHour);
                        }
                    } else if (minutes <= 1) {
                        // less than two minutes left is always shown as one minute
                        Object[] args = new Object[1];
                        // Under an hour, 45 seconds gives minutes 0 and 90 seconds gives 1, and
                        // both print as 1. A negative secondsLeft such as -100 gives hours 0 and
                        // minutes -1 and also lands here.
                        args[0] = "1";
                        timeLeft = context.getString(R.string.hc_firmware_update_remaining_min, args);
                    } else {
                        Object[] args = new Object[1];
                        args[0] = String.valueOf(minutes);
                        // From two minutes up, the truncated count is shown, so 179 seconds reads
                        // as 2 minutes.
                        timeLeft = context.getString(R.string.hc_firmware_update_remaining_mins, args);
                    }

                    txtTimeLabel.setText(timeLeft);

                    TextView txtMessageLabel = FirmwareUpdateProgressFragment.requireBinding(fragment).txtMessage;
                    i.c(txtMessageLabel, "binding.txtMessage");
                    String txtMessage = fragment.getString(R.string.hc_firmware_update_installing_message);
                    i.c(txtMessage, "getString(R.string.hc_fi…pdate_installing_message)");
                    String strVal = fragment.getString(R.string.hc_firmware_update_installing_message_bold);
                    i.c(strVal, "getString(R.string.hc_fi…_installing_message_bold)");
                    CommonExtensionsKt.setTextWithBold(txtMessageLabel, txtMessage, strVal);

                    LinearProgressIndicator indicator = FirmwareUpdateProgressFragment.requireBinding(fragment).linearProgressIndicator;
                    i.c(indicator, "binding.linearProgressIndicator");
                    CommonExtensionsKt.setProgressValue(indicator, progress.percentage);
                } else {
                    State2.Preparing preparing = State2.Preparing.INSTANCE;
                    // Preparing or Idle arriving here is treated as a failed update, and a generic
                    // retry error is shown with an empty title.
                    if (i.a(inCase, preparing) || i.a(inCase, State2.Idle.INSTANCE)) {
                        Context context = this.fragment.getContext();
                        // Without a context, because the fragment is detached, the dialog is
                        // skipped and nothing else happens for these states.
                        if (context != null) {
                            String message = this.fragment.getString(R.string.general_error_please_try_again);
                            i.c(message, "getString(R.string.general_error_please_try_again)");
                            ProgressErrorAction action = new ProgressErrorAction(this);
                            // The ProgressErrorAction keeps this observer and reads its fragment
                            // only when it is invoked.
                            CommonExtensionsKt.showErrorDialog(context, "", message, action);
                        }
                    }
                }
            }
        }
    }
}
