/*
 * Builds and posts Android notifications for four charging events: an expired subscription with an
 * extend action, a charging-session state change, a reminder to activate a card, and a location
 * status change with stop-following and navigate actions. Each show method reads its strings from
 * the cached resources, fills a NotificationCompat builder on one of the two channels, attaches
 * PendingIntents and posts through the shared NotificationManager. The two location notifications
 * use the location key's value as both the notification id and the PendingIntent request code, so
 * a new update for the same location replaces the earlier one.
 */
package app.charging.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationChannels;
import app.model.location.LocationKey;
import app.charging.model.ChargePointSubscriptionExpired;
import app.charging.model.ChargeTokenStateUpdate;
import app.charging.model.LocationStatusUpdate;
import app.presentation.ProfileView2;
import app.time.duration.AvaId;
import app.charging.session.Coordinate;
import app.util.android.content.extras.IntentExtras;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;
import com.brinobex.presentation.mobile.service.ExtendSubscriptionService;
import com.brinobex.presentation.mobile.service.NavigateService;
import com.brinobex.presentation.mobile.service.StopFollowingService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class ChargeNotifier implements ProfileView2 {
  public final Context context;
  public final NotificationManager notificationManager;
  public final NotificationChannels channels;
  public final Resources resources;

  public ChargeNotifier(Context context, NotificationManager notificationManager, NotificationChannels notificationChannels, AlarmManager alarmManager) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.channels = notificationChannels;
    // Resources are read once here and reused by every show method for titles, messages and action
    // labels.
    Resources resources = this.context.getResources();
    this.resources = resources;
  }

  /**
   * Opens MainActivity with the charge point id as an extra. The key's value is the request code,
   * so each location gets its own PendingIntent. With 134217728
   * (PendingIntent.FLAG_UPDATE_CURRENT), a later call for the same key overwrites the extras of
   * the existing PendingIntent instead of creating another.
   */
  public static final PendingIntent createMainPendingIntent(ChargeNotifier chargeNotifier, LocationKey locationKey, AvaId avaId) {
    Intent intent = new Intent(chargeNotifier.context, MainActivity.class);
    IntentExtras.putChargePointId(intent, "extension_subscription_charge_point_id", avaId);
    PendingIntent activity = PendingIntent.getActivity(chargeNotifier.context, locationKey.getValue(), intent, 134217728);
    return activity;
  }

  @Override
  public void showDetails(ChargePointSubscriptionExpired chargePointSubscriptionExpired) {
    // This is the owned key, where showItems uses the public key; its value serves as this
    // notification's id and as the request code of both PendingIntents.
    LocationKey.OwnedLocationKey ownedLocationKey = new LocationKey.OwnedLocationKey(chargePointSubscriptionExpired.locationId);
    String str = chargePointSubscriptionExpired.address;
    // A missing address falls back to the app name as the title. Only null is checked here, while
    // showItems also treats blank text as missing.
    if (str == null) {
      str = this.resources.getString(R.string.app_name);
    }
    String str2 = str;
    String string2 = this.resources.getString(R.string.subscription_expired_message_short);
    // The "30" in the action label matches the 1800000 ms default passed to
    // ExtendSubscriptionService below, so the two must change together.
    String string = this.resources.getString(R.string.continue_subscription_for_mins, "30");
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channels.locationChannelId);
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.drawable.ic_notification_status_bar);
    builder.setContentTitle(str2);
    builder.setContentText(string2);
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(string2);
    builder.setStyle(style);
    builder.setContentIntent(createMainPendingIntent(this, ownedLocationKey, chargePointSubscriptionExpired.locationId));
    // default extension of 30 minutes, in milliseconds
    Intent extendIntent = new Intent(this.context.getApplicationContext(), ExtendSubscriptionService.class)
      .putExtra("extension_subscription_notification_id", ownedLocationKey.getValue())
      .putExtra("extension_subscription_charge_point_id", chargePointSubscriptionExpired.locationId.value)
      .putExtra("extension_subscription_default_duration", 1800000L);
    // This uses the same request code as the content intent from createMainPendingIntent. They
    // remain separate PendingIntents because their target components differ, and extras play no
    // part in that match.
    PendingIntent service = PendingIntent.getService(this.context, ownedLocationKey.getValue(), extendIntent, 134217728);
    builder.addAction(R.drawable.ic_notifications_none_24dp, string, service);
    Notification notification = builder.build();
    // Posting under the key's value replaces any earlier expired-subscription notification for
    // this location.
    this.notificationManager.notify(ownedLocationKey.getValue(), notification);
  }

  @Override
  public void showSummary(ChargeTokenStateUpdate chargeTokenStateUpdate) {
    int messageRes;
    // The state is mapped by ordinal position, so reordering that enum's constants silently
    // changes which message is shown. Any ordinal past 3 throws NoWhenBranchMatchedException.
    switch (chargeTokenStateUpdate.state.ordinal()) {
      case 0:
        messageRes = R.string.CS_BATTERY_FULL_MESSAGE;
        break;
      case 1:
        messageRes = R.string.CS_SESSION_STARTED_MESSAGE_2;
        break;
      case 2:
        messageRes = R.string.CS_SESSION_STOPPED_MESSAGE_2;
        break;
      case 3:
        messageRes = R.string.CS_CABLE_REMOVED_MESSAGE;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    String string = this.resources.getString(messageRes);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channels.chargeChannelId);
    // 1 is NotificationCompat.PRIORITY_HIGH, which applies where channel importance does not.
    builder.setPriority(1);
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.drawable.ic_notification_status_bar);
    builder.setContentTitle(this.resources.getString(R.string.app_name));
    builder.setContentText(string);
    Intent intent = new Intent(this.context, MainActivity.class);
    // Request code 0 with no extras, so tapping simply opens the main screen.
    PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, 134217728);
    builder.setContentIntent(activity);
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(string);
    builder.setStyle(style);
    Notification notification = builder.build();
    // Id -1 is shared with showRange, so a session message and a card reminder replace each other
    // instead of stacking.
    this.notificationManager.notify(-1, notification);
  }

  @Override
  public void showRange(String notificationDate, int alarmRequestCode, int notificationReference) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channels.chargeChannelId);
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.drawable.ic_notification_status_bar);
    builder.setContentTitle(this.resources.getString(R.string.tokens_remember_notification_title));
    builder.setContentText(this.resources.getString(R.string.tokens_remember_notification_message));
    Intent intent = new Intent(this.context, RememberActivationCardActivity.class)
      .putExtra("extra_notification_reference", notificationReference)
      .putExtra("extra_request_code", alarmRequestCode);
    // Request code 0 with FLAG_UPDATE_CURRENT means a newer reminder overwrites the extras held by
    // an older reminder's PendingIntent. Tapping either one then delivers the latest reference and
    // request code.
    PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, 134217728);
    builder.setContentIntent(activity);
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(this.resources.getString(R.string.tokens_remember_notification_message));
    builder.setStyle(style);
    Notification notification = builder.build();
    this.notificationManager.notify(-1, notification);
  }

  @Override
  public void showItems(LocationStatusUpdate locationStatusUpdate) {
    LocationKey.PublicLocationKey publicLocationKey = new LocationKey.PublicLocationKey(locationStatusUpdate.locationId);
    String str = locationStatusUpdate.address;
    // A blank address, meaning empty or whitespace only, falls back to the app name as the title.
    if (StringsKt.isBlank(str)) {
      str = this.resources.getString(R.string.app_name);
    }
    int messageRes;
    // The same ordinal rule as showSummary applies: the order of the status constants decides the
    // message, and an ordinal past 3 throws.
    switch (locationStatusUpdate.status.ordinal()) {
      case 0:
        messageRes = R.string.CP_STATUS_AVAILABLE_MESSAGE_NO_ADDRESS;
        break;
      case 1:
        messageRes = R.string.CP_STATUS_OCCUPIED_MESSAGE_NO_ADDRESS;
        break;
      case 2:
        messageRes = R.string.CP_STATUS_UNAVAILABLE_MESSAGE_NO_ADDRESS;
        break;
      case 3:
        messageRes = R.string.CP_STATUS_UNKNOWN_MESSAGE_NO_ADDRESS;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    String string = this.resources.getString(messageRes);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channels.locationChannelId);
    builder.setPriority(1);
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.drawable.ic_notification_status_bar);
    builder.setContentTitle(str);
    builder.setContentText(string);
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(string);
    builder.setStyle(style);
    builder.setContentIntent(createMainPendingIntent(this, publicLocationKey, locationStatusUpdate.locationId));
    Intent stopIntent = new Intent(this.context.getApplicationContext(), StopFollowingService.class)
      .putExtra("extra_notification_id", publicLocationKey.getValue())
      .putExtra("charge_point_id", locationStatusUpdate.locationId.value);
    // Both action intents use the key's value as their request code. They stay distinct because
    // they target different service classes.
    PendingIntent service = PendingIntent.getService(this.context, publicLocationKey.getValue(), stopIntent, 134217728);
    builder.addAction(R.drawable.ic_notifications_off_24dp, this.resources.getString(R.string.stop_following), service);
    Coordinate coordinate = locationStatusUpdate.coordinates;
    double d2 = coordinate.latitude;
    double d3 = coordinate.longitude;
    Intent navigateIntent = new Intent(this.context.getApplicationContext(), NavigateService.class)
      .putExtra("extra_notification_id", publicLocationKey.getValue())
      .putExtra("extra_lat", d2)
      .putExtra("extra_lng", d3);
    PendingIntent service2 = PendingIntent.getService(this.context, publicLocationKey.getValue(), navigateIntent, 134217728);
    builder.addAction(R.drawable.ic_near_me_24dp, this.resources.getString(R.string.navigate), service2);
    Notification notification = builder.build();
    // Keyed by location, so each followed location keeps a single notification that every status
    // update replaces.
    this.notificationManager.notify(publicLocationKey.getValue(), notification);
  }
}
