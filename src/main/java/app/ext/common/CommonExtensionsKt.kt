@file:JvmName("CommonExtensionsKt")

package app.ext.common

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.OperationApplicationException
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.provider.Browser
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import okhttp3.ResponseBody
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import app.network.convert.ApiResponse
import app.network.convert.NetworkErrorMapper
import app.network.convert.ResponseMapper
import app.network.convert.ResponseToSingleMapper
import app.network.convert.SuccessMapper
import app.charging.dao.SingleResultMapper
import app.charging.ChargeNotifier
import app.charging.ui.impl.ChargeNotifierImpl
import app.ui.sections.Measurable
import app.ui.adapter.CompositeAdapter
import app.charging.items.FirstEmissionObserver
import app.charging.items.ValueExtractor
import firmware.update.flow.FirmwareUpdateClickListener
import firmware.update.flow.DialogDismissListener
import app.mobile.presentation.feature.dialog.ActionClickListener
import app.mobile.presentation.feature.dialog.DismissClickListener
import app.charging.model.ThemeAttributeResolver
import app.business.details.CountryItem
import app.chargepoint.usecase.DayOfWeek
import app.session.RfIdResolver
import app.charging.session.BackendProvider
import app.charging.session.ChargerState
import app.charging.session.ItemsOptional
import app.charging.session.TextOptional
import app.charging.session.Coordinate
import app.charging.session.MyVehicle
import app.charging.session.OpeningHours
import app.charging.session.TimeRange
import app.charging.session.IsoCode
import app.animation.LottieColorUpdater
import app.load.response.ErrorFactory
import app.load.response.Logger
import app.load.response.StrictFlags
import app.di.builders.ReceiverBuilders
import app.di.component.SimpleBuilder
import app.resources.drawable.DrawableSpec
import app.ui.animation.ShowViewAnimationListener
import app.ui.animation.HideViewAnimationListener
import app.ui.animation.ToggleViewClickListener
import app.ui.animation.ToolbarInsetsListener
import app.ui.animation.ChargingState
import app.guard.MissingValueException
import app.optional.Optional
import app.optional.Required
import app.optional.ObservableOptionalMapper
import app.optional.SingleOptionalMapper
import app.optional.OptionalResolver
import app.retry.OneDayTimer
import app.scheduler.SchedulerPair
import app.scheduler.SchedulerProvider
import app.rx.RxSubscribe
import app.rx.CauseAttacher
import app.session.providers.ChargeNotifierModule
import java.util.ArrayList

lateinit var remoteConfig: ErrorFactory

lateinit var logger: ILogger

lateinit var appPrefs: Logger

fun LiveData<String>.isNotNullOrBlank(): Boolean = !value.isNullOrBlank()

/**
 * Maps 1 (Monday) to 7 (Sunday) onto the localized weekday name
 */
fun getWeekdayName(weekDay: Int): String {
    // DateFormatSymbols.weekdays is indexed by Calendar constants, from SUNDAY = 1, so input 1
    // (Monday) maps to index 2. It uses the default locale.
    val weekdays = DateFormatSymbols().weekdays
    return when (weekDay) {
        1 -> weekdays[Calendar.MONDAY]
        2 -> weekdays[Calendar.TUESDAY]
        3 -> weekdays[Calendar.WEDNESDAY]
        4 -> weekdays[Calendar.THURSDAY]
        5 -> weekdays[Calendar.FRIDAY]
        6 -> weekdays[Calendar.SATURDAY]
        7 -> weekdays[Calendar.SUNDAY]
        else -> ""
    }
}

val BackendProvider.isSupportedByShellRecharge: Boolean
    get() = this is BackendProvider.shell || this is BackendProvider.brinoBex

/**
 * Returns [onError], or a handler built on an "OnErrorNotImplemented" exception when [onError]
 * is the default error handler. The exception's stack trace leaves out the subscribers.kt frames.
 */
fun wrap(onError: (Throwable) -> Unit): (Throwable) -> Unit {
    // The exception is built on every call, even when onError is kept, so its stack trace records
    // the subscribing caller rather than the place where the error is later delivered.
    val onErrorNotImplemented = IllegalStateException("OnErrorNotImplemented")
    onErrorNotImplemented.stackTrace = onErrorNotImplemented.stackTrace
        .filter { it.fileName != "subscribers.kt" }
        .toTypedArray()
    // This is an identity check against the shared default lambda; an equal but separate lambda is
    // passed through unchanged.
    return if (onError == RxSubscribe.Defaults.throwOnError) {
        CauseAttacher(onErrorNotImplemented)
    } else {
        onError
    }
}

/**
 * Allows to set custom HTTP error code mapping.
 *
 * @param httpCodeMap custom mapper
 * @return source Single with custom errors mapper
 * @see NetworkErrorMapper for details
 */
fun <T> Single<T>.mapErrors(httpCodeMap: (HttpException) -> Throwable): Single<T> {
    return onErrorResumeNext(NetworkErrorMapper<Throwable, Single<T>>(httpCodeMap))
}

