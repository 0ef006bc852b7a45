/*
 * Keeps a stack of Robolectric activity controllers in step with the app: `open` pushes one for
 * each started intent, and `follow` pops the ones that finish and brings the one below back to the
 * front. `settle` alternates between running the main looper on the paused clock and real sleeps,
 * so that background threads can post their results. `windows` reads the platform's list of
 * attached root views and removes the covered activities, and `find`, `tap`, `type`, `back`,
 * `screenText` and `screenshot` all work on that list. Call `launch` first and `close` last.
 */
package com.minevo.wmpos.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app's screens under Robolectric as a user would: starts activities the app starts
 * (following its intents and finishes), finds views in the top window (popups and dialogs over the
 * activity) by id name or text, taps, long-presses, types, presses back, lets time pass while the
 * app's background work reaches the main thread, lists the texts on screen and draws a screenshot.
 */
public class ScreenDriver {

    /**
     * The back stack, bottom first, top last. Entries leave it only through `follow`, a CLEAR_TOP
     * in `open`, or `close`.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The index in Robolectric's list of shown toasts of the first toast `screenText` has not yet
     * reported.
     */
    private int toastsSeen = 0;

    /**
     * Starts an activity as the launcher does.
     */
    public Activity launch(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // `open` creates and resumes the activity at once, and the settle then lets its start-up
        // work run. If a splash screen starts another screen and finishes, `current` returns that
        // later screen.
        open(intent);
        settle(300);
        return current();
    }

