/*
 * Lets the user search for and pick a country. onCreate sets up the closing toolbar, injects the
 * factory, fetches the search view model and observes its selected country. The options menu's
 * search field feeds each query change into the view model's query relay. The order-new-card flag
 * arrives through the intent from createIntent and is copied into isSearching, which must happen
 * after injection because the factory is an injected lateinit field.
 */
package com.brinobex.presentation.mobile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import app.business.details.CountrySearchViewModel
import com.brinobex.businessapp.R
import app.charging.model.ThemeAttributeResolver
import app.di.builders.ActivityBuilders
import com.brinobex.di.component.screen.SearchCountryComponent
import app.ext.common.applyTheme
import app.ui.observers.BaseThemedActivity
import app.ui.observers.CountrySelectedObserver
import app.ui.observers.SearchCountryCloseListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class SearchCountryActivity : BaseThemedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CountrySearchViewModel

    /**
     * Lazy, so the intent is read on first use. A missing extra counts as false.
     */
    private val orderNewCard: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_ORDER_NEW_CARD, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_country)

        (findViewById<View>(R.id.search_country_app_bar) as Toolbar).apply {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.ic_close_24dp)
            setNavigationContentDescription(android.R.string.cancel)
            setNavigationOnClickListener(SearchCountryCloseListener(this@SearchCountryActivity))
        }

        ((application as ActivityBuilders).activityBuilder(SearchCountryActivity::class.java)
                as SearchCountryComponent.Builder)
            .build()
            .injectorBuilder()
            .build()
            .inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CountrySearchViewModel::class.java)

        // Set on every onCreate, so after recreation the retained view model takes the value from
        // the intent again.
        viewModel.isSearching = orderNewCard

        viewModel.selectedCountry.observe(
            this, CountrySelectedObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_search, menu)

        with(menu.findItem(R.id.search).actionView as SearchView) {
            applyTheme(ThemeAttributeResolver(context))
            // Each text change is pushed into queryRelay as a String. The subscription is added to
            // disposables.
            RxSearchView.queryTextChanges(this).subscribeBy(onNext = { text ->
                viewModel.queryRelay.accept(text.toString())
            }).addTo(disposables)
        }

        return true
    }

    companion object {
        private const val EXTRA_ORDER_NEW_CARD = "extra_order_new_card"

        /**
         * Builds the intent this screen reads, pairing the flag with the private extra key.
         */
        fun createIntent(context: Context, orderNewCard: Boolean): Intent =
            Intent(context, SearchCountryActivity::class.java)
                .putExtra(EXTRA_ORDER_NEW_CARD, orderNewCard)
    }
}
