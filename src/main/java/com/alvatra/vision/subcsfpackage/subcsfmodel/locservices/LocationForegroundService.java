package com.alvatra.vision.subcsfpackage.subcsfmodel.locservices;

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

import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.alvatra.vision.subcsfpackage.subcsfmodel.fragment.AuditQuesFrag;
import com.alvatra.vision.subcsfpackage.subcsfmodel.fragment.SubCSFHomeFrag;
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

/**
 * Started with a start action, this connects to the fused location provider and waits for the
 * first fix accurate enough to use. It passes that fix on as "latitude/longitude" to whichever
 * fragment listener is set, then stops itself.
 */
public class LocationForegroundService extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        ResultCallback<LocationSettingsResult> {

    // Constants
    public static boolean IS_SERVICE_RUNNING = false;
    private static final String LOG_TAG = "ForegroundService";
    /**
     * Equals 60,000 ms, which is one minute. isBetterLocation uses it as the cutoff for a
     * significantly newer or older fix.
     */
    private static final int ONE_MINUTE = 1000 * 60 * 1;
    /**
     * 120,000 ms, or two minutes. Both the normal and the fastest update interval take this value.
     */
    private static final int INTERVAL = 1000 * 60 * 2;
    /**
     * Public and non-final, so any caller can change these. A change only takes effect in the next
     * createLocationRequest, which runs on each onConnected.
     */
    public static long UPDATE_INTERVAL_IN_MILLISECONDS = INTERVAL;
    public static long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = INTERVAL;

    protected static final String TAG = "location-settings";

    protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    protected static final String KEY_LOCATION = "location";
    protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";

    protected Location current_location;

    /**
     * Provides the entry point to Google Play services.
     */
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    protected LocationRequest mLocationRequest;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    protected LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Represents a geographical location.
     */
    protected Location mCurrentLocation;

    /**
     * Tracks the status of the location updates request. Set when the requests to start or
     * remove location updates complete.
     */
    protected Boolean mRequestingLocationUpdates = true;

    /**
     * Time when the location was updated represented as a String.
     */
    protected String mLastUpdateTime;

    int PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 1;


