/*
 * Defines the fixed set of charge point problem reports as singleton objects, each carrying a
 * ReportData that pairs a string key with a string resource. MultiSelectable reports add a list of
 * sub-reasons. JustText reports add a subtitle resource and a flag for whether a description is
 * required. Everything is Serializable, and readResolve maps a deserialized report back onto its
 * existing object instance.
 */
package com.brinobex.presentation.reports

import com.brinobex.businessapp.R
import java.io.Serializable

sealed class ChargePointReports(open val data: ReportData) : Serializable {

    /**
     * Java deserialization calls this inherited hook. Reading the static INSTANCE field of the
     * runtime class returns the Kotlin object singleton, so equality and when-branches keep
     * working after a round trip through serialization.
     */
    protected fun readResolve(): Any = javaClass.getDeclaredField("INSTANCE").get(null)

    /**
     * Sub-reasons are plain ReportData values, not ChargePointReports. Both lists end with the
     * same cpOther entry, which data-class equality treats as equal to Other's data.
     */
    sealed class MultiSelectable(
        override val data: ReportData,
        val subIds: List<ReportData>
    ) : ChargePointReports(data) {

        object NotAccessible : MultiSelectable(
            data = ReportData("cpNotAccessible", R.string.cp_feed_back_not_accessible),
            subIds = listOf(
                ReportData("cpOnPrivateResidence", R.string.cp_feed_back_private_residence),
                ReportData("cpOnPrivateCommercialProperty", R.string.cp_feed_back_commercial_property),
                ReportData("cpAccessibleOnlyCertainTimes", R.string.cp_feed_back_accessible_certain_times),
                ReportData("cpOther", R.string.cp_feed_back_other)
            )
        )

        object Pricing : MultiSelectable(
            data = ReportData("cpPricing", R.string.cp_feed_back_pricing),
            subIds = listOf(
                ReportData("cpPriceShownDifferent", R.string.cp_feed_back_price_show_different),
                ReportData("cpOther", R.string.cp_feed_back_other)
            )
        )
    }

    /**
     * mustHaveDescription defaults to false; only NotFound and Other set it to true.
     */
    sealed class JustText(
        override val data: ReportData,
        val subTitleId: Int,
        val mustHaveDescription: Boolean = false
    ) : ChargePointReports(data) {

        object DetailsNotCorrect : JustText(
            ReportData("cpDetailsNotCorrect", R.string.cp_feed_back_detail_not_correct),
            R.string.cp_feed_back_detail_not_correct
        )

        object ChargeCardNotAccepted : JustText(
            ReportData("cpChargeCardNotAccepted", R.string.cp_feed_back_charge_card_not_accepted),
            R.string.cp_feed_back_charge_card_not_accepted
        )

        object Iced : JustText(
            ReportData("cpIced", R.string.cp_feed_back_iced),
            R.string.cp_feed_back_iced
        )

        object StatusNotCorrect : JustText(
            ReportData("cpStatusNotCorrect", R.string.cp_feed_back_status_not_correct),
            R.string.cp_feed_back_status_not_correct
        )

        object CarParkedNotCharging : JustText(
            ReportData("cpCarParkedNotCharging", R.string.cp_feed_back_car_parked_not_charging),
            R.string.cp_feed_back_car_parked_not_charging
        )

        object CannotStartStopWithApp : JustText(
            ReportData("cpCannotStartStopWithApp", R.string.cp_feed_back_cannot_start_stop_with_app),
            R.string.cp_feed_back_cannot_start_stop_with_app
        )

        object NotFound : JustText(
            ReportData("cpNotFound", R.string.cp_feed_back_not_found),
            R.string.cp_feed_back_not_found,
            true
        )

        /**
         * Its subtitle differs from its title text, unlike every other JustText.
         */
        object Other : JustText(
            ReportData("cpOther", R.string.cp_feed_back_other),
            R.string.cp_feed_back_could_not_see_problem_on_list,
            true
        )
    }

    data class ReportData(val id: String, val textId: Int) : Serializable
}
