package com.brinobex.presentation.mobile.widget.v2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.recycler.HolderInflater

/** Inflates item views in the context of the list. */
fun ListView.inflater(): HolderInflater = HolderInflater(recyclerView)

/**
 * Shows the plain empty state, a message under an image; the returned result shows its retry
 * button once its clicks are subscribed.
 */
fun ListView.showEmptyView(message: Int, image: Int): Result {
    val view = showEmptyView(R.layout.view_list_empty_state)
    view.findViewById<TextView>(R.id.empty_state_text)!!.setText(message)
    view.findViewById<ImageView>(R.id.empty_state_image)!!.setImageResource(image)
    return Result(view.findViewById<View>(R.id.empty_state_retry)!!)
}