fun <T> mapHttpException(e: HttpException): ApiResponse<T> {
    val code = e.code()
    // string() reads the error body once and consumes it; later readers of the same body get
    // nothing.
    val errorBody = e.response()?.errorBody()?.string()
    // The specific 4xx codes must come before the 400..499 range, since a `when` takes the first
    // matching branch. A 401 drops the error body.
    return when (code) {
        400 -> ApiResponse.ClientError.BadRequest(errorBody)
        401 -> ApiResponse.ClientError.Unauthorized
        403 -> ApiResponse.ClientError.Forbidden(errorBody)
        404 -> ApiResponse.ClientError.NotFound(errorBody)
        409 -> ApiResponse.ClientError.Conflict(errorBody)
        410 -> ApiResponse.ClientError.Gone(errorBody)
        in 400..499 -> ApiResponse.ClientError.Other(code, errorBody)
        in 500..599 -> ApiResponse.ServerErrorResponse(code)
        else -> throw UnsupportedOperationException("HttpException with code=$code, body=$errorBody")
    }
}

fun <T> Single<Response<T>>.mapRawResponse(): Single<ApiResponse<T>> {
    return map(ResponseMapper<Response<T>, ApiResponse<T>>()).onErrorReturn { it.toBackendError() }
}

/**
 * Maps [T] success result to [ApiResponse] and handles Network- and HTTP-errors.
 *
 * Any server or generic errors will be mapped to [ApiResponse] errors instead of being
 * emitted as stream errors
 * @return [ApiResponse] as a single result
 */
fun <T> Single<T>.mapResponse(): Single<ApiResponse<T>> {
    return map(SuccessMapper<T, ApiResponse<T>>()).onErrorReturn { it.toBackendError() }
}

/**
 * Applies [func] to the value held by each emitted [Required].
 */
fun <Source, Dest> Single<Required<Source>>.mapSome(func: (Source) -> Dest): Single<Required<Dest>> =
    map(OptionalResolver<Source, Dest> { Required.Present(func(it)) })

fun <T> Observable<T>.moveToBackground(schedulers: SchedulerPair): Observable<T> =
    observeOn(schedulers.computation())

fun <T> Observable<T>.moveToUiThread(schedulers: SchedulerPair): Observable<T> =
    observeOn(schedulers.mainThread())

fun <T> Single<T>.moveToUiThread(schedulers: SchedulerPair): Single<T> =
    observeOn(schedulers.mainThread())

fun <T> Single<T>.networkCall(schedulers: Optional<SchedulerProvider>): Single<T> {
    return when (schedulers) {
        is Optional.Some -> observeOn(schedulers.value.computation())
                .subscribeOn(schedulers.value.io())
        is Optional.None -> this
    }
}

/**
 * Runs the request on the given schedulers, like [networkCall].
 */
fun <T> call(single: Single<T>, schedulers: Optional<SchedulerProvider>): Single<T> =
    single.networkCall(schedulers)

/**
 * Runs the request on the given schedulers, like [networkCall].
 */
fun <T> Single<T>.applySchedulers(schedulers: Optional<SchedulerProvider>): Single<T> =
    networkCall(schedulers)

/**
 * Fails the stream with an [HttpException] when the response is not successful, so that
 * [mapErrors] can map its code; a successful response is passed on unchanged.
 */
fun <T> Single<Response<T>>.mapResponseBody(): Single<Response<T>> =
    map { response ->
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        response
    }

/**
 * Maps a raw [Response] to [ApiResponse] and handles Network- and HTTP-errors: the same as
 * [mapRawResponse].
 */
fun <T> Single<Response<T>>.handleErrors(): Single<ApiResponse<T>> = mapRawResponse()

/**
 * Whether the text of this [LiveData] is set and not blank, the same as [isNotNullOrBlank].
 */
fun LiveData<String>.hasText(): Boolean = isNotNullOrBlank()

/**
 * Whether [provider] is served by this app, the same as [isSupportedByShellRecharge].
 */
fun isSupportedByApp(provider: BackendProvider): Boolean = provider.isSupportedByShellRecharge

/**
 * Moves the result to the UI thread, the same as [moveToUiThread].
 */
fun <T> Single<T>.moveToUiThreadSingle(schedulers: SchedulerPair): Single<T> = moveToUiThread(schedulers)

fun buildBrowserIntent(context: Context, url: String): Intent {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // The application id lets the browser reuse the same tab for later links from this app.
    intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)

    return intent
}

fun buildMapsIntent(
        origin: Coordinate?,
        destination: Coordinate
): Intent {
    val latitudeDest = destination.latitude
    val longitudeDest = destination.longitude
    val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=&daddr=$latitudeDest,$longitudeDest")
    )

    return intent
}

fun ChargeNotifierModule.requireImpl(impl: ChargeNotifierImpl): ChargeNotifier = impl

/**
 * Implemented via {@link SharedPreferences#edit()} -> {@link SharedPreferences.Editor#putString(String, String)}.
 * */
fun SharedPreferences.put(key: String, value: String) {
    // apply() writes to disk in the background; the new value is visible in memory at once.
    edit().putString(key, value).apply()
}

fun Single<Response<ResponseBody>>.rawResponse(): Single<Response<ResponseBody>> =
    flatMap(ResponseToSingleMapper<Response<ResponseBody>, Single<Response<ResponseBody>>>())

/**
 * Implemented via {@link SharedPreferences#edit()} -> {@link SharedPreferences.Editor#remove(String)}.
 * */
fun SharedPreferences.remove(key: String) {
    edit().remove(key).apply()
}

