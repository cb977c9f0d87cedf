/*
 * A bottom sheet dialog fragment base that opens fully expanded and resizes its window for the
 * soft keyboard. When finishOnCancel is true, the host activity is finished if the sheet is
 * cancelled, if the area outside it is touched, or if it is dragged to hidden while finishOnHide
 * is true. Subclasses free their own resources by overriding releaseResources, which runs after
 * the view is destroyed.
 */
package app.addbankaccount

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import app.di.builders.FragmentBuilders as HasFragmentSubcomponentBuilder
import app.di.component.ComponentBuilder

/**
 * finishOnCancel is fixed at construction and decides whether cancel, outside touch and hide
 * finish the activity at all.
 */
open class BaseBottomSheetFragment(private val finishOnCancel: Boolean = true) :BottomSheetDialogFragment() {
    private val logger: ILogger = app.ext.common.logger
    /**
     * Read only when the sheet reaches STATE_HIDDEN, so setting it to false at any time before
     * that keeps the activity alive on hide.
     */
    var finishOnHide: Boolean=true
    /**
     * Throws if the host activity is null or is not a HasFragmentSubcomponentBuilder.
     */
    fun fragmentBuilder(fragmentClass: Class<out Fragment>): ComponentBuilder<*, *> =
        (activity as HasFragmentSubcomponentBuilder).fragmentBuilder(fragmentClass)

    init {
        // Logs the class name with its identity hash in hex once per instance, which tells
        // instances of the same class apart.
        logger.info(javaClass.simpleName,
            "${javaClass.simpleName} : ${Integer.toHexString(hashCode())}"
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (dialog as? BottomSheetDialog)?.let {
            // Skipping the collapsed state means a downward drag goes straight from expanded to
            // hidden.
            it.behavior.skipCollapsed = true
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // context!! throws if the fragment is not attached.
        dialog?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.transparent)
        if (finishOnCancel) {
            dialog?.setOnTouchOutsideDialog { activity?.finish() }
            (dialog as? BottomSheetDialog)?.run {
                behavior.run {
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Reached only when finishOnCancel registered this callback.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                                if (finishOnHide) {
                                    activity?.finish()
                                }
                        }
                    })
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Both the superclass cancel handling and finishing the activity run only when
        // finishOnCancel is true.
        if (finishOnCancel) {
            super.onCancel(dialog)
            activity?.finish()
        }
    }
    open fun releaseResources() {}
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass tears down the view, so overrides must not need views that are
        // already gone.
        releaseResources()
    }
}
