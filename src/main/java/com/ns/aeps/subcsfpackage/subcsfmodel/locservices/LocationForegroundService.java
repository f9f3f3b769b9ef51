package com.ns.aeps.subcsfpackage.subcsfmodel.locservices;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.ns.aeps.subcsfpackage.subcsfmodel.fragment.AuditQuesFrag;
import com.ns.aeps.subcsfpackage.subcsfmodel.fragment.SubCSFHomeFrag;

/**
 * Connects a GoogleApiClient and requests fine-location updates. It stops itself after the first
 * fix whose accuracy is 3000 m or better (or unknown), and sends "lat/lng" to whichever fragment
 * listener is set.
 */
public class LocationForegroundService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        ResultCallback<LocationSettingsResult> {

    private static final String LOG_TAG = "ForegroundService";
    public static boolean IS_SERVICE_RUNNING = false;

    protected GoogleApiClient mGoogleApiClient;
    protected LocationSettingsRequest mLocationSettingsRequest;
    protected LocationRequest mLocationRequest;
    /**
     * Log tag.
     */
    protected static final String TAG = "location-settings";
    int PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    public static long UPDATE_INTERVAL_IN_MILLISECONDS = 2 * 60 * 1000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    public static long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS;

    /**
     * Time when the location was updated represented as a String.
     */
    protected String mLastUpdateTime;

    protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    protected static final String KEY_LOCATION = "location";
    protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    protected Boolean mRequestingLocationUpdates = true;
    protected Location mCurrentLocation;
    protected Location current_location;
    private static final int ONE_MINUTE = 1000 * 60;
    private static final int INTERVAL = 1000 * 60 * 2;
    Handler mHandler = new Handler();
    /**
     * If starting updates throws IllegalStateException, a new client is built and connected
     * instead; updates then start from onConnected.
     */
    Runnable mHandlerTask  = new Runnable() {
        @Override
        public void run() {
            try{
                startLocationUpdates();
            }catch (IllegalStateException e){
                buildGoogleApiClient();
            }
        }
    };
    /**
     * Runs the task once, straight away on the calling thread, rather than posting it to mHandler.
     */
    void startRepeatingTask() {
        mHandlerTask.run();
    }
    void stopRepeatingTask() {
        // Only removes copies of the task queued on mHandler; it cannot stop a run already in
        // progress.
        mHandler.removeCallbacks(mHandlerTask);
    }
    public LocationForegroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Action strings must match the ones senders put on the intent exactly. A null intent
            // or action ends in the caught NullPointerException, so the start request is ignored.
            // START_NOT_STICKY means the service is not restarted with a null intent after its
            // process is killed.
            if (intent.getAction().equals("com.nordalio.xpresso.locservices.action.startforeground")) {

                AppUtilities.initializeAppData(this);
                buildGoogleApiClient();

            } else if (intent.getAction().equals("com.nordalio.xpresso.locservices.action.stopforeground")) {
                // Order: drop queued retries, remove updates and disconnect the client, then stop
                // the service.
                stopRepeatingTask();
                stopLocationUpdates();
                stopSelf();
            }
        } catch (NullPointerException e) {}
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not used
        return null;
    }

    /**
     * Each call releases any previous client, then creates and connects a new one in the field.
     * Results come back through onConnected or onConnectionFailed.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        stopLocationUpdates();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Both intervals are 2 * 60 * 1000 = 120000 ms, so updates are asked for about every two
     * minutes and never faster.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest)
                .setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Check if the device's location settings are adequate for the app's needs using the
     * {@link com.google.android.gms.location.SettingsApi#checkLocationSettings(GoogleApiClient,
     * LocationSettingsRequest)} method, with the results provided through a {@code PendingResult}.
     */
    protected void checkLocationSettings() {
        // The outcome is delivered to onResult(LocationSettingsResult), which does not act on any
        // status.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        mLocationSettingsRequest
                );
        result.setResultCallback(this);
    }

    /**
     * The callback invoked when
     * {@link com.google.android.gms.location.SettingsApi#checkLocationSettings(GoogleApiClient,
     * LocationSettingsRequest)} is called. The result is currently not acted upon.
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Every status code falls through to default, so no resolution prompt is shown from here.
        switch (status.getStatusCode()) {
            default:
                return;
        }
    }

    /**
     * Handles the Start Updates button by checking the location settings.
     */
    public void startUpdatesButtonHandler() {
            checkLocationSettings();
    }

    /**
     * Handles the Stop Updates button, and requests removal of location updates.
     */
    public void stopUpdatesButtonHandler() {
            stopLocationUpdates();
    }

    /**
     * Requests location updates from the FusedLocationApi if location permission is granted,
     * otherwise asks for the permission.
     */
    protected void startLocationUpdates() {
        // Updates need a connected mGoogleApiClient. Without permission, the request is made
        // through SubCSFMainActivity.subacActivity, which must be non-null. The grant result goes
        // to that activity with request code 1, not to this service.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    // Set on any returned status, failed or not.
                    mRequestingLocationUpdates = true;
                }
            });
        } else {
            ActivityCompat.requestPermissions(SubCSFMainActivity.subacActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Removes location updates from the FusedLocationApi and disconnects the client.
     */
    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    mRequestingLocationUpdates = false;
                }
            });
        }
        try{
            // A NullPointerException from a null client is caught here and ignored.
            mGoogleApiClient.disconnect();
        }catch(NullPointerException e){}

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // The location request must exist before buildLocationSettingsRequest and
        // startLocationUpdates read it.
        createLocationRequest();
        buildLocationSettingsRequest();

        startLocationUpdates();

        // Once connected, queued retry tasks are dropped.
        mHandler.removeCallbacks(mHandlerTask);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        try{
            // The same client instance is reconnected. A NullPointerException from a null client
            // is caught and ignored.
            mGoogleApiClient.connect();
        }catch (NullPointerException e){}

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection is not retried here; the service stops, and a later start
        // command builds a new client.
        stopRepeatingTask();
        stopSelf();

    }

    @Override
    public void onLocationChanged(Location location) {
        // Accepts a fix with no accuracy or accuracy up to 3000 m. For example, 2500 m is used;
        // 3500 m is dropped and the service waits for the next update. Updates and the service are
        // stopped before the result is delivered.
        if(location != null){
            // Fixes with an accuracy worse than 3000 m are ignored
            if(!location.hasAccuracy() || !(location.getAccuracy() > 3000)){
                stopLocationUpdates();
                stopRepeatingTask();


                stopForeground(true);
                stopSelf();

                // The home fragment listener takes precedence; only one listener receives the
                // event. The payload looks like "12.5/77.25", with event code -1.
                if(SubCSFHomeFrag.subTaskEventInteface != null) {
                    SubCSFHomeFrag.subTaskEventInteface.getEvent(location.getLatitude() + "/" + location.getLongitude(), -1);
                }else if(AuditQuesFrag.subTaskEventInteface != null){
                    AuditQuesFrag.subTaskEventInteface.getEvent(location.getLatitude()+"/"+location.getLongitude(),-1);
                }
            }
        }
    }
    public boolean isMockSettingsON() {
        // Any value of the setting other than "0" counts as on.
        return !Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }
    /** Determines whether one Location reading is better than the current Location fix
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        // ONE_MINUTE is 1000 * 60 = 60000 ms. For example, a fix 90000 ms newer is always better,
        // and one 90000 ms older never is. Otherwise the accuracy delta is truncated to int, so
        // 0.7 m counts as equal. A delta over 200 m blocks the same-provider rule: new 250 m
        // against current 40 m gives 210, so the result is false even if newer.
        boolean isBetterLocation = false;
        if (currentBestLocation == null) {
            // A new location is always better than no location
            isBetterLocation = true;
        } else {
            // Check whether the new location fix is newer or older
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = timeDelta > ONE_MINUTE;
            boolean isSignificantlyOlder = timeDelta < -ONE_MINUTE;
            boolean isNewer = timeDelta > 0;
            // If it's been more than a minute since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                isBetterLocation = true;
                // If the new location is more than a minute older, it must be worse
            } else if (isSignificantlyOlder) {
                isBetterLocation = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());
                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    isBetterLocation = true;
                } else if (isNewer && !isLessAccurate) {
                    isBetterLocation = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    isBetterLocation = true;
                }
            }
        }
        return isBetterLocation;
    }
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same provider.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
}