fun CompositeAdapter.removeItem(item: Measurable) {
    val index = delegate.indexOf(item)
    // The item is removed from the backing list before the adapter is notified, so the notified
    // position matches the list that the adapter reads.
    index?.let { delegate.items.removeAt(index) }
    index?.let(this::notifyItemRemoved)
}

fun FragmentActivity.replace(
    container: ViewGroup,
    fragment: Fragment,
    addToBackStack: Boolean,
) {
    val ft = supportFragmentManager.beginTransaction()
    // The container must have an id; the fragment replaces whatever that container holds.
    ft.replace(container.id, fragment, null)
    if (addToBackStack) {
        ft.addToBackStack(null)
    }
    ft.commit()
}

/**
 * Replaces the value of the header [name] with [value]
 *
 * @param name header name
 * @param value new header value
 * @return the builder to optionally continue for chaining methods invocations
 * */
/**
 * Replaces the content of [container] with [fragment], the same as [replace].
 */
fun FragmentActivity.replaceFragment(
    container: ViewGroup,
    fragment: Fragment,
    addToBackStack: Boolean,
) = replace(container, fragment, addToBackStack)

fun Request.Builder.replaceHeader(name: String, value: String) : Request.Builder =
    removeHeader(name).addHeader(name, value)

fun Fragment.routeToAppSettings() {
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", this@routeToAppSettings.context?.packageName, null)
        // The result arrives in this fragment's onActivityResult with request code 1001.
        startActivityForResult(this, 1001)
    }
}

/**
 * Formats a time of day in seconds into a human-readable string (HH:mm format)
 * */
fun formatTimeOfDay(time: Int): String {
    // Example: 30600 seconds gives 8 hours and 10 minutes, so "08:30" is not the result; it is
    // "08:30" only for 30600 + 1200. In short, hours are whole 3600s and minutes the remaining
    // whole 60s, with seconds dropped.
    val hours = time / 3600
    val minutes = time % 3600 / 60
    // A time of exactly 86400 prints "24:00" with no "+1 day". Example: 91800 is 5400 seconds past
    // midnight, so it prints "01:30 +1 day".
    return if (time > 86400) {
        // The schedule times can contain times that overflow onto the next day
        // Briefly explain this "inconsistency" using this extra text
        val tomorrowTime = time - 86400
        val newHours = tomorrowTime / 3600
        val newMinutes = tomorrowTime % 3600 / 60
        val endsOnNextDay = " +1 day"
        String.format("%02d:%02d$endsOnNextDay", newHours, newMinutes)
    } else {
        String.format("%02d:%02d", hours, minutes)
    }
}

/**
 * Listens to the window insets of [view] to set the top margin of this top bar
 * */
fun Toolbar.setMarginTopOnTopBar(view: ConstraintLayout) {
    ViewCompat.setOnApplyWindowInsetsListener(
        view,
        ToolbarInsetsListener(this)
    )
}

/**
 * Sets the top margin of this top bar from the window insets of [view], the same as
 * [setMarginTopOnTopBar].
 */
fun Toolbar.applyTopMargin(view: ConstraintLayout) = setMarginTopOnTopBar(view)

/**
 * Only the listed network exceptions and HttpException get typed results; any other throwable,
 * including a mapping failure, becomes UnknownError.
 */
fun <T> Throwable.toBackendError(): ApiResponse<T> = when (this) {
    is UnknownHostException -> ApiResponse.NetworkError(this)
    is ConnectException -> ApiResponse.NetworkError(this)
    is SocketTimeoutException -> ApiResponse.NetworkError(this)
    is SocketException -> ApiResponse.NetworkError(this)
    is SSLException -> ApiResponse.NetworkError(this)
    is HttpException -> mapHttpException(this)
    else -> {
        // Logging of unexpected errors happens only when StrictFlags is enabled; logger must
        // already be initialised by then or a lateinit access fails.
        if (StrictFlags.enabled) {
            logger.errorWithThrowable("BackendResponseMapper", "map", this)
        }

        ApiResponse.UnknownError(message, this)
    }
}

/**
 * Set the icon tint for the navigation icon of the toolbar
 * @param color desired color for the tint, use [ContextCompat.getColor] to pick the color
 * */
fun Toolbar.setNavigationIconColor(@ColorInt color: Int) =
    navigationIcon?.mutate()?.let { drawable ->
        drawable.setTint(color)
        this.navigationIcon = drawable
    }

fun setStrokeColor(view: LottieAnimationView, @ColorInt color: Int?) {
    // A null colour leaves the animation unchanged.
    if (color == null) return

    addColorFilter(
        view = view,
        path = KeyPath("**", "StrokeColorMe"),
        color = color
    )
}

/**
 * Tints every layer of the animation with [color]; a null colour leaves the animation unchanged.
 */
fun setAnimationResource(view: LottieAnimationView, @ColorInt color: Int?) {
    if (color == null) return

    addColorFilter(
        view = view,
        path = KeyPath("**"),
        color = color
    )
}

fun LinearProgressIndicator.setProgressIndicator(progress: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setProgress(progress, true)
    } else {
        setProgress(progress)
    }
}

/**
 * Sets the progress, animated where the platform allows it, the same as [setProgressIndicator].
 */
fun LinearProgressIndicator.setProgressValue(progress: Int) = setProgressIndicator(progress)

/**
 * Shows the snackbar above the bottom navigation inside [containerView], the same as
 * [applyMarginBottomToSnackBarViewIfHasBottomNavigation].
 */
