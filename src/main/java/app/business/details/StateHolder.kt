package app.business.details

import android.view.View
import androidx.lifecycle.LiveData
import app.charging.items.StatefulViewModel
import androidx.lifecycle.MutableLiveData

object StateHolder {

    interface ProgressListener {

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        fun setProgress(progress: Int)

        fun onStart()

        fun onStop()
    }

    interface ScreenSource {

        fun getIndicator(): StateHolder.ProgressIndicator

        fun getAction(): StateHolder.UiAction

        fun getMessage(): StatefulViewModel

        fun getHint(): MutableLiveData<String>

        fun getFooter(): MutableLiveData<String>
    }

    interface ScreenView {

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        fun getAction(): StateHolder.UiAction

        fun getMessage(): StatefulViewModel

        fun getLabel(): String

        fun getSignal(): LiveData<StateHolder.Signal>

        fun getCompletion(): LiveData<Unit>

        fun bindView(view: View)

        fun refresh()
    }

    interface ScreenObserver {

        fun getMessage(): StatefulViewModel

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        fun getPendingAction(): StateHolder.UiAction

        fun getTitle(): MutableLiveData<String>

        fun getSubtitle(): MutableLiveData<String>

        fun getSignal(): LiveData<StateHolder.Signal>
    }

    interface ScreenViewModel {

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        fun getAction(): StateHolder.UiAction

        fun getMessage(): StatefulViewModel

        fun getTitle(): MutableLiveData<String>

        fun getSubtitle(): MutableLiveData<String>

        fun getSignal(): LiveData<StateHolder.Signal>
    }

    interface FeatureFlags {

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        fun getAction(): StateHolder.UiAction

        fun getMessage(): StatefulViewModel

        fun getTitle(): MutableLiveData<String>

        fun isEnabled(): LiveData<Boolean>

        fun isVisible(): LiveData<Boolean>

        fun isSelected(): LiveData<Boolean>

        fun isLoading(): LiveData<Boolean>

        fun isRefreshing(): LiveData<Boolean>
    }

    interface ReportSource {

        fun getProgressIndicator(): StateHolder.ProgressIndicator

        fun getAction(): StateHolder.UiAction

        fun getMessage(): StatefulViewModel

        fun isOpen(): MutableLiveData<Boolean>

        fun isFocused(): MutableLiveData<Boolean>

        fun isBusy(): MutableLiveData<Boolean>

        fun getCommand(): LiveData<StateHolder.Command>
    }

    /**
     * Visibility defaults to true, so an indicator built from a progress value alone is shown.
     * Pass false explicitly to hide it.
     */
    data class ProgressIndicator(
        val progress: Int,
        val visibility: Boolean = true,
    )

    /**
     * Adding a state here makes every exhaustive when over ScreenState fail to compile until the
     * new case is handled.
     */
    sealed class ScreenState {

        /**
         * Each state is a singleton object, so states can be compared by identity and carry no
         * data.
         */
        object Idle : ScreenState()

        object Loading : ScreenState()

        object Success : ScreenState()

        object Empty : ScreenState()

        object Error : ScreenState()

        object Offline : ScreenState()

        object Unauthorized : ScreenState()

        object Hidden : ScreenState()

        object Paused : ScreenState()

        object Retrying : ScreenState()

        object Expired : ScreenState()
    }

    sealed class UiAction {

        /**
         * Navigation is itself sealed, so NavigateBack matches both "is Navigation" and "is
         * UiAction". A when over UiAction can handle all navigation in one branch.
         */
        sealed class Navigation : UiAction() {
            object NavigateBack : Navigation()
        }

        object Retry : UiAction()

        object Submit : UiAction()
    }

    sealed class Signal {

        object Scroll : Signal()
    }

    sealed class Command {

        object Open : Command()

        object Close : Command()

        /**
         * This Submit is a different type from UiAction.Submit. The two never compare equal and
         * need separate when branches.
         */
        object Submit : Command()

        object Clear : Command()

        object Reset : Command()
    }

    /**
     * Progress is 0 and the indicator is hidden. Because ProgressIndicator is a data class, any
     * ProgressIndicator(0, false) equals this value, so equality checks cannot tell it apart from
     * a fresh copy.
     */
    val IDLE_PROGRESS = ProgressIndicator(
        progress = 0,
        visibility = false,
    )

}
