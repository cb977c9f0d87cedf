/*
 * Builds a developer settings screen from an XML preference resource and shows the app version in
 * one of its entries. Three checkboxes mirror global static flags. Each checkbox is given a shared
 * listener instance that writes changes back to its flag, and a further entry throws an exception
 * when clicked. The change listeners are three fixed instances that differ only by an index, and
 * that index selects which flag a change updates.
 */
package com.brinobex.presentation.mobile.fragment

import android.content.Context
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import app.session.AskFeedbackSchedulerImpl
import app.load.response.DebugFlags
import app.load.response.StrictFlags
import com.brinobex.businessapp.R

class DeveloperToolsFragment : PreferenceFragment() {
    val activityContext: Context
        get() = activity

    @Suppress("OverridingDeprecatedMember")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addPreferencesFromResource(R.xml.developer_tools)

        // The non-null assertion throws if the XML has no preference with this key.
        val versionCodePref = preferenceManager.findPreference("version_code")!!
        // Flags value 0 asks for the basic package info only, which is enough for the version name
        // and code.
        val packageInfo = activityContext.packageManager.getPackageInfo(activityContext.packageName, 0)

        versionCodePref.summary = activityContext.resources.getString(
                R.string.about_version,
                packageInfo.versionName,
                packageInfo.versionCode
        )

        // Each checkbox is set from the current value of its flag when the screen opens, so it
        // reflects the flag in memory.
        preferenceManager.findPreference("show_logs").apply {
            (this as CheckBoxPreference).isChecked = StrictFlags.enabled
            onPreferenceChangeListener = PreferenceChangeListener.showLogsListener
        }

        preferenceManager.findPreference("whats_new_banner").apply {
            (this as CheckBoxPreference).isChecked = DebugFlags.enabled
            onPreferenceChangeListener = PreferenceChangeListener.whatsNewBannerListener
        }

        preferenceManager.findPreference("force_crash")!!.apply {
            val listener = ForceCrashClickListener.forceCrashListener
            onPreferenceClickListener = listener
        }

        preferenceManager.findPreference("active_user").apply {
            (this as CheckBoxPreference).isChecked = AskFeedbackSchedulerImpl.developerToolsActive
            onPreferenceChangeListener = PreferenceChangeListener.activeUserListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private class ForceCrashClickListener  : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference?): Boolean {
            // Nothing here catches the exception, so it leaves the click callback on the calling
            // thread.
            throw RuntimeException("force crash")
        }

        companion object {
            val forceCrashListener = ForceCrashClickListener()
        }
    }

    /**
     * The private constructor limits instances to the three in the companion; index 0 maps to
     * StrictFlags, 1 to DebugFlags and 2 to AskFeedbackSchedulerImpl.developerToolsActive.
     */
    private class PreferenceChangeListener private constructor(private val index: Int) : Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference: Preference?, obj: Any): Boolean {
            when (index) {
                // A non-Boolean value leaves the flag unchanged but still falls through to return
                // true.
                0 -> if (obj is Boolean) {
                    if (obj) {
                        StrictFlags.enabled = true
                    } else {
                        StrictFlags.enabled = false
                    }
                }
                1 -> if(obj is Boolean) {
                    DebugFlags.enabled = obj
                }
                2 -> if(obj is Boolean) {
                    AskFeedbackSchedulerImpl.developerToolsActive = obj
                }
            }
            // Returning true tells the preference to accept and keep the new value.
            return true
        }

        companion object {

            val showLogsListener = PreferenceChangeListener(0)
            val whatsNewBannerListener = PreferenceChangeListener(1)
            val activeUserListener = PreferenceChangeListener(2)
        }
    }
}