fun Snackbar.applyBottomNavMargin(containerView: View) =
    applyMarginBottomToSnackBarViewIfHasBottomNavigation(containerView)

/**
 * Finds the bottom navigation inside [containerView] and, when present, gives the snackbar's
 * view a bottom margin of the bottom navigation's height so that it is shown above it
 * */
fun Snackbar.applyMarginBottomToSnackBarViewIfHasBottomNavigation(containerView: View) {
    containerView.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.let { bottomNavigation ->
        (view.layoutParams as FrameLayout.LayoutParams).let { params ->
            params.bottomMargin = bottomNavigation.measuredHeight
            view.layoutParams = params
        }
    }
}

/**
 * Sets the image resource on [ImageView] unless [id] is 0
 * */
fun ImageView.setImageResourceSafely(id: Int) {
    // Resource id 0 is never valid; skipping it leaves the current image in place.
    if (id == 0) return
    setImageResource(id)
}

fun SearchView.applyTheme(theme: ThemeAttributeResolver) {
    with(findViewById<EditText>(com.google.android.material.R.id.search_src_text)!!) {
        setTextColor(theme.resolveThemeAttribute(R.attr.input_text_color))
        setHintTextColor(ContextCompat.getColor(theme.context, R.color.lighter_grey))
    }
}

fun ImageView.setImageFromDrawableSpec(spec: DrawableSpec?) {
    if (spec == null) return
    setImageDrawable(getTintedDrawable(context, spec.drawable, spec.color))
}

fun addColorFilter(
    view: LottieAnimationView,
    path: KeyPath,
    @ColorInt color: Int?,
) {
    // The colour can only be applied once the composition exists, so when it is not loaded yet the
    // same updater runs from the load listener.
    val colorUpdater: (LottieComposition) -> Unit = LottieColorUpdater(view, path, color)
    val composition = view.composition
    if (composition != null) {
        colorUpdater.invoke(composition)
    } else {
        // wait for composition to load
        view.addLottieOnCompositionLoadedListener(colorUpdater)
    }
}

/**
 * Lays the content out behind a status bar of [colorRes]; from API 23 on the status bar
 * icons are drawn light-mode.
 */
fun Activity.setStatusBarColor(@ColorRes colorRes: Int) {
    val sdkVersion = Build.VERSION.SDK_INT
    window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        decorView.systemUiVisibility = when {
            // The light status bar flag exists only from API 23; older versions only get the
            // fullscreen layout flag.
            sdkVersion >= Build.VERSION_CODES.M -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else -> View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // statusBarColor takes effect only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added and
        // translucency cleared above.
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, colorRes)
    }
}

/**
 * Formats with [Locale.US], so the decimal separator is always a `.`.
 * */
fun formatUsLocale(pattern: String, vararg args: Any?): String =
        String.format(Locale.US, pattern, *args)

/**
 * Formats with the default locale, like [String.format].
 * */
fun format(pattern: String, vararg args: Any?): String =
        String.format(pattern, *args)

/**
 * Set the text for this [TextView], styling the [boldText] in bold (if present in the full String)
 * @param baseText string that will be used as text on this [TextView]
 * @param boldText portion of the [baseText] that should be shown in bold, must be a sub-string
 * */
fun TextView.setTextWithBoldPhrase(baseText: String, boldText: String) {
    val spannable = SpannableString(baseText)
    // Apply bold style to the given string if present in the full String
    val startIndex = baseText.indexOf(boldText)
    if (startIndex != -1) {
        spannable.setSpan(
                TextAppearanceSpan(context, R.style.TextBold),
                startIndex,
                startIndex + boldText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannable
}

/**
 * Sets [baseText] with [boldText] in bold, the same as [setTextWithBoldPhrase].
 */
fun TextView.setTextWithBold(baseText: String, boldText: String) = setTextWithBoldPhrase(baseText, boldText)

/**
 * Sets [baseText] with [boldText] in bold, the same as [setTextWithBoldPhrase].
 */
fun TextView.setTextWithBoldPart(baseText: String, boldText: String) = setTextWithBoldPhrase(baseText, boldText)

/**
 * Sets [baseText] with [boldText] in bold, the same as [setTextWithBoldPhrase].
 */
fun TextView.setBoldPhraseText(baseText: String, boldText: String) = setTextWithBoldPhrase(baseText, boldText)

/**
 * Combines the latest RFID and charge card values, the same as [combineRfIdAndLanleVia].
 */
fun chargeCard(
    rfIdStream: Observable<TextOptional>,
    lanleViaStream: Observable<ItemsOptional>
): Observable<ChargerState> = combineRfIdAndLanleVia(rfIdStream, lanleViaStream)

/**
 * Combines the latest charge cards and RFID values
 */
fun combineRfIdAndLanleVia(
    rfIdStream: Observable<TextOptional>,
    lanleViaStream: Observable<ItemsOptional>
): Observable<ChargerState> {
    // Nothing is emitted until both streams have emitted at least once.
    return Observable.combineLatest(lanleViaStream, rfIdStream, RfIdResolver<ItemsOptional, TextOptional, ChargerState>())
}

/**
 * Initializes the view with animations and a layout listener to show/hide the view
 *
 * @param animatedView secondary view to show/hide on first view's click
 * @param collapseListener callback executed when the view is clicked and the animatedView's
 * visibility is changed
 * */
fun View.setUpAnimation(
    animatedView: View,
    collapseListener: (ChargingState) -> Unit,
) {
    val slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down)
    val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)

    slideUp.setAnimationListener(HideViewAnimationListener(animatedView))
    slideDown.setAnimationListener(ShowViewAnimationListener(animatedView))

    setOnClickListener(
            ToggleViewClickListener(animatedView, slideDown, collapseListener, slideUp)
    )
}

