/*
 * Declares, inside one namespace object, the contracts and value types that screen-level view
 * models share for progress, actions and one-off events. Each screen interface pairs a
 * ProgressIndicator getter with a UiAction and a StatefulViewModel. Each then adds its own
 * LiveData: mutable fields the view can write back, and read-only streams such as errorTracker or
 * command that only the implementer emits. The sealed hierarchies fix closed sets of states,
 * actions, signals and commands, so a when over them can be exhaustive without an else branch.
 */
package app.business.details

import android.view.View
import androidx.lifecycle.LiveData
import app.charging.items.StatefulViewModel
import androidx.lifecycle.MutableLiveData

object StateHolder {

    /**
     * setProgress takes a raw Int; nothing here clamps or validates its range.
     */
    interface ProgressListener {

        fun getProgressIndicator6(): StateHolder.ProgressIndicator

        fun setProgress(progress: Int)

        fun onStart()

        fun onStop()
    }

    interface ScreenSource {

        fun getProgressIndicator3(): StateHolder.ProgressIndicator

        val action4: StateHolder.UiAction

        val message4: StatefulViewModel

        val hint: MutableLiveData<String>

        val footer: MutableLiveData<String>
    }

    /**
     * label is a plain String rather than LiveData, so the view reads it once instead of observing
     * it; completionState carries Unit, so only the arrival of an event matters.
     */
    interface ScreenView {

        fun getProgressIndicator5(): StateHolder.ProgressIndicator

        val action3: StateHolder.UiAction

        val message3: StatefulViewModel

        val label: String

        val errorTracker: LiveData<StateHolder.Signal>

        val completionState: LiveData<Unit>

        fun bindView(view: View)

        fun emitSuccess()
    }

    interface ScreenObserver {

        val message5: StatefulViewModel

        fun getProgressIndicator4(): StateHolder.ProgressIndicator

        val pending: StateHolder.UiAction

        val email: MutableLiveData<String>

        val subtitle: MutableLiveData<String>

        val errorTracker: LiveData<StateHolder.Signal>
    }

    interface ScreenViewModel {

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        val screenAction: StateHolder.UiAction

        val message6: StatefulViewModel

        val title2: MutableLiveData<String>

        val subtitle: MutableLiveData<String>

        val errorTracker: LiveData<StateHolder.Signal>
    }

    interface FeatureFlags {

        fun getProgressIndicator2(): StateHolder.ProgressIndicator

        val action2: StateHolder.UiAction

        val message2: StatefulViewModel

        val title: MutableLiveData<String>

        val isEnabled: LiveData<Boolean>

        val isVisible: LiveData<Boolean>

        val isSelected: LiveData<Boolean>

        val isLoading: LiveData<Boolean>

        val isRefreshing: LiveData<Boolean>
    }

    /**
     * The MutableLiveData flags can be written by the view, while command is read-only from
     * outside.
     */
    interface ReportSource {

        fun getFifthStepProgress(): StateHolder.ProgressIndicator

        val action: StateHolder.UiAction

        val message: StatefulViewModel

        val isOpen: MutableLiveData<Boolean>

        val isFocused: MutableLiveData<Boolean>

        val isBusy: MutableLiveData<Boolean>

        val command: LiveData<StateHolder.Command>
    }

    /**
     * Visibility defaults to true, so ProgressIndicator(50) is a shown indicator at 50; equality
     * compares both fields.
     */
    data class ProgressIndicator(
        val progress: Int,
        val visibility: Boolean = true,
    )

    /**
     * All twelve states are singleton objects, so matching with is or == behaves the same.
     */
    sealed class ScreenState {

        object Idle : ScreenState()

        object Loading : ScreenState()

        object Success : ScreenState()

        object Empty : ScreenState()

        object Error : ScreenState()

        object Failure : ScreenState()

        object Offline : ScreenState()

        object Unauthorized : ScreenState()

        object Hidden : ScreenState()

        object Paused : ScreenState()

        object Retrying : ScreenState()

        object Expired : ScreenState()
    }

    sealed class UiAction {

        sealed class Navigation : UiAction() {
            /**
             * Navigation is itself sealed, so a when can match every navigation action as one
             * branch.
             */
            object NavigateBack : Navigation()
        }

        object Cancel : UiAction()

        class Dismiss private constructor() : UiAction() {
            companion object {
                @JvmField
                val DISMISS = Dismiss()
            }
        }

        object Retry : UiAction()

        object Submit : UiAction()
    }

    sealed class Signal {

        object Scroll : Signal()

        object Ping : Signal()
    }

    sealed class Command {

        object Open : Command()

        object Close : Command()

        object Submit : Command()

        object Clear : Command()

        object Reset : Command()
    }

    /**
     * Overrides the default visibility, giving a hidden indicator at zero progress.
     */
    val IDLE_PROGRESS = ProgressIndicator(
        progress = 0,
        visibility = false,
    )

}
