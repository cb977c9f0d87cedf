/*
 * Builds an editable vehicle detail list from three sections joined in a fixed order into one
 * adapter: model (image, name and edition radio rows), options (one switch per option of the
 * current edition), and custom name with a footer button. showCharger builds the model and custom
 * sections once, then on every call removes the previous option section and builds a new one for
 * the given edition. The range notifications it sends depend on that section order. User input
 * leaves through PublishRelays for edition picks, option toggles, name edits and footer clicks.
 * Section subscriptions live in one disposable, and option subscriptions, replaced on each call,
 * live in another.
 */
package app.charging.ui

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.charging.items.ChoiceSwitchItem
import app.charging.items.RadioButtonItem as ChoiceRadioButtonItem
import app.charging.items.ClickableRowItem
import app.charging.items.FooterSetupVehicleItem
import app.charging.items.SetupVehicleNameItem
import app.charging.session.Edition
import app.charging.session.Model
import app.charging.session.Option
import app.ext.common.logger as appLogger
import app.ui.adapter.BaseItemAdapter
import app.ui.binding.ListBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.ui.holders.SingleFieldHolder as HeaderViewHolder
import app.ui.holders.TitleHolder as HintViewHolder
import app.ui.holders.EmptyStateHolder as ImageViewHolder
import app.ui.sections.RecyclerItem
import app.business.items.HintItem
import app.business.items.ImageItem
import app.business.items.StickyHeaderItem
import app.optional.Optional
import app.presentation.ReportsView as ModelDetailView
import u1.a.a.a as Pair
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.Unit

