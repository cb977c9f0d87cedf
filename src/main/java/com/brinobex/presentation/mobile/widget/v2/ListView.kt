package com.brinobex.presentation.mobile.widget.v2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brinobex.presentation.mobile.widget.ListLayout
import com.brinobex.presentation.view.event.UiEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A refreshable list ([ListLayout]) with a place for an empty view in front of it: [showList] shows
 * the list, [showEmptyView] a placeholder (a layout of its own, or a message with an image) in its
 * stead. Taps on the message placeholder arrive through [emptyViewClicks].
 */
open class ListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val list: ListLayout =
        if (attrs == null) ListLayout(context) else ListLayout(context, attrs)

    /** The list's own RecyclerView, the one child of [list] that is one. */
    val recyclerView: RecyclerView =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it is RecyclerView } as RecyclerView

    private val emptyContainer = FrameLayout(context)
    private val emptyClicks = PublishRelay.create<UiEvent>()
    private val scrolls = PublishRelay.create<Any>()

    init {
        // The list view's own id belongs to this view: the inner list gets none of it.
        list.id = View.NO_ID
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyContainer.visibility = View.GONE
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolls.accept(Unit)
            }
        })
    }

    /** Taps on the placeholder shown by [showEmptyView] with a message. */
    fun emptyViewClicks(): Observable<UiEvent> = emptyClicks

    /** One event each time the list scrolls. */
    fun scrollEvents(): Observable<Any> = scrolls

    fun onRefresh(): Observable<UiEvent> = list.onRefresh()

    fun showRefresh() = list.showRefresh()

    fun hideRefresh() = list.hideRefresh()

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) = list.setAdapter(adapter)

    fun setReorderAdapter(adapter: RecyclerView.Adapter<*>?) = list.setReorderAdapter(adapter)

    fun setDecoration(decorations: Array<out RecyclerView.ItemDecoration>?) =
        list.setDecoration(decorations?.let { arrayOf(*it) })

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) = recyclerView.addItemDecoration(decoration)

    fun getPosition(view: View): Int = list.getPosition(view)

    fun getLayoutManager(): LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

    fun setSupportsChangeAnimations(supports: Boolean) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = supports
    }

    /** Hides any placeholder and shows the list. */
    fun showList() {
        emptyContainer.removeAllViews()
        emptyContainer.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    /** Shows the given layout in place of the list. */
    fun showEmptyView(layoutId: Int) {
        showEmpty(LayoutInflater.from(context).inflate(layoutId, emptyContainer, false))
    }

    /** Shows the message above the image in place of the list; a tap on it goes to [emptyViewClicks]. */
    fun showEmptyView(message: CharSequence, drawableId: Int) {
        val placeholder = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(drawableId) })
            addView(TextView(context).apply {
                text = message
                gravity = Gravity.CENTER
            })
            setOnClickListener { emptyClicks.accept(UiEvent) }
        }
        showEmpty(placeholder)
    }

    fun dismissKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun showEmpty(view: View) {
        hideRefresh()
        emptyContainer.removeAllViews()
        emptyContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyContainer.visibility = View.VISIBLE
        list.visibility = View.GONE
    }
}
