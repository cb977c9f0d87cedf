/*
 * Turns a layout id into an unattached item view for a list; an instance can be passed wherever a
 * plain (Int) -> View function is expected.
 */
package com.brinobex.presentation.mobile.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates the item layout of a list holder: `invoke(layoutId)` inflates the layout in the
 * context of the list's [parent], with the parent's layout params, but not attached to it (the
 * list attaches the holder's view itself).
 */
class HolderInflater(private val parent: ViewGroup) : (Int) -> View {

    override fun invoke(layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
