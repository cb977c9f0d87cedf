/*
 * Builds a fixed legal and FAQ menu once, when the view is constructed, and forwards each link's
 * clicks through the ReviewView event methods. The list holds four link rows, each followed by a
 * divider, then an app-version text row. The version row is added only when the package lookup
 * succeeds. run2 detaches the adapter, and nothing in this class attaches it again.
 */
package app.charging.ui

import android.content.pm.PackageManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.items.HcLineMenuItem
import app.charging.items.LinkItem
import app.charging.items.OnlyTextItem
import app.presentation.ReviewView
import app.ui.adapter.LineMenuAdapter
import app.ui.binding.RecyclerBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.Observable
import java.util.Collections

class LegalFaqView(val binding: RecyclerBinding) : ReviewView {

    /**
     * Property initializers already call context, which works because the binding constructor
     * property is assigned before any initializer runs.
     */
    private val faqItem =
        LinkItem(context.getString(R.string.hc_faqs_legal_faqs), 0, 2)
    private val aboutItem =
        LinkItem(context.getString(R.string.hc_faqs_legal_about_newmotion), 0, 2)
    private val privacyItem =
        LinkItem(context.getString(R.string.hc_faqs_legal_privacy_policy), 0, 2)
    private val termsItem =
        LinkItem(context.getString(R.string.hc_faqs_legal_terms_conditions), 0, 2)

    private val adapter = LineMenuAdapter()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ItemPaddingDecoration())

        val items = mutableListOf<RecyclerItem>().apply {
            add(faqItem)
            add(HcLineMenuItem())
            add(aboutItem)
            add(HcLineMenuItem())
            add(privacyItem)
            add(HcLineMenuItem())
            add(termsItem)
            add(HcLineMenuItem())
            // If the package lookup throws, the stack trace is printed and the version row is
            // skipped, so the list ends with a divider.
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val version = packageInfo.versionName
                add(OnlyTextItem(context.getString(R.string.hc_faqs_legal_app_version, version)))
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }.toTypedArray()

        adapter.items.clear()
        items.let { Collections.addAll(adapter.items, *it) }
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter
    }

    override fun getContext() = binding.root.context

    override fun run2() {
        binding.recyclerView.adapter = null
    }

    /**
     * Click mapping: refreshRequests comes from the FAQ link, confirmClicks from about,
     * cancelClicks from privacy and submitClicks from terms.
     */
    override fun refreshRequests(): Observable<Unit> = faqItem.clickEvents

    override fun confirmClicks(): Observable<Unit> = aboutItem.clickEvents

    override fun cancelClicks(): Observable<Unit> = privacyItem.clickEvents

    override fun submitClicks(): Observable<Unit> = termsItem.clickEvents
}