/**
 * Shows or hides [animatedView] with the slide animations when this view is clicked, the same as
 * [setUpAnimation]
 * */
fun View.setUpCollapseAnimation(
    animatedView: View,
    collapseListener: (ChargingState) -> Unit,
) = setUpAnimation(animatedView, collapseListener)

/**
 * Checks whether [permissionName] is granted in this Context
 *
 * @param permissionName to check whether it is granted
 * @return true if permission has been granted, false otherwise
 * */
fun Context.checkPermission(permissionName: String): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ContextCompat.checkSelfPermission(this, permissionName) ==
                PackageManager.PERMISSION_GRANTED
    } else {
        PermissionChecker.checkSelfPermission(this, permissionName) ==
            PackageManager.PERMISSION_GRANTED
    }

/**
 * Allow to show error dialogs from anywhere, the click required to dismiss the dialog can be
 * mapped to a [clickListener]
 *
 * @param title don't show a title if this is empty
 * @param message the message, please note that this must be provided
 * @param clickListener called when user clicks OK button
* */
fun Context.showCustomMessageDialogErrorPositiveEvent(
    title: String = "",
    message: String,
    clickListener: () -> Unit
) {
    // The dialog cannot be cancelled, so the OK button is the only way to close it and
    // clickListener always runs.
    AlertDialog.Builder(this)
            .setCancelable(false)
            .apply {
                // An empty title is left out so the dialog shows no blank title area.
                if (title.isNotEmpty()) {
                    setTitle(title)
                }
            }
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), ActionClickListener(clickListener))
            .show()
}

/**
 * Shows a message dialog whose OK button runs [clickListener], the same as
 * [showCustomMessageDialogErrorPositiveEvent].
 */
fun Context.showErrorDialog(title: String, message: String, clickListener: () -> Unit) =
    showCustomMessageDialogErrorPositiveEvent(title, message, clickListener)

/**
 * Shows a message dialog whose OK button runs [clickListener], the same as
 * [showCustomMessageDialogErrorPositiveEvent].
 */
fun Context.showMessageDialog(title: String, message: String, clickListener: () -> Unit) =
    showCustomMessageDialogErrorPositiveEvent(title, message, clickListener)

/**
 * Shows a message dialog whose OK button runs [clickListener], the same as
 * [showCustomMessageDialogErrorPositiveEvent].
 */
fun Context.showInfoDialog(title: String, message: String, clickListener: () -> Unit) =
    showCustomMessageDialogErrorPositiveEvent(title, message, clickListener)

fun Fragment.checkPermissions(hasPermissions: (hasPermission: Boolean) -> Unit) {
    // A detached fragment has no context and is treated as not granted.
    val hasLocationPermission = context?.let { it.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) } ?: false

    // The callback reports the state before the request, so it gets false even if the user grants
    // the permission afterwards.
    hasPermissions.invoke(hasLocationPermission)

    // User has no access to location permission, try to retrieve it for later use
    if (!hasLocationPermission) {
        requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                2
        )
    }
}

fun assertMainThread() {
    // Comparing loopers lets this work on any thread, including threads that have no looper.
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException(
                "Must be called from the main thread. Was: ${Thread.currentThread()}"
        )
    }
}

/**
 * Shows a generic error dialog with an OK button that dismisses it
 */
fun Context.showErrorGenericDialogError() {
    AlertDialog.Builder(this)
            .setMessage(R.string.general_error_please_try_again)
            .setPositiveButton(R.string.ok, DismissClickListener.INSTANCE)
            .show()
}

/**
 * Shows the generic error dialog, the same as [showErrorGenericDialogError].
 */
fun Context.showGenericErrorDialog() = showErrorGenericDialogError()

/**
 * Throws exception with informed [message] when condition is not true
 *
 * @param condition to check whether it is true
 * @param message to be thrown when condition is not true
 */
fun requireTrue(condition: Boolean, message: String) {
    if (!condition) {
        throw UnsupportedOperationException(message)
    }
}

fun Activity.showUpdateAvailableDialog() {

    AlertDialog.Builder(this)
        .setTitle(R.string.hc_firmware_update_warning_title)
        .setMessage(R.string.hc_firmware_update_warning_message)
        .setPositiveButton(
            R.string.hc_firmware_update_downloaded_button_title,
            FirmwareUpdateClickListener(this)
        )
        .setNegativeButton(R.string.cancel, DialogDismissListener.instance)
        .show()

}

/**
 * Asks whether to install the downloaded firmware, the same as [showUpdateAvailableDialog].
 */
fun Activity.showFirmwareUpdateDialog() = showUpdateAvailableDialog()

fun buildDialIntent(phoneNumber: String): Intent {
    // The number is put into the URI without encoding; ACTION_DIAL only opens the dialer and needs
    // no call permission.
    val number = Uri.parse("tel:$phoneNumber")
    val callIntent = Intent(Intent.ACTION_DIAL, number)
    return callIntent
}

