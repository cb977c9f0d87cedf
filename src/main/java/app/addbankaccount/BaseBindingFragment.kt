/*
 * Base fragment that gives subclasses a logger and tag, a disposable bag emptied with the view,
 * data-binding inflation tied to the view lifecycle, and access to the host activity's fragment
 * subcomponent builders.
 */
package app.addbankaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.di.component.ComponentBuilder
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import app.di.builders.FragmentBuilders as HasFragmentSubcomponentBuilder
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBindingFragment : Fragment() {
    @JvmField val debugEnabled = StrictFlags.enabled
    @JvmField val logger: ILogger = app.ext.common.logger
    @JvmField val logTag: String = "${javaClass.simpleName}@${Integer.toHexString(hashCode())}"
    @JvmField val disposables = CompositeDisposable()

    /**
     * Subscriptions are cleared before the view is torn down, and onCleanup runs last, after
     * super.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        onCleanup()
    }

    open fun onCleanup() = Unit

    fun <T : ViewDataBinding> inflateBinding(
        inflater: LayoutInflater,
        view: ViewGroup?,
        layoutRes: Int
    ): T = DataBindingUtil.inflate<T>(inflater, layoutRes, view, false).apply {
        // Binding to viewLifecycleOwner rather than the fragment stops LiveData updates once the
        // view is destroyed.
        setLifecycleOwner(viewLifecycleOwner)
    }

    fun createSubcomponentBuilder(fragmentClass: Class<out Fragment>): ComponentBuilder<*, *> =
        (activity as HasFragmentSubcomponentBuilder).fragmentBuilder(fragmentClass)
}
