package com.alvatra.vision;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Plays the device for tests and the start command: launches the app and follows its screens. */
public final class AppHost {
    /** The gallery's media store, as the host plays it: the picked picture's path in the DATA column. */
    public static class Gallery extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static StandInServer server;

    private AppHost() {
    }

    /** The stand-in server of the running test, started fresh by launch(). */
    public static StandInServer server() {
        return server;
    }

    /**
     * Starts a fresh stand-in server on a free loopback port, points the app's service setting at
     * it, then starts the app from its launcher intent, as a home screen would. The app's
     * AsyncTasks run in place, so a tap's request is answered once idle() has run.
     */
    public static Activity launch() {
        if (server != null) server.stop();
        try {
            server = StandInServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("vision.service.url", "http://127.0.0.1:" + server.port() + "/");
        return open();
    }

    /** Starts the app from its launcher intent against the service setting as it stands. */
    public static Activity open() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvatra.vision");
        return follow(start(launcher));
    }

    /** Launches the app and logs in; returns the screen that the login opened. */
    public static Activity login(String userCode, String password) {
        return signIn(launch(), userCode, password);
    }

    /** Signs in on a login screen that is already open, against the running server. */
    public static Activity signIn(Activity login, String userCode, String password) {
        ((TextView) login.findViewById(R.id.login_usercode_input)).setText(userCode);
        ((TextView) login.findViewById(R.id.login_password_input)).setText(password);
        return tap(login, R.id.login_action_btn);
    }

    /** Taps a view, lets the app finish its work, and follows to the screen it opened, if any. */
    public static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return follow(screen);
    }

    /**
     * Taps an entry of the home's navigation drawer by its titles, as a person would: the group's
     * own entry when child is null, else the child under it. Returns the screen in front afterwards.
     */
    public static Activity drawer(Activity home, String group, String child) {
        ExpandableListView list = find(home.getWindow().getDecorView(), ExpandableListView.class);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (!((NavExpParent) adapter.getGroup(g)).getParent_title().equals(group)) continue;
            long packed = ExpandableListView.getPackedPositionForGroup(g);
            if (child != null) {
                list.expandGroup(g);
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (((NavExpChild) adapter.getChild(g, c)).getChild_title().equals(child)) {
                        packed = ExpandableListView.getPackedPositionForChild(g, c);
                    }
                }
            }
            list.performItemClick(null, list.getFlatListPosition(packed), 0);
            idle();
            return follow(home);
        }
        throw new AssertionError("No drawer entry " + group + " / " + child);
    }

    /** The first view of the given class in a view tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types text into a field. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The text a view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks a spinner's entry by position and lets the app react. */
    public static void pick(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        idle();
    }

    /** Runs what the app has posted to its main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps on a slow network: their requests wait, then are answered in the order sent. */
    public static void onSlowNetwork(Runnable steps) {
        List<Runnable> network = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(network::add);
        steps.run();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Runnable request : network) request.run();
        idle();
    }

    /**
     * Pulls a pull-to-refresh list as the layout does: the spinner starts and the listener that the
     * screen registered, none if it registered none, is told.
     */
    public static void pullDown(Activity a, int id) {
        SwipeRefreshLayout layout = a.findViewById(id);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The message of the last dialog the app showed through AppUtilities. */
    public static String dialogMessage() {
        return ((TextView) AppUtilities.dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Starts the activity that an intent names and runs it to the resumed state. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the given one started last; the given one when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        // An intent for an outside app (a browser, the dialer) stays for the test to read.
        if (next == null || next.getComponent() == null) return from;
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The text a person sees on a screen: each shown text, hint and button, one per line. */
    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) shown = "[" + text.getHint() + "]";
            if (!shown.isEmpty()) out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out);
        }
    }
}
