/*
 * Submits a start request for a charge card at an evse and, when the report is a success, records
 * local effects before passing the result on. The card's emaId is required: without it, no
 * repository is called and a Failed report with the Paused error is emitted. On success, the new
 * session is stored locally as Idle and made the current session, and then the card's rfId is
 * added to activity, in that order. The original result is emitted unchanged afterwards.
 */
package app.session

import app.account.ReportSubmitter as StartSession
import app.charging.session.ChargerState
import app.charging.session.LocalStatusEntity
import app.charging.session.Result as PrivateResult
import app.charging.session.ChargingSession as Session
import app.charging.session.UpdateOutcome
import app.error.Halt as StartSessionError
import app.optional.Optional
import app.scheduler.SchedulerProvider
import app.domain.subscription.CurrentSessionRepository
import app.domain.subscription.MyActivityRepository
import app.subscription.countries.SessionRepository
import app.subscription.countries.ChatRepository as StatusRepository
import app.time.duration.EvseId
import io.reactivex.Single

class StartSessionImpl(
        private val currentSessionRepository: CurrentSessionRepository,
        private val statusRepository: StatusRepository,
        private val sessionRepository: SessionRepository,
        private val myActivityRepository: MyActivityRepository,
        private val schedulers: Optional<SchedulerProvider>
) : StartSession {

    /**
     * Results that are not Some, and Some results holding a non-Success report, are returned as
     * they are, with no local repository touched.
     */
    override fun submitReport(evse: EvseId, chargeCard: ChargerState.Present): Single<PrivateResult<StartSession.ReportResult>> =
            chargeCard
                    .emaId?.let { emaId ->
                        sessionRepository.getSessionsForUser(
                                evse,
                                emaId,
                                schedulers
                        )
                                .flatMap { result ->
                                    (result as? PrivateResult.Some)?.value?.let { startResult ->
                                        if (startResult is StartSession.ReportResult.Success)
                                            // The Idle status is written at once, while the
                                            // flatMap lambda runs. The let then yields the
                                            // current-session update, which is the first step of
                                            // the andThen chain.
                                            startResult.id.let { sessionId ->
                                                statusRepository.accept(
                                                        LocalStatusEntity(
                                                                sessionId,
                                                                Session.Status.Idle
                                                        )
                                                )
                                                currentSessionRepository.updateCurrentSession(
                                                        UpdateOutcome.Update(sessionId)
                                                )
                                            }
                                                    .andThen(myActivityRepository.add(chargeCard.rfId))
                                                    .andThen(Single.just(result))
                                        else
                                            Single.just<PrivateResult<StartSession.ReportResult>>(result)
                                    } ?: Single.just(result) // skip
                                }
                    } ?: Single.just<PrivateResult<StartSession.ReportResult>>(
                            PrivateResult.Some(StartSession.ReportResult.Failed(StartSessionError.Paused)))


}