    Handler mHandler = new Handler();
    /**
     * Requesting updates on a client that is not yet connected throws IllegalStateException. In
     * that case a new client is built and connected, and onConnected then starts the updates.
     */
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            try {
                startLocationUpdates();
            } catch (IllegalStateException e) {
                buildGoogleApiClient();
            }
        }
    };

    void startRepeatingTask() {
        // Runs the task once, synchronously on the calling thread, rather than posting it to
        // mHandler.
        mHandlerTask.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(mHandlerTask);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent or action throws NullPointerException here. The empty catch swallows
            // it, so such a command does nothing.
            if (intent.getAction().equals("com.nordalio.xpresso.locservices.action.startforeground")) {
                // App data is initialized before the client is built. The fix itself arrives
                // later, through onConnected and onLocationChanged.
                AppUtilities.initializeAppData(LocationForegroundService.this);
                buildGoogleApiClient();
            } else if (intent.getAction().equals("com.nordalio.xpresso.locservices.action.stopforeground")) {
                // Stop order is: cancel the task, remove updates and disconnect, then stop the
                // service.
                stopRepeatingTask();
                stopLocationUpdates();
                stopSelf();
            }
        } catch (NullPointerException npe) {
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated until another
        // start command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds a GoogleApiClient. Uses {@code #addApi} to request the LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        // Each call releases any previous client, then creates a new one in the field. connect()
        // is asynchronous and ends in onConnected or onConnectionFailed.
        stopLocationUpdates();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }


    /**
     * Sets up the location request with high accuracy priority and the configured update
     * intervals.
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
     * Uses a {@link com.google.android.gms.location.LocationSettingsRequest.Builder} to build
     * a {@link com.google.android.gms.location.LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // setAlwaysShow(true) asks for the settings dialog without a "never" choice. onResult
        // below ignores the outcome, though.
        builder.addLocationRequest(mLocationRequest).setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Check if the device's location settings are adequate for the app's needs using the
     * {@link com.google.android.gms.location.SettingsApi#checkLocationSettings(GoogleApiClient,
     * LocationSettingsRequest)} method, with the results provided through a {@code PendingResult}.
     */

    protected void checkLocationSettings() {
        // Needs mLocationSettingsRequest, which is only built in onConnected. Before the first
        // connection it is null.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient, mLocationSettingsRequest);
        result.setResultCallback(this);
    }

    /**
     * The callback invoked when
     * {@link com.google.android.gms.location.SettingsApi#checkLocationSettings(GoogleApiClient,
     * LocationSettingsRequest)} is called. The result is not acted upon.
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Every status code falls through to default, so the settings result is dropped and the
        // user is never prompted.
        switch (status.getStatusCode()) {
            default:
                return;
        }
    }

    /**
     * Handles the Start Updates button and checks the location settings.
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
     * Requests location updates from the FusedLocationApi if the location permission is granted,
     * otherwise asks for the permission.
     */
    protected void startLocationUpdates() {
        // Permission is checked again on every call, since the user can revoke it at any time.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) { // We Have Permission
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient,
                    mLocationRequest,
                    this
            ).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    // Set on whatever status comes back, success or failure.
                    mRequestingLocationUpdates = true;
                }
            });
        } else { //Get Permission
            // A Service cannot show the permission dialog, so the request goes through the
            // activity held in a static field. The activity receives the result under request code
            // 1.
            ActivityCompat.requestPermissions(SubCSFMainActivity.subacActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient,
                    this
            ).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    mRequestingLocationUpdates = false;
                }
            });
        }

        try {
            // The client is disconnected after each stop, so a later start needs a reconnect or a
            // new client. The catch covers a client that was never built.
            mGoogleApiClient.disconnect();
        } catch (NullPointerException npe) {
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Order matters: the request must exist before the settings request is built from it and
        // before startLocationUpdates passes it on.
        createLocationRequest();
        buildLocationSettingsRequest();
        startLocationUpdates();

        // Drops any queued run of mHandlerTask now that updates have been requested.
        mHandler.removeCallbacks(mHandlerTask);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        try {
            // Reconnects the same client. The catch covers a client that was never built.
            mGoogleApiClient.connect();
        } catch (NullPointerException npe) {
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        try {
            // A failed connection is not retried here; the service stops, and a later start
            // command builds a new client.
            stopRepeatingTask();
            stopSelf();
        } catch (NullPointerException npe) {
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Accepts a fix that has no accuracy value, or whose radius is at most 3000 m. For
        // example, 2500 m is used, while 3500 m is ignored and updates continue.
        if (location != null && (!location.hasAccuracy() || !(location.getAccuracy() > 3000))) {
            stopLocationUpdates();
            stopRepeatingTask();
            // The service shuts down before the listener runs, so each start delivers at most one
            // fix.
            stopForeground(true);
            stopSelf();
            // The home listener takes priority. The audit listener only gets the fix when the home
            // one is null.
            if (SubCSFHomeFrag.subTaskEventInteface != null) {
                SubCSFHomeFrag.subTaskEventInteface.getEvent(location.getLatitude() + "/" + location.getLongitude(), -1);
            } else if (AuditQuesFrag.subTaskEventInteface != null) {
                AuditQuesFrag.subTaskEventInteface.getEvent(location.getLatitude() + "/" + location.getLongitude(), -1);
            }

        }
    }

    /**
     * Any value of ALLOW_MOCK_LOCATION other than "0" counts as enabled.
     */
    public boolean isMockSettingsON() {
        boolean mcok = false;
        // returns true if mock location enabled, false if not enabled.
        if (Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0"))
            mcok = false;
        else
            mcok = true;
        return mcok;
    }

    /**
     * Determines whether one Location reading is better than the current Location fix.
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new
     *                            one
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        // With ONE_MINUTE at 60,000 ms, a fix 90 s newer always wins and one 90 s older always
        // loses. Within ±60 s, a fix wins if it is more accurate, or newer and no less accurate,
        // or newer from the same provider and at most 200 m worse.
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


            // If it's been more than one minute since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                isBetterLocation = true;
                // If the new location is more than one minute older, it must be worse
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

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers match; a null and a non-null provider do not.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
}