/**
 * Maps each emitted list to an [Optional] of its single entity
 *
 * @param T type of object to map the list
 */
fun <T> Flowable<List<T>>.singleEntity(): Flowable<Optional<T>> {
    // The same exception instance is shared by every emission of this Flowable.
    val onEmptyThrowable = MissingValueException()
    return map(SingleResultMapper<List<T>, Optional<T>>(onEmptyThrowable))
}

/**
 * Mirrors this LiveData through a [MediatorLiveData], taking the saved [bundle] into account
 *
 * @param bundle from savedStateHandle.getDefaultState()
 */
fun <T> LiveData<T>.skip(bundle: Bundle?): LiveData<T> {
    return MediatorLiveData<T>().apply {
        // FirstEmissionObserver receives the bundle and the mediator, and decides which source
        // values it passes on.
        addSource(this@skip, FirstEmissionObserver(bundle, this))
    }
}

/**
 * Mirrors this LiveData while taking the saved [bundle] into account, the same as [skip].
 */
fun <T> LiveData<T>.skipWhileRestoring(bundle: Bundle?): LiveData<T> = skip(bundle)

/**
 * Applies [batch] on the provider of [authority], rethrowing failures as [RuntimeException]
 *
 * @param batch contains a list of operations to perform in bulk
 */
fun ContentResolver.exec(
    authority: String,
    batch: ArrayList<ContentProviderOperation>
) {
    try {
        // Both checked failures are rethrown unchecked, so callers need no try/catch; the original
        // stays as the cause.
        applyBatch(authority, batch)
    } catch (e: RemoteException) {
        throw RuntimeException("Problem applying batch operation", e)
    } catch (e: OperationApplicationException) {
        throw RuntimeException("Problem applying batch operation", e)
    }
}

/**
 * Subscribes to a Completable.
 *
 * Handles onError and onComplete
 *
 * @param onError error callback
 * @param onComplete what to do on complete
 * @param scheduler the subscribeOn Scheduler
 * @return the Disposable reference
 */
fun Completable.subscribeBy(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    scheduler: Scheduler
): Disposable {
    val onErrorComplete: (Throwable) -> Unit = wrap(onError)
    return subscribeOn(scheduler)
        .subscribeWith(CallbackCompletableObserver(
            onErrorComplete,
            onComplete
        ))
}

/**
 * Convenience for calling flatMapObservable() with an underlying map function returning
 * [Required] of [Dest].
 *
 * @param func function applied to the value of each [Required]
 */
fun <Source, Dest> Single<Required<Source>>.flatMapObservableSome(
    func: (Source) -> Observable<Required<Dest>>
): Observable<Required<Dest>> =
    flatMapObservable(ObservableOptionalMapper(func))

/**
 * Subscribes [Flowable] with the given callbacks
 *
 * Handles onNext, onError and onComplete
 *
 * @param onNext item callback
 * @param onError error callback
 * @param onComplete what to do on complete
 * @param scheduler the subscribeOn Scheduler
 * @return the Disposable reference
 */
fun <T> Flowable<T>.subscribeBy(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: (() -> Unit),
    scheduler: Scheduler
): Disposable {
    val onErrorComplete: (Throwable) -> Unit = wrap(onError)
    return subscribeOn(scheduler)
        .subscribe(onNext,
            onErrorComplete,
            onComplete
        )
}

/**
 * Runs a flat mapper function on the value of each [Required]
 *
 * @param func function applied to the value of each [Required]
 */
fun <Source, Dest> Single<Required<Source>>.flatMapSome(
    func: (Source) -> Single<Required<Dest>>
): Single<Required<Dest>> = flatMap(SingleOptionalMapper(func))

/**
 * Subscribes [Observable] with the given callbacks
 *
 * Handles onNext, onError and onComplete
 *
 * @param onNext item callback
 * @param onError error callback
 * @param onComplete what to do on complete
 * @param scheduler the [Scheduler] to subscribeOn
 * @return the Disposable reference
 * @see RxSubscribe.Defaults for default error and complete methods
 */
fun <T> Observable<T>.subscribeBy(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: (() -> Unit),
    scheduler: Scheduler
): Disposable {
    val onErrorComplete: (Throwable) -> Unit = wrap(onError)
    // The empty consumer ignores onSubscribe; disposal goes through the returned Disposable.
    return subscribeOn(scheduler)
        .subscribe(onNext,
            onErrorComplete,
            onComplete,
            Functions.emptyConsumer()
        )
}

/**
 * Formats a long representation of time into a date String format
 *
 * @param time in milliseconds since epoch (January 1, 1970 00:00:00.000 GMT)
 *
 * @return formatted date String with the best pattern for dd/MM/yyyy in the default locale
 * */
fun formatDate(time:Long): String {
    // The best pattern reorders day, month and year for the locale, e.g. MM/dd/yyyy for en_US;
    // Joda prints in the default time zone.
    val datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yyyy")
    return DateTimeFormat.forPattern(datePattern).print(time)
}

/**
 * Subscribes [Single] with the given callbacks
 *
 * Handles onSuccess and onError
 *
 * @param onSuccess success callback
 * @param onError error callback
 * @param scheduler the subscribeOn Scheduler
 * @return the Disposable reference
 */
