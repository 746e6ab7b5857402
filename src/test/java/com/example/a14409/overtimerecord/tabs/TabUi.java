/*
 * Helpers for the tab tests: reset prepares the app state, main opens the main activity on a
 * chosen tab, and the rest run the main looper, find fragments and flatten or search view text.
 * Callers idle after each UI step so that posted work runs before they read the views.
 */
package com.example.a14409.overtimerecord.tabs;

import com.example.a14409.overtimerecord.AppState;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import am.widget.gradienttabstrip.GradientTabStrip;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the hourly-work and statistics tests. */
class TabUi {
    /** Starts from an agreed, fresh install whose store prompt was already shown. */
    static void reset() {
        AppState.reset();
        SPStaticUtils.put("privacy_agreed", true);
        SPStaticUtils.put("AppMarketUtil", true);
    }

    /**
     * Clicks through the strip, so asking for the tab already shown reports a click on the
     * selected tab instead of switching.
     */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GradientTabStrip) main.findViewById(R.id.gts_gts_tabs)).performClick(tab);
        idle();
        return main;
    }

    static void idle() {
        // Runs the tasks that are due on the main looper right away.
        shadowOf(getMainLooper()).idle();
    }

    /** Some work runs on utilcode's IO threads and reports back through the main looper. */
    static void await(BooleanSupplier done) {
        // Polls every 10 ms for up to 10 s, idling before each check so results posted back are
        // seen; a condition that is already true returns after one idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Returns the first match, subclasses included; throws when there is none.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and text fields are TextViews too, so their text is included, depth-first in
        // child order.
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    static View withText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws when no view's text contains the search string.
        return out.get(0);
    }
}
