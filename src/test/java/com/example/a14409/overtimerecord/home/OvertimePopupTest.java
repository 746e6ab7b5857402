/*
 * Drives the home screen's overtime popup through HomeBase's helpers. One test saves a record with
 * a custom hourly rate over two existing records of today and then deletes it. The other checks
 * that the app-store prompt shows once per install and, once a market package is present, opens
 * that market's details page. Records are inserted straight into the database before start(), so
 * the screen opens on them.
 */
package com.example.a14409.overtimerecord.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.ui.view.GoStoreDialog;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.DBUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OvertimePopupTest extends HomeBase {

    /**
     * Inserts a record dated now, with whole hours only and the "WEEKEND" multiple; other fields
     * keep their defaults.
     */
    private void record(int hour) {
        Overtime o = new Overtime();
        o.date = new Date();
        o.hour = hour;
        o.multiple = "WEEKEND";
        DBUtils.insertOverTime(o);
    }

    @Test
    public void customRateSavedInPlaceOfTheDaysRecordsThenDeleted() {
        // Two records on the same day; the single record asserted after saving shows that the save
        // replaces them rather than adding a third.
        record(1);
        record(4);
        start();
        click(home, R.id.overtime_text_rel);
        View pop = dialog();
        assertTrue(shown(pop, R.id.image_remove));
        click(pop, R.id.choice_classes_spinner);
        assertEquals("晚班", rowText(dialog(), 3));
        row(dialog(), 3);
        assertEquals("晚班", text(pop, R.id.choice_classes_spinner));
        click(pop, R.id.leave_form_spinner);
        row(dialog(), 3);
        find(dialog(), EditText.class).setText("15.5");
        clickText(dialog(), "确定");
        assertEquals("15.50元/小时", text(pop, R.id.leave_form_spinner));
        // The amount checks the chosen hours: 15.50 × 2.5 = 38.75, so this row stands for 2.5
        // hours.
        row(pop, 5);
        assertEquals("¥38.75", text(pop, R.id.money));
        ((EditText) pop.findViewById(R.id.remake)).setText("赶工");
        click(pop, R.id.btn_save);
        List<Overtime> day = day(new Date());
        assertEquals(1, day.size());
        // The rate is stored as the integer 1550, hundredths of 15.50, and the custom rate
        // switches the multiple to OTHER.
        assertEquals("OTHER 1550 EVENING_SHIFT 赶工", day.get(0).multiple + " " + day.get(0).hourMoney + " " + day.get(0).classes + " " + day.get(0).remake);
        assertEquals("15.50元/小时", text(home, R.id.redouble));
        assertEquals("+38.75元", text(home, R.id.money));
        assertEquals(1550, SPStaticUtils.getInt("inputOverTime"));

        click(home, R.id.overtime_text_rel);
        click(dialog(), R.id.image_remove);
        // button1 is the positive button of the delete confirmation.
        click(dialog(), android.R.id.button1);
        assertEquals("删除成功", toast());
        assertTrue(day(new Date()).isEmpty());
        assertTrue(shown(home, R.id.yesterday_btn) && !shown(home, R.id.overtime_text_rel));
    }

    /**
     * Clicks the first view that findViewsWithText matches, then lets posted work run; throws
     * IndexOutOfBoundsException when nothing matches.
     */
    static void clickText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        out.get(0).performClick();
        idle();
    }

    @Test
    public void storePromptOncePerInstall() {
        start();
        click(home, R.id.yesterday_btn);
        click(dialog(), R.id.btn_save);
        assertTrue(latest() instanceof GoStoreDialog);
        click(dialog(), R.id.go_store_btn);
        assertFalse(latest().isShowing());
        assertEquals("未检测到应用市场", toast());
        // The second save goes without the prompt, so it is limited to one showing.
        click(home, R.id.overtime_text_rel);
        click(dialog(), R.id.btn_save);
        assertFalse(latest() instanceof GoStoreDialog);

        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        shadowOf(activity.getPackageManager()).installPackage(market);
        // With a market package installed, each prompt button is reached by calling goStore
        // directly, since the save path no longer shows the prompt.
        for (int id : new int[]{R.id.go_store_close_btn, R.id.go_store_no_see_btn, R.id.go_store_btn}) {
            AppMarketUtil.goStore();
            idle();
            click(dialog(), id);
            assertFalse(latest().isShowing());
        }
        // Only the next started intent is read; it must be the market-details link for this app,
        // addressed to the installed market package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName() + " com.huawei.appmarket", store.getDataString() + " " + store.getPackage());
    }
}
