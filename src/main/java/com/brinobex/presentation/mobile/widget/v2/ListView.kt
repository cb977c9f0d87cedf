/*
 * The FrameLayout holds two full-size children: the pull-to-refresh layout that wraps the
 * RecyclerView, and in front of it a container that holds at most one placeholder. showList and
 * showEmpty switch which of the two is visible, and empty or fill the container. Pull-to-refresh
 * gestures, scrolls and placeholder taps are pushed into relays, which deliver each event only to
 * current observers and never complete. The refresh spinner itself is driven only by showRefresh,
 * hideRefresh and the pull gesture.
 */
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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.business.touch.TouchAdapter
import app.business.touch.TouchCallback
import com.brinobex.presentation.view.event.UiEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A vertical list under pull-to-refresh, with a place for an empty view in front of it: [showList]
 * shows the list, [showEmptyView] a placeholder (a layout of its own, or a message with an image)
 * in its stead. Taps on the message placeholder arrive through [emptyViewClicks].
 */
open class ListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val list = SwipeRefreshLayout(context)

    /** The list's own RecyclerView. */
    val recyclerView = RecyclerView(context)

    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var decorations: Array<out RecyclerView.ItemDecoration>? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private val refreshes = PublishRelay.create<UiEvent>()

    private val emptyContainer = FrameLayout(context)
    private val emptyClicks = PublishRelay.create<UiEvent>()
    private val scrolls = PublishRelay.create<Any>()

    init {
        recyclerView.layoutManager = layoutManager
        list.addView(recyclerView)
        // Every pull emits one UiEvent, and the spinner keeps turning until hideRefresh or an
        // empty view stops it.
        list.setOnRefreshListener { refreshes.accept(UiEvent) }
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the list, so it is drawn above it; it starts hidden.
        addView(emptyContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyContainer.visibility = View.GONE
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the fact of a scroll is sent; dx and dy are dropped.
                scrolls.accept(Unit)
            }
        })
    }

    /** Taps on the placeholder shown by [showEmptyView] with a message. */
    fun emptyViewClicks(): Observable<UiEvent> = emptyClicks

    /** One event each time the list scrolls. */
    fun scrollEvents(): Observable<Any> = scrolls

    /** One event per pull-to-refresh. */
    fun onRefresh(): Observable<UiEvent> = refreshes

    /** Posted so that the change applies after any pending layout. */
    fun showRefresh() {
        list.post { list.isRefreshing = true }
    }

    fun hideRefresh() {
        // Also posted, so a hide queued after a show runs after it and the spinner ends up hidden.
        list.post { list.isRefreshing = false }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }

    /**
     * An adapter whose rows are dragged up and down to reorder them; it must be a [TouchAdapter].
     * Null detaches the drag helper and clears the adapter.
     */
    fun setReorderAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The old helper is detached before anything else, so a list never carries two. If a wrong
        // adapter makes the call throw below, the old helper is already gone.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        if (adapter != null) {
            if (adapter !is TouchAdapter) {
                throw UnsupportedOperationException("adapter must implement TouchAdapter")
            }
            itemTouchHelper = ItemTouchHelper(object : TouchCallback(adapter) {
                // Only up and down drags are allowed; no swipe direction is given.
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

                // The adapter's answer is returned as is, and ItemTouchHelper takes true to mean
                // the row has moved.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean = adapter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    adapter.onItemDismissed(viewHolder.adapterPosition)
                }
            }).also { it.attachToRecyclerView(recyclerView) }
        }
        recyclerView.adapter = adapter
    }

    /** Removes the decorations set before and adds these; null only removes. */
    fun setDecoration(decorations: Array<out RecyclerView.ItemDecoration>?) {
        // Only decorations given through this method are removed; those added with
        // addItemDecoration stay.
        this.decorations?.forEach { recyclerView.removeItemDecoration(it) }
        decorations?.forEach { recyclerView.addItemDecoration(it) }
        // The array itself is kept, so the next call removes exactly these elements.
        this.decorations = decorations
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) = recyclerView.addItemDecoration(decoration)

    fun getPosition(view: View): Int = recyclerView.getChildAdapterPosition(view)

    fun getLayoutManager(): LinearLayoutManager = layoutManager

    /**
     * Takes effect only when the item animator is a SimpleItemAnimator; otherwise nothing changes.
     */
    fun setSupportsChangeAnimations(supports: Boolean) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = supports
    }

    /** Hides any placeholder and shows the list. */
    fun showList() {
        // The placeholder is removed rather than just hidden, so the next showEmptyView starts
        // with an empty container.
        emptyContainer.removeAllViews()
        emptyContainer.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    /** Shows the given layout in place of the list and hands back its view (to bind it). */
    fun showEmptyView(layoutId: Int): View {
        // Inflated against the container but not attached, so showEmpty adds it itself; its own
        // width and height are then replaced by full-size layout params.
        val view = LayoutInflater.from(context).inflate(layoutId, emptyContainer, false)
        showEmpty(view)
        return view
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
            // The whole full-size placeholder is the tap target. Every tap goes into the relay
            // shared by all message placeholders.
            setOnClickListener { emptyClicks.accept(UiEvent) }
        }
        showEmpty(placeholder)
    }

    /**
     * Does the same as the View.dismissKeyboard extension; as a member, it is the one Kotlin picks
     * for a ListView.
     */
    fun dismissKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun showEmpty(view: View) {
        // A placeholder replaces the list, so any refresh spinner is stopped; the stop is posted
        // and runs after this call.
        hideRefresh()
        emptyContainer.removeAllViews()
        emptyContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyContainer.visibility = View.VISIBLE
        list.visibility = View.GONE
    }
}
