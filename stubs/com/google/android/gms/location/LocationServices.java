// Stand-in for the location part of Google Play services, a host these machines lack: the served
// play-services-location client library is used as it is, except this class, whose API, fused
// location provider and settings check would call into the Play services app. Here they answer
// from Android's LocationManager. The build leaves the library's own LocationServices out
// (tools/android-res.sh).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationServices {
    private static final Api.ClientKey<DeviceLocation> CLIENT_KEY = new Api.ClientKey<>();

    /** A GoogleApiClient with this API connects at once: it needs no Play services app. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<DeviceLocation, Api.ApiOptions.NoOptions>() {
                @Override
                public DeviceLocation buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new DeviceLocation(context, looper, callbacks);
                }
            }, CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return client.getClient(CLIENT_KEY).lastLocation();
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            // With no looper, updates come on the GoogleApiClient's looper, whereas Play services
            // requires the calling thread to have a looper and delivers on it.
            return requestLocationUpdates(client, request, listener, null);
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
            client.getClient(CLIENT_KEY).request(request, listener, looper);
            // Success is reported at once, whereas Play services reports it only after its service
            // has answered.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            client.getClient(CLIENT_KEY).remove(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public LocationAvailability getLocationAvailability(GoogleApiClient client) {
            // Only LocationListener updates are served here, so availability, callbacks, pending
            // intents, mock mode and flush all throw, where Play services supports them.
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent intent) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent intent) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> setMockMode(GoogleApiClient client, boolean mockMode) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> setMockLocation(GoogleApiClient client, Location location) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }

        @Override
        public PendingResult<Status> flushLocations(GoogleApiClient client) {
            throw new UnsupportedOperationException("the location stand-in serves listener updates only");
        }
    };

    /**
     * The settings suffice when the device has a location provider switched on; otherwise they
     * can't be changed from here (no settings dialog stands in).
     */
    public static final SettingsApi SettingsApi = (client, request) -> PendingResults.immediatePendingResult(
            new LocationSettingsResult(client.getClient(CLIENT_KEY).providers().isEmpty()
                    ? new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) : Status.RESULT_SUCCESS));

    private LocationServices() {
    }

    /** The connection of one GoogleApiClient: the device's LocationManager and the listeners fed from it. */
    static final class DeviceLocation implements Api.Client {
        final Context context;
        final Looper looper;
        /** The client's connection steps, told of the connection as a bound service tells them. */
        final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        final LocationManager manager;
        final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();
        boolean connected;

        DeviceLocation(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.context = context;
            this.looper = looper;
            this.connectionCallbacks = connectionCallbacks;
            this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        /** The switched-on providers that make fixes themselves (the passive one only relays). */
        List<String> providers() {
            List<String> providers = new ArrayList<>(manager.getProviders(true));
            providers.remove(LocationManager.PASSIVE_PROVIDER);
            return providers;
        }

        Location lastLocation() {
            Location newest = null;
            for (String provider : providers()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        /**
         * Feeds the listener from every switched-on provider at the request's interval, starting
         * with the last known fix, on the given looper (the client's when none).
         */
        synchronized void request(LocationRequest request, LocationListener listener, Looper on) {
            remove(listener);
            Looper target = on != null ? on : looper;
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : providers()) {
                // Only the interval and smallest displacement reach LocationManager, so priority,
                // fastest interval, update count and expiry are ignored, unlike the fused
                // provider. Providers switched on after this call are never added.
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), forward, target);
            }
            listeners.put(listener, forward);
            Location last = lastLocation();
            if (last != null) {
                new Handler(target).post(() -> {
                    if (listeners.get(listener) == forward) {
                        listener.onLocationChanged(last);
                    }
                });
            }
        }

        synchronized void remove(LocationListener listener) {
            android.location.LocationListener forward = listeners.remove(listener);
            if (forward != null) {
                manager.removeUpdates(forward);
            }
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // The client hears of the binding and the connection on its own handler's thread, as
            // from a bound service.
            new Handler(looper).post(() -> {
                connected = true;
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                connectionCallbacks.onConnected(null);
            });
        }

        @Override
        public synchronized void disconnect() {
            for (LocationListener listener : new ArrayList<>(listeners.keySet())) {
                remove(listener);
            }
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        /**
         * No service is bound and nothing is fetched here, as no Play services app is involved.
         */
        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.println(prefix + "DeviceLocation connected=" + connected + " listeners=" + listeners.size());
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
