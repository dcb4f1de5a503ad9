package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Drives the app as a user does: the launcher activity started under Robolectric, views found by
 * their id name or their text, activities the app starts followed. Used by the tests and by AppStart.
 */
public class Screen {
    public static StandInServer server;
    public Activity activity;
    private int toastsSeen;
    /** The last intent the app started that names no activity of its own (install, camera...). */
    public Intent started;

    /** Starts the server stand-in once per JVM and points the app at it. */
    public static StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("api.base", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Stops the stand-in, so that the next Screen starts a fresh one (for tests that change its accounts). */
    public static void freshServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public Screen() {
        server();
        try {
            // screens of an earlier test are never destroyed: start each test with a fresh bus
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    /** Logs in from the login screen and waits for the home screen. */
    public static Screen loggedIn(String account, String password) {
        Screen screen = new Screen().type("et_account", account).type("et_password", password).click("login");
        return screen.until(() -> screen.activity instanceof TZSD_Activity);
    }

    /** Runs what the main looper holds, follows a started activity. */
    public Screen idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            started = next;
        } else if (next != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    /** Waits (at most 10 s) for answers from the network to reach the screen. */
    public Screen until(BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (shown.getAsBoolean()) {
                return this;
            }
            sleep(30);
        }
        throw new AssertionError("not shown in 10 s; screen:\n" + dump());
    }

    /** Idles for a while, for answers that change nothing a caller can wait for. */
    public Screen settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(30);
        }
        return idle();
    }

    public Screen type(String name, String text) {
        ((EditText) view(name)).setText(text);
        return idle();
    }

    public Screen click(String name) {
        view(name).performClick();
        return idle();
    }

    public Screen item(String name, int position) {
        AdapterView<?> list = (AdapterView<?>) view(name);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return idle();
    }

    public Screen back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return idle();
    }

    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    public boolean has(String name) {
        return find(name) != null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast shown since the last one read here, and returns its text. */
    public String newToast() {
        until(() -> ShadowToast.shownToastCount() > toastsSeen);
        toastsSeen = ShadowToast.shownToastCount();
        return toast();
    }

    /** The visible view with this id name or this text: in the dialog, the popup, then the activity. */
    public View view(String name) {
        View view = find(name);
        if (view == null) {
            throw new AssertionError("no view " + name + " on screen:\n" + dump());
        }
        return view;
    }

    private View find(String name) {
        int id = activity.getResources().getIdentifier(name, "id", "com.mfish.tongzhu");
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        for (View root : roots()) {
            View found = find(root, id, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, int id, String name) {
        if (!view.isShown()) {
            return null;
        }
        if ((id != 0 && view.getId() == id)
                || (view instanceof TextView && name.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** What the user sees: each shown text, field, box and page, one a line. */
    public String dump() {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]\n");
        for (View root : roots()) {
            dump(root, out);
            out.append("--\n");
        }
        if (toast() != null) {
            out.append("toast: ").append(toast()).append('\n');
        }
        return out.toString();
    }

    private void dump(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof WebView) {
            out.append(name).append(" page: ").append(((WebView) view).getUrl()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(name).append(view instanceof EditText ? " [" : " \"").append(((TextView) view).getText())
                    .append(view instanceof EditText ? "]" : "\"")
                    .append(view instanceof Checkable ? (((Checkable) view).isChecked() ? " (on)" : " (off)") : "")
                    .append('\n');
        } else if (view instanceof EditText || (view.isClickable() && !name.isEmpty())) {
            out.append(name).append(view instanceof EditText ? " []" : " (button)").append('\n');
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getAdapter().getView(i, null, list), row);
                out.append("  ").append(name).append('[').append(i).append("]").append(row).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            row.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