class ModelDetailViewImpl(
    private val binding: ListBinding
) : ModelDetailView {
    @JvmField val tag = "ModelDetailViewImpl"
    @JvmField val logger: ILogger = appLogger

    private val subscriptions = CompositeDisposable()
    /**
     * Cleared at the start of every options rebuild, so switches that are no longer shown stop
     * emitting.
     */
    private val optionSubscriptions = CompositeDisposable()

    private val editionRelay = PublishRelay.create<Edition>()
    override fun chargerEvents(): Observable<Edition> = editionRelay

    private val optionRelay = PublishRelay.create<Pair<Option, Boolean>>()
    override fun selectionChanges(): Observable<Pair<Option, Boolean>> = optionRelay

    private val customNameRelay = PublishRelay.create<Optional<String>>()
    override fun titleStream(): Observable<Optional<String>> = customNameRelay

    private val addClicks = PublishRelay.create<Unit>()

    private val titleRelay = PublishRelay.create<String>()
    override fun queryEvents(): Observable<String> = titleRelay

    private val adapter: ModelAdapter = ModelAdapter()

    /**
     * Null means the section has not been built; optionItems is also null while no option section
     * is shown.
     */
    private var modelItems: Array<RecyclerItem>? = null
    private var optionItems: Array<RecyclerItem>? = null
    private var customItems: Array<RecyclerItem>? = null

    /**
     * Holds every edition radio row in edition order, so an index here matches the position
     * captured for each row.
     */
    private val selectionViews = arrayListOf<ChoiceRadioButtonItem>()

    private val context = binding.root.context

    init {
        binding.listView.setDecoration(
            arrayOf<RecyclerView.ItemDecoration>(ListDividerDecoration(context, 1), ItemPaddingDecoration())
        )
        binding.listView.setAdapter(adapter)
        // Stays visible until the first replaceItems call hides it.
        binding.listView.showRefresh()
    }

    override fun searchClicks(): Observable<Unit> = addClicks

    override fun showCharger(
        model: Model,
        edition: Edition,
        selectedOptions: List<Option>,
        customName: Optional<String>,
        showDeleteVehicleButton: Boolean
    ) {
        val res = context.resources
        // The model and custom name sections are built only once
        if (this.modelItems == null && this.customItems == null) {
            val editions = model.editions

            val newModelItems = mutableListOf<RecyclerItem>()
            newModelItems.add(ImageItem(Uri.parse(model.imageUri)))
            newModelItems.add(
                StickyHeaderItem(
                    R.dimen.padding_12,
                    false,
                    res.getString(R.string.make_and_model)
                )
            )
            newModelItems.add(ClickableRowItem(model.name))
            if (editions.size > 0) {
                newModelItems.add(
                    StickyHeaderItem(
                        R.dimen.padding_12,
                        false,
                        res.getString(R.string.edition)
                    )
                )
                var i = 0
                while (i < editions.size) {
                    val modelEdition = editions.get(i)
                    // The row whose edition equals the passed edition starts checked.
                    val selected = modelEdition == edition
                    val view: ChoiceRadioButtonItem =
                        ChoiceRadioButtonItem(
                            true,
                            null,
                            modelEdition.name,
                            modelEdition.name,
                            selected
                        )
                    newModelItems.add(view)
                    selectionViews.add(view)
                    // Copied into a val because the lambda would otherwise capture the mutable i
                    // and see its final value.
                    val position = i
                    // Only true emissions are handled. Every other radio row is unchecked, this
                    // row is checked, and the edition is published.
                    view.checkedRelay
                        .filter { it }
                        .subscribeBy(onNext = {
                            // Selecting an edition clears the other editions
                            selectionViews.forEachIndexed { index, other ->
                                if (index != position) {
                                    other.setChecked(false)
                                }
                            }
                            view.setChecked(true)
                            editionRelay.accept(modelEdition)
                        })
                        .addTo(subscriptions)
                    // A click pushes true into checkedRelay, so it takes the same path as the
                    // subscription above.
                    view.clicks
                        .subscribeBy(onNext = { view.checkedRelay.accept(true) })
                        .addTo(subscriptions)
                    i++
                }
            }

            this.modelItems = newModelItems.toTypedArray()
            val modelName = model.name
            val newCustomItems = mutableListOf<RecyclerItem>()
            newCustomItems.add(
                StickyHeaderItem(
                    R.dimen.padding_12,
                    false,
                    res.getString(R.string.custom_name)
                )
            )

            val nameItem = SetupVehicleNameItem(customName)
            newCustomItems.add(nameItem)
            newCustomItems.add(HintItem(res.getString(R.string.name_hint), true))
            nameItem.nameRelay
                .subscribeBy(onNext = { customNameRelay.accept(it) })
                .addTo(subscriptions)
            // When the flag is false, the footer is labelled delete_vehicle and emits on
            // searchClicks; otherwise it is labelled report_missing_edition and emits the model
            // name on queryEvents.
            if (!showDeleteVehicleButton) {
                val footer = FooterSetupVehicleItem(R.string.delete_vehicle)
                newCustomItems.add(footer)
                footer.clicks
                    .subscribeBy(onNext = { addClicks.accept(Unit) })
                    .addTo(subscriptions)
            } else {
                val footer = FooterSetupVehicleItem(R.string.report_missing_edition)
                newCustomItems.add(footer)
                footer.clicks
                    .subscribeBy(onNext = { titleRelay.accept(modelName) })
                    .addTo(subscriptions)
            }

            this.customItems = newCustomItems.toTypedArray()
            // The first build has no options, so it inserts both sections at position 0; for
            // example, 5 model rows and 4 custom rows insert 9 rows starting at 0.
            replaceItems(this.modelItems, null, this.customItems)
            adapter.notifyItemRangeInserted(
                0,
                this.modelItems!!.size + this.customItems!!.size
            )
        }

        // The option section starts right after the model section; for example, with 5 model rows
        // and 4 option rows, positions 5 to 8 are removed.
        if (this.optionItems != null) {
            replaceItems(this.modelItems, null, this.customItems)
            adapter.notifyItemRangeRemoved(this.modelItems!!.size, this.optionItems!!.size)
            this.optionItems = null
        }

        optionSubscriptions.clear()
        val options = edition.options
        // An edition without options leaves optionItems null, so the next call has nothing to
        // remove.
        if (options.size > 0) {
            val newItems = mutableListOf<RecyclerItem>()
            newItems.add(
                StickyHeaderItem(
                    R.dimen.padding_12,
                    false,
                    res.getString(R.string.other_options)
                )
            )

            for (i in options.indices) {
                val option = options[i]
                // Uses equals, so an option counts as selected when it is equal to an entry, even
                // if it is a different instance.
                val checked = selectedOptions.contains(option)
                val view = ChoiceSwitchItem(null, option.name)
                // The initial state is set before subscribing, and the subscription's skip(1)
                // discards the first emission it receives.
                view.checkedState.accept(checked)
                view.notifyPropertyChanged(54)
                newItems.add(view)
                // Skip the initial state so only user changes are reported
                view.checkedState
                    .skip(1)
                    .distinctUntilChanged()
                    .doOnNext(OptionLogger<Boolean>(this, option))
                    .subscribeBy(onNext = { optionRelay.accept(Pair(option, it)) })
                    .addTo(optionSubscriptions)
                // Flips the current state; a null value counts as unchecked, so the first toggle
                // sets it to true.
                view.toggleClicks
                    .subscribeBy(onNext = {
                        view.checkedState.accept(view.checkedState.value != true)
                    })
                    .addTo(optionSubscriptions)
            }

            this.optionItems = newItems.toTypedArray()
            replaceItems(this.modelItems, this.optionItems, this.customItems)
            // Inserted between the model and custom sections; for example, 5 model rows and a
            // header plus 3 options insert 4 rows at position 5.
            adapter.notifyItemRangeInserted(
                this.modelItems!!.size,
                this.optionItems!!.size
            )
        }

    }

    /**
     * Detaches the list and drops all subscriptions; the built section arrays are kept.
     */
    override fun refresh() {
        binding.listView.setDecoration(null)
        binding.listView.setAdapter(null)

        subscriptions.clear()
        optionSubscriptions.clear()
    }

    /**
     * Joins the non-null sections in the order model, options, custom, and swaps them into the
     * adapter without notifying it, so each caller must send the matching range notification.
     */
    fun replaceItems(
        modelItems: Array<RecyclerItem>?,
        featureItems: Array<RecyclerItem>?,
        userItems: Array<RecyclerItem>?
    ) {
        val newItems = ArrayList<RecyclerItem>()
        modelItems?.let { items ->
            newItems.addAll(items)
        }
        featureItems?.let { items ->
            newItems.addAll(items)
        }
        userItems?.let { items ->
            newItems.addAll(items)
        }

        binding.listView.hideRefresh()
        adapter.items.clear()
        adapter.items.addAll(newItems)
    }

    /**
     * Maps each item layout to its holder factory; an item whose layout is not registered here has
     * no holder to bind it.
     */
    class ModelAdapter : BaseItemAdapter() {
        init {
            viewHolderFactories.put(R.layout.item_header_3, HeaderViewHolder.Factory())
            viewHolderFactories.put(R.layout.item_row_2, ClickableRowItem.Factory())
            viewHolderFactories.put(
                R.layout.item_choice_radio_button,
                ChoiceRadioButtonItem.Factory()
            )
            viewHolderFactories.put(R.layout.item_choice_switch, ChoiceSwitchItem.ChoiceSwitchItemFactory())
            viewHolderFactories.put(R.layout.item_setup_vehicle_name, SetupVehicleNameItem.Factory())
            viewHolderFactories.put(R.layout.item_hint, HintViewHolder.Factory())
            viewHolderFactories.put(R.layout.item_image, ImageViewHolder.Factory())
            viewHolderFactories.put(R.layout.footer_setup_vehicle, FooterSetupVehicleItem.Factory())
        }
    }
}