fun <T> Single<T>.subscribeBy(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    scheduler: Scheduler
): Disposable {
    val onErrorComplete: (Throwable) -> Unit = wrap(onError)
    return subscribeOn(scheduler)
        .subscribeWith(ConsumerSingleObserver<T>(
            onSuccess,
            onErrorComplete
        ))
}

/**
 * Returns the vehicle's name if it isn't blank, otherwise the model's name.
 */
fun MyVehicle.getDisplayTitle() = if (TextUtils.getTrimmedLength(name) > 0) name else model.name

/**
 * Returns the vehicle's name if it isn't blank, otherwise the model's name, the same as
 * [getDisplayTitle].
 */
fun formatVehicleName(vehicle: MyVehicle): String = vehicle.getDisplayTitle()

/**
 * Return a properly formatted string representing a range of weekdays:
 *
 * - if the range represents only a day it returns only this day, e.g. "Monday"
 *
 * - if the range represents more than one day, the format returned is
 *  "first day - last day", e.g. "Monday - Friday"
 *
 * @param range range of weekDays
 */
fun formatWeekdayRange(range: IntArray): String {
    // The range must hold at least two entries, or this throws; equal ends give one day name.
    return if (range[0] == range[1]) {
        getWeekdayName(range[0])
    } else {
        String.format("%s - %s", getWeekdayName(range[0]), getWeekdayName(range[1]))
    }
}

fun BroadcastReceiver.getComponentBuilder(
    context: Context,
    broadcastReceiverClass: Class<out BroadcastReceiver>
): SimpleBuilder<*> {
    // The application context must implement ReceiverBuilders or the cast throws
    // ClassCastException.
    return (context.applicationContext as ReceiverBuilders).receiverBuilder(broadcastReceiverClass)
}

fun Intent.getCountry(): CountryItem {
    // Any missing extra comes back as null and is passed on unchanged.
    val code = getStringExtra("country.iso_code")
    val displayName = getStringExtra("country.display_name")
    val postalCodeHint = getStringExtra("country.postal_code_example")
    return CountryItem(IsoCode(code), displayName, postalCodeHint)
}

/**
 * Subscribes to this source on the computation scheduler
 *
 * @param schedulers provides the computation scheduler
 */
fun <T> Observable<T>.subscribeInBackground(
    schedulers: SchedulerPair
): Observable<T> = subscribeOn(schedulers.computation())

/**
 * Formats the days of the week into a easy-to-understand string
 * */
fun Context.getDays(daysOfTheWeek: List<DayOfWeek>): String {
    var days = ""
    daysOfTheWeek.forEachIndexed { index, dayOfWeek ->
        days += when (dayOfWeek) {
            DayOfWeek.SUN -> getString(R.string.hc_sunday)
            DayOfWeek.MON -> getString(R.string.hc_monday)
            DayOfWeek.TUE -> getString(R.string.hc_tuesday)
            DayOfWeek.WED -> getString(R.string.hc_wednesday)
            DayOfWeek.THU -> getString(R.string.hc_thursday)
            DayOfWeek.FRI -> getString(R.string.hc_friday)
            DayOfWeek.SAT -> getString(R.string.hc_saturday)
        }
        // No separator is added after the last day; an empty list gives an empty string.
        if (index != daysOfTheWeek.size - 1) {
            days += ", "
        }
    }
    return days
}

/**
 * Subscribes to this single source on the computation scheduler
 *
 * @param schedulers provides the computation scheduler
 */
fun <T> Single<T>.subscribeInBackground(
    schedulers: SchedulerPair
): Single<T> = subscribeOn(schedulers.computation())

/**
 * Subscribes to this single source on the computation scheduler, the same as
 * [subscribeInBackground].
 */
fun <T> Single<T>.subscribeInBackgroundSingle(schedulers: SchedulerPair): Single<T> =
    subscribeInBackground(schedulers)

/**
 * Formats the days of the week, the same as [getDays].
 */
fun Context.formatDaysOfWeek(daysOfTheWeek: List<DayOfWeek>): String = getDays(daysOfTheWeek)

/**
 * Formats the end time in seconds, the same as [getTime].
 */
fun Context.formatEndTime(time: Int): SpannableString = getTime(time)

/**
 * Format the end time seconds into a human readable string, an end time past the day's
 * end is shown with an extra "next day" text
 * */
