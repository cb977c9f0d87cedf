/*
 * Kotlin extensions on View open and close the soft keyboard, and the two plain functions give
 * Java callers the same calls.
 */
package com.brinobex.presentation.mobile.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and opens the soft keyboard on it. */
fun View.showKeyboard() {
    requestFocus()
    // If the manager is null, the keyboard is left unchanged.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard opened for the view's window. */
fun View.dismissKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Without its own JVM name, this function would compile to the same static signature as the
 * showKeyboard extension and clash with it.
 */
@JvmName("showKeyboardOn")
fun showKeyboard(view: View) = view.showKeyboard()

@JvmName("dismissKeyboardOn")
fun dismissKeyboard(view: View) = view.dismissKeyboard()
