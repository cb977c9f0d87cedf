/*
 * Shows an alert screen bound to a charge-card view model. After binding and injection it puts the
 * view model in the binding's profile variable and attaches three observers to its session, card
 * and card-selection LiveData. Tapping the avatar finishes the activity, and the companion's
 * showAlert fills four text views of the binding from outside the activity.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.brinobex.businessapp.R
import app.ui.binding.ProfileItemBinding as ActivityNewAlertBinding
import app.di.subcomponents.SearchComponent as NewAlertComponent
import app.di.builders.ActivityBuilders
import app.model.location.AppInfo
import com.brinobex.presentation.viewmodel.ChargeCardViewModelImpl
import app.business.details.ChargeSessionContract
import javax.inject.Inject
import app.ui.observers.BaseThemedActivity
import app.ui.observers.DownloadUrlObserver
import app.ui.observers.LearnMoreObserver
import app.ui.observers.TokenAlertObserver

class NewAlertActivity : BaseThemedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ChargeSessionContract
    private lateinit var binding: ActivityNewAlertBinding
    /**
     * Public so code that holds this activity can read it; it is created before injection in
     * onCreate.
     */
    lateinit var newMotion: AppInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_alert)
        // Lets LiveData used by the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        newMotion = AppInfo(this)
        val builder = (application as ActivityBuilders).activityBuilder(NewAlertActivity::class.java)
        (builder as NewAlertComponent.Builder)
                .build().subcomponent
                .build().inject(this)
        // Must come after inject, which assigns viewModelFactory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChargeCardViewModelImpl::class.java)
        binding.profile = viewModel
        // Observers
        viewModel.sessionState.observe(this, DownloadUrlObserver<Any>(this))
        viewModel.cardState.observe(this, LearnMoreObserver<Any>(this))
        viewModel.cardSelection.observe(this, TokenAlertObserver<Any>(this))

        // OnClick listeners
        binding.avatar.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun showAlert(activity: NewAlertActivity, detail: String, subtitle: String, name: String, price: String) {
            with(activity) {
                binding.apply {
                    subtitleText.text = detail
                    nameText.text = subtitle
                    detailText.text = name
                    priceText.text = price
                }
            }
        }
    }
}
