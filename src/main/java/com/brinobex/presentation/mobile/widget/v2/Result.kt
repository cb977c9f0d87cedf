package com.brinobex.presentation.mobile.widget.v2

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.subscribeBy

data class Result(private val retryView: View) {

    private var visibility: Boolean = false
        set(value) = with(retryView) {
            field = value
            visibility = View.VISIBLE.takeIf { value } ?: View.GONE
        }

    // Shows the retry view as soon as the click stream is subscribed
    fun subscribeBy(onRetry: (Any) -> Unit) = RxView.clicks(retryView)
        .doOnSubscribe { visibility = true }
        .subscribeBy(onNext = onRetry)
}
