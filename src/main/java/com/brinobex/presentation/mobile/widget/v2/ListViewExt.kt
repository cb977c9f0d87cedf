/*
 * Small helpers built only on ListView's public members.
 */
package com.brinobex.presentation.mobile.widget.v2

import com.brinobex.presentation.mobile.recycler.HolderInflater
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable

/** Inflates list items into this list's RecyclerView. */
fun ListView.inflater(): HolderInflater = HolderInflater(recyclerView)

/**
 * Shows the string resource [messageId] above the drawable [drawableId] in place of the list and
 * hands back the taps on that placeholder (a retry, for the error placeholders).
 */
fun ListView.showEmptyView(messageId: Int, drawableId: Int): Observable<UiEvent> {
    // getText keeps the resource's styling. The returned stream is the list's shared relay, so it
    // also carries taps on later message placeholders of this list and never completes. The
    // subscriber must dispose it.
    showEmptyView(context.getText(messageId), drawableId)
    return emptyViewClicks()
}
