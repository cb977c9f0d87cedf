package app.session

import app.session.StartSession
import app.charging.session.ChargerState
import app.charging.session.LocalStatusEntity
import app.charging.session.PrivateResult
import app.charging.session.Session
import app.charging.session.UpdateOutcome
import app.error.StartSessionError
import app.optional.Optional
import app.scheduler.SchedulerProvider
import app.domain.subscription.CurrentSessionRepository
import app.domain.subscription.MyActivityRepository
import app.subscription.countries.SessionRepository
import app.subscription.countries.StatusRepository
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
     * Without an emaId no backend call is made and a Paused failure is returned.
     */
    override fun submitReport(evse: EvseId, chargeCard: ChargerState.Present): Single<PrivateResult<StartSession.Result>> =
            chargeCard
                    .emaId?.let { emaId ->
                        sessionRepository.startSession(
                                locationId = evse,
                                emaId = emaId,
                                scheduler = schedulers
                        )
                                .flatMap { result ->
                                    (result as? PrivateResult.Some)?.value?.let { startResult ->
                                        if (startResult is StartSession.Result.ReportSuccess)
                                            // Only on ReportSuccess: store Idle locally, mark it
                                            // current, record the rfId, then re-emit the original
                                            // result.
                                            startResult.itemId.let { sessionId ->
                                                statusRepository.accept(
                                                        LocalStatusEntity(
                                                                sessionId = sessionId,
                                                                status = Session.Status.Idle
                                                        )
                                                )
                                                // Runs after the local status is accepted, so the
                                                // current session never points to an id with no
                                                // local status.
                                                currentSessionRepository.updateCurrentSession(
                                                        UpdateOutcome.Update(sessionId)
                                                )
                                            }
                                                    .andThen(myActivityRepository.add(chargeCard.rfId))
                                                    .andThen(Single.just(result))
                                        else
                                            Single.just<PrivateResult<StartSession.Result>>(result)
                                    } ?: Single.just(result) // skip
                                }
                    } ?: Single.just<PrivateResult<StartSession.Result>>(
                            PrivateResult.Some(StartSession.Result.ReportFailure(StartSessionError.Paused)))


}
