/*
 * Drives a rename dialog with two LiveData outputs fed from one input. The name field writes
 * nameState, a MediatorLiveData turns that into event, and renameChargeToken runs the Saver on the
 * worker scheduler and writes event and result back on the ui scheduler. event is the only guard
 * against overlapping saves, so every path that changes it must keep Busy until the save ends.
 */
package app.tokenname.di

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.Saver
import app.common.state.RfId
import app.common.state.TokenName
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Renames a charge token on the charge point: the name field reports whether the typed name is
 * valid, event tells the dialog whether Save can be tapped (Idle), a save is running (Busy), or the
 * name is too short or the save failed (Failed), and result turns Saved once the charge point has
 * stored the new name.
 */
class EditChargeTokenViewModel(
    app: Application,
    private val worker: Scheduler,
    private val ui: Scheduler,
    private val editChargeTokenName: Saver
) : BaseViewModel(app) {

    sealed class EditChargeTokenState {
        object Editing : EditChargeTokenState()
        object Saved : EditChargeTokenState()
    }

    sealed class EditChargeTokenEvent {
        object Idle : EditChargeTokenEvent()
        object Busy : EditChargeTokenEvent()
        object Failed : EditChargeTokenEvent()
    }

    sealed class NameState {
        object Valid : NameState()
        object Invalid : NameState()
    }

    /** Written by the name field as the user types. */
    @JvmField
    val nameState = MutableLiveData<NameState>()

    /**
     * Starts as Editing and only ever moves to Saved, after a successful save.
     */
    private val mutableResult = MutableLiveData<EditChargeTokenState>(EditChargeTokenState.Editing)
    // A valid name leaves the dialog Idle (Save enabled), a short one Failed (Save disabled).
    private val mutableEvent = MediatorLiveData<EditChargeTokenEvent>().apply {
        value = EditChargeTokenEvent.Idle
        addSource(nameState) {
            // While a save runs, typing must not re-enable Save, so name changes are ignored until
            // event leaves Busy.
            if (value != EditChargeTokenEvent.Busy) {
                value = if (it == NameState.Valid) EditChargeTokenEvent.Idle else EditChargeTokenEvent.Failed
            }
        }
    }

    @JvmField
    val result: LiveData<EditChargeTokenState> = mutableResult

    @JvmField
    val event: LiveData<EditChargeTokenEvent> = mutableEvent

    /** Saves the new name of the token with this RFID; a second save waits for the first. */
    fun renameChargeToken(rfid: String, name: String) {
        // A call made while Busy returns at once, without saving or queueing.
        if (mutableEvent.value == EditChargeTokenEvent.Busy) {
            return
        }
        // Set on the calling thread before subscribing, so a second tap right after this one
        // already sees Busy.
        mutableEvent.value = EditChargeTokenEvent.Busy
        // The callbacks set LiveData.value, which Android allows only on the main thread, so ui
        // must be a main-thread scheduler.
        editChargeTokenName.save(RfId(rfid), TokenName(name))
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        // Idle is set first, so Save is no longer blocked when observers react to
                        // Saved.
                        Saver.SaveResult.Saved -> {
                            mutableEvent.value = EditChargeTokenEvent.Idle
                            mutableResult.value = EditChargeTokenState.Saved
                        }
                        is Saver.SaveResult.Failed -> mutableEvent.value = EditChargeTokenEvent.Failed
                    }
                },
                onError = { mutableEvent.value = EditChargeTokenEvent.Failed }
            )
            .addTo(disposables)
    }
}