fun Context.getTime(time: Int): SpannableString {
    val hours = time / 3600
    val minutes = time % 3600 / 60

    // A time of exactly 86400 is not past the day, so it hits the else branch and prints "24:00"
    // rather than "00:00" with the next-day text. Example: 90000 gives "01:00" followed by the
    // next-day text.
    return if (time > 86400) {
        // Note: The schedule times can contain time that overflow onto the next day
        // Briefly explain this "inconsistency" using this extra text
        val tomorrowTime = time - 86400
        val tomorrowHours = tomorrowTime / 3600
        val tomorrowMinutes = tomorrowTime % 3600 / 60
        val plusOneText = this.getString(R.string.hc_charging_schedule_end_time_on_next_day)
        val timeString = String.format("%02d:%02d", tomorrowHours, tomorrowMinutes)
        val endText = "$timeString $plusOneText"

        SpannableString(endText).apply {
            // The next-day text always follows the time string, so indexOf finds it unless the
            // text is empty.
            val startIndex = endText.indexOf(plusOneText)
            if (startIndex != -1) {
                // Mark the "next day" text with a different color
                setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        startIndex,
                        startIndex + plusOneText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    } else {
        SpannableString(String.format("%02d:%02d", hours, minutes))
    }
}

/**
 * Times out when the first item doesn't arrive within [duration]; later items use the
 * timeout given by [OneDayTimer]
 *
 * @param duration the timeout value for the first item
 * @param timeUnit the unit of [duration]
 */
fun <T> Observable<T>.timeoutOnFirst(duration: Long, timeUnit: TimeUnit): Observable<T> {
    // The first-item timer runs on the computation scheduler no matter where the source emits.
    val other = Observable.timer(duration, timeUnit, Schedulers.computation())
    return timeout(other, OneDayTimer.INSTANCE)
}

/**
 * Joins consecutive weekdays of [openingHours] into ranges, e.g. "Monday - Friday, Sunday",
 * paired with the time range of the first entry.
 *
 * @see [formatWeekdayRange] for more info.
 */
fun formatDayRanges(openingHours: ArrayList<OpeningHours>): androidx.core.util.Pair<String, TimeRange> {
    // keep track of which ranges of consecutive days we've seen, e.g. Monday till wednesday
    val parsed: ArrayList<String> = arrayListOf()
    val currentDayRange = intArrayOf(0, 0)

    // look at the days we were passed
    openingHours.forEach {
        // set the starting range value for the first pass
        if (currentDayRange[0] == 0) {
            currentDayRange[0] = it.weekDay
            currentDayRange[1] = currentDayRange[0]
        } else {
            // Only the next day extends the range: 1,2,3,5 gives "Monday - Wednesday, Friday".
            // Sunday (7) followed by Monday (1) is not joined, since 1 - 1 is not 7.
            if (it.weekDay - 1 == currentDayRange[1]) {
                // we check for consecutive range of days, just move day one forward here
                currentDayRange[1] = it.weekDay
            } else {
                // we are not dealing with consecutive range anymore, try to format it
                parsed.add(formatWeekdayRange(currentDayRange))
                // reset the week days ranges and keep checking for more days
                currentDayRange[0] = it.weekDay
                currentDayRange[1] = currentDayRange[0]
            }
        }
    }
    // The last open range is flushed after the loop. With an empty list the range is still 0..0,
    // which formats as an empty name, and openingHours[0] below then throws
    // IndexOutOfBoundsException.
    parsed.add(formatWeekdayRange(currentDayRange))
    val formatted = StringBuilder()
    parsed.forEachIndexed { index, formattedDay ->
        if (index != 0) formatted.append(", ")
        formatted.append(formattedDay)
    }
    // the time range of the first entry is used for all days
    return androidx.core.util.Pair(formatted.toString(), openingHours[0].range)
}

/**
 * Joins consecutive weekdays with their time range, the same as [formatDayRanges].
 */
fun groupAccessHours(openingHours: ArrayList<OpeningHours>): androidx.core.util.Pair<String, TimeRange> =
    formatDayRanges(openingHours)

/**
 * Maps [Optional] values to nullable ones, the same as [toNullable].
 */
fun <T> LiveData<Optional<T>>.toNullableLiveData(): LiveData<T?> = toNullable()

fun <T> LiveData<Optional<T>>.toNullable(): LiveData<T?> {
    @Suppress("UNCHECKED_CAST")
    return map(
        ValueExtractor<Optional<T>, T?>()::apply
    ) as LiveData<T?>
}

fun CompositeAdapter.updateItemIfPresent(oldItem: Measurable, newItem: Measurable) {
    val index = delegate.indexOf(oldItem)
    // Nothing is updated or notified when oldItem is not in the list.
    index?.let { position ->
        delegate.items[position] = newItem
        notifyItemChanged(position)
    }
}

/**
 * Returns false when the [packageName] begins with "home"
 */
fun Context.isEvChargingApp() = !packageName.startsWith("home")

/**
 * Retrieve a tinted drawable
 *
 * @param context from the application
 * @param drawable to be retrieved
 * @param tint, set it to 0 if no tinting is required just for convenience
 * */
@Suppress("DEPRECATION")
fun getTintedDrawable(
    context: Context,
    @DrawableRes drawable: Int,
    @ColorInt tint: Int,
): Drawable {
    // The bounds are set to the intrinsic size so the drawable can be drawn directly, for example
    // in a span, without further measuring.
    var result = context.resources.getDrawable(drawable, context.theme)
    val width = result.intrinsicWidth
    val height = result.intrinsicHeight
    result.setBounds(0, 0, width, height)
    // A tint of 0 means no tint, so fully transparent black cannot be used as a tint.
    if (tint != 0) {
        result = DrawableCompat.wrap(result)
        // mutate() keeps the tint from reaching other drawables loaded from the same resource.
        result.mutate().setTint(tint)
    }
    return result
}

/**
 * Called once a home-charger logout has finished: with [republish] the charge point connection
 * publishes its current state again so that every screen observing it sees the change; with
 * [reconnect] it also opens the connection again on the io scheduler.
 */
fun app.chargepoint.usecase.PaymentScreen.handleLogout(reconnect: Boolean = false, republish: Boolean) {
    if (republish) {
        reset()
    }
    if (reconnect) {
        connect(Schedulers.io())
    }
}