    /**
     * The activity on top, or null when every activity has finished.
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets ms milliseconds of app time pass: runs the main looper, lets background threads post to
     * it, and follows the activities the app starts and finishes.
     */
    public void settle(long ms) {
        // The deadline is in wall-clock time because background threads run in real time. The loop
        // body runs at least once, even for 0 ms.
        long end = System.currentTimeMillis() + ms;
        do {
            // Each pass moves the paused looper clock 50 ms but waits only about 20 ms of real
            // time, so app time runs ahead of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
            SystemClock.sleep(0);
            try {
                // The real sleep is what gives background threads the chance to finish and post to
                // the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops early, so the final idle is skipped.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Runs whatever was posted during the last sleep without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        // a process the app killed starts nothing more
        boolean changed = !ShadowProcess.wasKilled(android.os.Process.myPid());
        // Repeats until a pass changes nothing, since the lifecycle calls of one change can start
        // or finish further activities.
        while (changed) {
            changed = false;
            // Taking the recorded intent removes it from Robolectric's list, so each intent is
            // opened only once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                changed = true;
            }
            // Handles one finished activity per pass and breaks, because removing an entry shifts
            // the indices.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    // Only the top activity is resumed, so only it needs a pause. The ones below
                    // were already paused and stopped by `open`.
                    boolean top = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        if (top) {
                            c.pause();
                        }
                        c.stop().destroy();
                    }
                    if (top && !stack.isEmpty()) {
                        // The activity now on top returns as it would after back: restart, start,
                        // resume.
                        stack.get(stack.size() - 1).restart().start().resume().visible();
                    }
                    changed = true;
                    break;
                }
            }
            // Lets the lifecycle callbacks just run post their work before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // CLEAR_TOP: an open instance comes back to the top and gets the intent
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Searches from the top for the nearest instance. With stack A, B, C and a CLEAR_TOP
            // intent for A, C and then B are destroyed, and A gets the intent and is resumed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    ActivityController<? extends Activity> found = stack.get(i);
                    while (stack.size() - 1 > i) {
                        ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                        above.pause().stop().destroy();
                    }
                    found.newIntent(intent);
                    found.restart().start().resume().visible();
                    return;
                }
            }
        }
        // This is the platform order: the screen below is paused, the new one is created, started
        // and resumed by `setup`, and only then is the one below stopped. A screen below that is
        // already finishing is skipped, because `follow` will destroy it.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /**
     * Root views of the windows on screen, bottom first: the activity, then dialogs and popups.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object instance = wmg.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            // The platform's private list is copied before iterating, so windows that close during
            // the loop do not disturb it.
            for (View v : new ArrayList<>((List<View>) f.get(instance))) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) {
                    roots.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the windows of the activities under the top one are not on screen
        for (int i = 0; i < stack.size() - 1; i++) {
            // A covered activity's decor view stays attached, so it is removed here to keep its
            // views out of searches.
            roots.remove(stack.get(i).get().getWindow().getDecorView());
        }
        Activity top = current();
        // The top activity's decor view is always the bottom window, even when it is missing from
        // the platform list.
        if (top != null && !roots.contains(top.getWindow().getDecorView())) {
            roots.add(0, top.getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The view named by its id ("tv_price" or "@id/tv_price") or showing the text, searched from
     * the top window down; a trailing "#n" takes the n-th of the window's matches ("删除#2").
     */
    public View find(String key) {
        int nth = 1;
        // The greedy group takes everything up to the last "#digits", so "a#b#3" looks for "a#b"
        // and takes its third match.
        java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (numbered.matches()) {
            key = numbered.group(1);
            nth = Integer.parseInt(numbered.group(2));
        }
        List<View> roots = windows();
        // The count does not carry across windows: a window with fewer than n matches is skipped,
        // and the search moves to the window below.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> matches = find(roots.get(i), key);
            if (matches.size() >= nth) {
                return matches.get(nth - 1);
            }
        }
        return null;
    }

    /** The window's views with that id, else those showing that text. */
    private List<View> find(View root, String key) {
        // Id matches come before text matches, so "#n" counts the views with the id first. Text
        // has to equal the view's whole text.
        String idName = key.startsWith("@id/") ? key.substring(4) : key;
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<View> matches = new ArrayList<>();
        for (View v : all) {
            if (v.getId() != View.NO_ID && idName.equals(idName(v))) {
                matches.add(v);
            }
        }
        for (View v : all) {
            if (v instanceof TextView && key.contentEquals(((TextView) v).getText()) && !matches.contains(v)) {
                matches.add(v);
            }
        }
        return matches;
    }

    private static void collect(View v, List<View> out) {
        // An INVISIBLE or GONE view hides its whole subtree from `find`, `tap` and `screenText`.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static String idName(View v) {
        try {
            // Ids without a resource entry, such as generated ones, throw here, and such a view
            // then matches no id name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private View require(String key) {
        View v = find(key);
        if (v == null) {
            throw new IllegalArgumentException("no view " + key + " on screen");
        }
        return v;
    }

    public void tap(String key) {
        // Climbs to the nearest ancestor with a click listener. A Spinner stops the climb because
        // its click opens the drop-down. A row inside a list is chosen through the list instead.
        View v = require(key);
        View target = v;
        while (target != null && !target.hasOnClickListeners() && !(target instanceof Spinner) && target.getParent() instanceof View) {
            // A Spinner is itself an AdapterView whose child shows the selection, so it is
            // excluded from the row-choice path.
            if (target.getParent() instanceof AdapterView && !(target.getParent() instanceof Spinner)) {
                // a row of a list (an open drop-down's too) is chosen
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle(200);
                return;
            }
            target = (View) target.getParent();
        }
        (target != null && (target.hasOnClickListeners() || target instanceof Spinner) ? target : v).performClick();
        settle(200);
    }

    public void longPress(String key) {
        View v = require(key);
        View target = v;
        // Like `tap`, but climbs to the nearest long-clickable ancestor.
        while (target != null && !target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isLongClickable() ? target : v).performLongClick();
        settle(200);
    }

    public void type(String key, String text) {
        View v = require(key);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(key + " is not a text field");
        }
        // Focus moves first, so focus listeners see the field before text watchers fire on the new
        // text.
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(100);
    }

    /**
     * The back key: closes the top popup or dialog, otherwise goes to the top activity.
     */
    public void back() {
        List<View> roots = windows();
        Activity top = current();
        View root = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        // When the top window is the activity itself, or nothing is on screen, the activity
        // handles back. Otherwise the popup or dialog root gets a down and an up key event, like a
        // real key press.
        if (top != null && (root == null || root == top.getWindow().getDecorView())) {
            top.onBackPressed();
        } else if (root != null) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle(200);
    }

    /**
     * The texts on screen, one line per text view ("id: text"), top window last, and the toasts
     * shown since the last call.
     */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        Activity top = current();
        // Output starts with "== ScreenName", and each window above the bottom one is introduced
        // by "-- window n".
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        List<View> roots = windows();
        for (int w = 0; w < roots.size(); w++) {
            if (w > 0) {
                sb.append("-- window ").append(w).append('\n');
            }
            List<View> all = new ArrayList<>();
            collect(roots.get(w), all);
            for (View v : all) {
                if (!(v instanceof TextView)) {
                    continue;
                }
                TextView t = (TextView) v;
                CharSequence text = t.getText();
                boolean empty = text == null || text.length() == 0;
                if (empty && !(t instanceof EditText)) {
                    continue;
                }
                String id = v.getId() == View.NO_ID ? null : idName(v);
                sb.append(id == null ? "" : id + ": ");
                // Text fields are listed even when empty, in brackets, with their hint when empty,
                // for example "et_code: [] (code)".
                if (t instanceof EditText) {
                    sb.append('[').append(empty ? "" : text).append(']');
                    if (empty && t.getHint() != null) {
                        sb.append(" (").append(t.getHint()).append(')');
                    }
                } else {
                    sb.append(text);
                }
                sb.append('\n');
            }
        }
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            sb.append("toast: ").append(toastText(toasts.get(i))).append('\n');
        }
        // Moves the cursor, so each toast is reported by one call only.
        toastsSeen = toasts.size();
        return sb.toString();
    }

    private static String toastText(android.widget.Toast toast) {
        // Robolectric keeps the text only for the latest toast. For earlier toasts, and for toasts
        // with custom views, the texts of the toast's view are joined instead.
        if (toast == ShadowToast.getLatestToast() && ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder sb = new StringBuilder();
        if (toast.getView() != null) {
            List<View> all = new ArrayList<>();
            collect(toast.getView(), all);
            for (View v : all) {
                if (v instanceof TextView) {
                    sb.append(((TextView) v).getText());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Draws the windows on screen into a PNG file.
     */
    public File screenshot(File file) throws IOException {
        Activity top = current();
        if (top == null) {
            return null;
        }
        View decor = top.getWindow().getDecorView();
        // An unmeasured decor view has size 0, and a bitmap needs at least 1 by 1.
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int save = canvas.save();
            if (root != decor) {
                // Each window above the activity first dims everything drawn so far with 40 %
                // black (alpha 0x66).
                canvas.drawColor(0x66000000);
                int x = 0;
                int y = 0;
                if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                    int gravity = lp.gravity;
                    x = lp.x;
                    y = lp.y;
                    // Only centred gravity is worked out. An 800 px wide screen with a 400 px
                    // dialog gives x = lp.x + 200. Other gravities place the window at lp.x, lp.y.
                    if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                        x += (width - root.getWidth()) / 2;
                    }
                    if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                        y += (height - root.getHeight()) / 2;
                    }
                }
                canvas.translate(x, y);
            }
            root.draw(canvas);
            // Undoes the translation, so the next window starts again from the origin.
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Finishes every open activity.
     */
    public void close() {
        // Goes from the top down. Activities that are already destroyed are left alone.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // a screen that fails to close does not stop the others
                }
            }
        }
        // Empties the stack, so `current` returns null and the driver starts empty.
        stack.clear();
    }
}
