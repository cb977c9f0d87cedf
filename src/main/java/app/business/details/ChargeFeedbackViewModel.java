/*
 * Sends charge point feedback reports through a ChargePointResolver, publishing progress in state
 * and one-off outcomes in event. submitReport first records the report for a retry. If the state
 * is Idle or unset, it then only posts NotSubmitted. Otherwise it sends the report on worker and
 * handles the result on ui through ReportsResultHandler and ResetOnErrorHandler. chargePointInfo
 * must be assigned before any send, and each send subscription goes into disposables so that
 * onCancel and onCleared can stop it.
 */
package app.business.details;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.charging.session.ReportId;
import app.charging.session.SubId;
import app.account.ChargePointResolver;

import com.brinobex.presentation.reports.ChargePointReports;

public final class ChargeFeedbackViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * CompositeDisposable.clear disposes the held subscriptions but leaves the container usable,
     * so submits made after onCancel still register here.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public final androidx.lifecycle.MutableLiveData<ReportSubmitState> state;
    public final LiveData<ReportSubmitState> stateLiveData;
    public final ChargePointResolver submitFeedback;
    public final androidx.lifecycle.MutableLiveData<ProcessResult> event;
    public final LiveData<ProcessResult> eventLiveData;
    public ChargePointResolver.ChargePointInfo chargePointInfo;
    public RetryData pendingReport;
    public final io.reactivex.Scheduler ui;
    public final io.reactivex.Scheduler worker;

    public ChargeFeedbackViewModel(Application application, ChargePointResolver chargePointResolver, io.reactivex.Scheduler worker, io.reactivex.Scheduler ui) {
        super(application);
        x1.m.b.i.d(application, "app");
        x1.m.b.i.d(chargePointResolver, "submitChargePointFeedBack");
        x1.m.b.i.d(worker, "worker");
        x1.m.b.i.d(ui, "ui");
        this.submitFeedback = chargePointResolver;
        this.worker = worker;
        this.ui = ui;
        this.state = new androidx.lifecycle.MutableLiveData<>();
        this.stateLiveData = this.state;
        this.event = new androidx.lifecycle.MutableLiveData<>();
        this.eventLiveData = this.event;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * When the current value is already some InProgress state, this posts Sending instead of the
     * given state, so a second progress update collapses into Sending. The check reads the last
     * applied value and does not see a value still waiting from postValue.
     */
    public static final void updateReportState(ChargeFeedbackViewModel chargeFeedbackViewModel, ReportSubmitState.InProgress inProgress) {
        if ((ReportSubmitState) chargeFeedbackViewModel.state.getValue() instanceof ReportSubmitState.InProgress) {
            chargeFeedbackViewModel.state.postValue(ReportSubmitState.InProgress.Sending.INSTANCE);
        } else {
            chargeFeedbackViewModel.state.postValue(inProgress);
        }
    }

    /**
     * Mask bits 2 and 4 replace subId and comment with null; with mask 6 both become null and the
     * IssueData carries only the report's own id.
     */
    public static void submitReportWithDefaults$default(ChargeFeedbackViewModel chargeFeedbackViewModel, ChargePointReports chargePointReports, String subId, String comment, ReportSubmitState.ReportSubmission reportSubmission, int mask) {
        int submissionMask = mask & 8;
        // the submission argument is not passed on; a null submission is always used
        chargeFeedbackViewModel.submitReport(chargePointReports, (mask & 2) != 0 ? null : subId, (mask & 4) != 0 ? null : comment, null);
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    public final void emitCloseEvent() {
        this.event.postValue(ProcessResult.Succeeded.INSTANCE);
    }

    /**
     * Drops the submission in flight and the report kept for a retry.
     */
    public final void onCancel() {
        this.disposables.clear();
        this.pendingReport = null;
    }

    /**
     * setValue applies Idle at once and, as LiveData requires, must run on the main thread. After
     * it, the next submitReport only posts NotSubmitted.
     */
    public final void emitLoading() {
        this.state.setValue(ReportSubmitState.Idle.INSTANCE);
    }

    public final void submitReport(ChargePointReports chargePointReports, String str, String str2, ReportSubmitState.ReportSubmission reportSubmission) {
        x1.m.b.i.d(chargePointReports, "chargePointReports");
        SubId subId = str != null ? new SubId(str) : null;
        ChargePointResolver.IssueData issueData = new ChargePointResolver.IssueData(new ReportId(chargePointReports.getData().getId()), subId, str2);
        // This is stored before the state check, so the retry data exists even when this call
        // stops after posting NotSubmitted.
        this.pendingReport = new RetryData(chargePointReports, issueData, null, 4);
        ReportSubmitState current = this.state.getValue();
        // An unset state counts as Idle, so the first submit on a new model only posts
        // NotSubmitted and never reaches the resolver.
        if (x1.m.b.i.a(current == null ? ReportSubmitState.Idle.INSTANCE : current, ReportSubmitState.Idle.INSTANCE)) {
            this.state.postValue(new ReportSubmitState.ReportSubmission.NotSubmitted(chargePointReports));
            return;
        }
        ChargePointResolver chargePointResolver = this.submitFeedback;
        ChargePointResolver.ChargePointInfo chargePointInfo2 = this.chargePointInfo;
        // When chargePointInfo is still null, the method falls through to throw null, which raises
        // a NullPointerException.
        if (chargePointInfo2 != null) {
            io.reactivex.Single single = chargePointResolver.resolveChargePoint(chargePointInfo2, issueData).subscribeOn(this.worker).observeOn(this.ui);
            x1.m.b.i.c(single, "submitChargePointFeedBac\u2026           .observeOn(ui)");
            v1.c.l0.a.b(v1.c.n0.a.c(single, new ReportsResultHandler(this, reportSubmission, chargePointReports), new ResetOnErrorHandler(this)), this.disposables);
            return;
        }
        x1.m.b.i.g("chargePointInfo");
        throw null;
    }
}
