/*
 * Binds an OvertimeFragment to the views of a layout and routes their clicks to it. The
 * constructor looks up each required view by resource id inside the given source view and stores
 * it in the fragment's field. Clickable views also get a debounced click listener that forwards
 * the click to the fragment's single onViewClicked handler, and they are kept in private fields
 * here. unbind later uses those fields to detach the listeners, and it also clears the fragment's
 * view fields; it may run only once. Construction is marked for the UI thread.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class OvertimeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, and setting it to
     * null is what lets a second unbind be detected.
     */
    private OvertimeFragment target;

    /**
     * Every lookup fails fast. ButterKnife's findRequiredView throws if the id is absent from
     * source, and castView throws if the view has another type; each error names the field or
     * method from the description string. So a layout edit that drops or retypes any of these ids
     * breaks binding here instead of leaving a null field to fail later.
     */
    @UiThread
    public OvertimeFragment_ViewBinding(OvertimeFragment target, View source) {
        this.target = target;

        // The local view is reused for each clickable view in turn. It is found once, cast for the
        // fragment field, saved in the matching private field for unbind, and then given its
        // listener.
        View view = Utils.findRequiredView(source, R.id.base_salary, "field 'baseSalary' and method 'onViewClicked'");
        target.baseSalary = Utils.castView(view, R.id.base_salary, "field 'baseSalary'", TextView.class);
        baseSalaryView = view;
        // The debouncing listener suppresses further clicks until its posted re-enable runs, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same method with the clicked view, so onViewClicked
                // must tell the sources apart by the view it receives, for example by its id.
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handling are found and type-checked in one call. They are not kept
        // here, because unbind only has to null the fragment's field.
        target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
        target.incomeMonth = Utils.findRequiredViewAsType(source, R.id.income_month, "field 'incomeMonth'", TextView.class);
        target.workHour = Utils.findRequiredViewAsType(source, R.id.work_hour, "field 'workHour'", TextView.class);
        target.imageX = Utils.findRequiredViewAsType(source, R.id.image_x, "field 'imageX'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.yesterday_btn, "field 'yesterdayBtn' and method 'onViewClicked'");
        target.yesterdayBtn = Utils.castView(view, R.id.yesterday_btn, "field 'yesterdayBtn'", Button.class);
        yesterdayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.redouble = Utils.findRequiredViewAsType(source, R.id.redouble, "field 'redouble'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onViewClicked'");
        target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", RelativeLayout.class);
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterday_leave, "field 'yesterday_leave' and method 'onViewClicked'");
        // Stored uncast, so the fragment's field accepts whatever View the layout declares under
        // this id.
        target.yesterday_leave = view;
        yesterdayLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mainView and survey are taken as plain Views with no type check and no listener.
        target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
        target.survey = Utils.findRequiredView(source, R.id.survey, "field 'survey'");
        target.textBg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'textBg'", TextView.class);
        target.theseTwoDays = Utils.findRequiredViewAsType(source, R.id.these_two_days, "field 'theseTwoDays'", TextView.class);
        target.leave_overtime_text = Utils.findRequiredViewAsType(source, R.id.leave_overtime_text, "field 'leave_overtime_text'", TextView.class);
        target.leave_redouble = Utils.findRequiredViewAsType(source, R.id.leave_redouble, "field 'leave_redouble'", TextView.class);
        target.leave_money = Utils.findRequiredViewAsType(source, R.id.leave_money, "field 'leave_money'", TextView.class);
        target.leave_hour = Utils.findRequiredViewAsType(source, R.id.leave_hour, "field 'leave_hour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.triangle_right, "field 'triangleRight' and method 'onViewClicked'");
        target.triangleRight = Utils.castView(view, R.id.triangle_right, "field 'triangleRight'", ImageView.class);
        triangleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.triangle_left_gray, "field 'triangleLeftGray' and method 'onViewClicked'");
        target.triangleLeftGray = Utils.castView(view, R.id.triangle_left_gray, "field 'triangleLeftGray'", ImageView.class);
        triangleLeftGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.checkingTime = Utils.findRequiredViewAsType(source, R.id.checking_time, "field 'checkingTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.overtime_text_rel, "field 'overtimeTextRel' and method 'onViewClicked'");
        target.overtimeTextRel = view;
        overtimeTextRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.leave_overtime, "field 'leave_overtime' and method 'onViewClicked'");
        target.leave_overtime = view;
        leaveOvertimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // btn_space is bound without a listener, so its clicks never reach onViewClicked.
        target.btn_space = Utils.findRequiredView(source, R.id.btn_space, "field 'btn_space'");
        // setting has no fragment field. The view is held only here, so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.setting,  "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weekly,  "method 'onViewClicked'");
        weeklyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.survey_close,  "method 'onViewClicked'");
        surveyCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.survey_btn,  "method 'onViewClicked'");
        surveyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation. It is meant to pair with the
     * constructor one-to-one.
     */
    @CallSuper
    @Override
    public void unbind() {
        OvertimeFragment target = this.target;
        // A second call lands here, because the first call set this.target to null before doing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so a repeated unbind is rejected even if the steps below
        // are partly done.
        this.target = null;

        // After this point, fragment code that reads these fields gets null, so it must not touch
        // them once unbinding has happened.
        target.baseSalary = null;
        target.income = null;
        target.incomeMonth = null;
        target.workHour = null;
        target.imageX = null;
        target.yesterdayBtn = null;
        target.redouble = null;
        target.money = null;
        target.hour = null;
        target.calendar = null;
        target.yesterday_leave = null;
        target.mainView = null;
        target.survey = null;
        target.textBg = null;
        target.theseTwoDays = null;
        target.leave_overtime_text = null;
        target.leave_redouble = null;
        target.leave_money = null;
        target.leave_hour = null;
        target.triangleRight = null;
        target.triangleLeftGray = null;
        target.checkingTime = null;
        target.overtimeTextRel = null;
        target.leave_overtime = null;
        target.btn_space = null;

        // The anonymous listeners captured the constructor's target parameter, not this.target.
        // Without removing them, a click on a still-live view would keep calling the fragment
        // after unbind. Each view is detached and then dropped from this binder.
        baseSalaryView.setOnClickListener(null);
        baseSalaryView = null;
        yesterdayBtnView.setOnClickListener(null);
        yesterdayBtnView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
        yesterdayLeaveView.setOnClickListener(null);
        yesterdayLeaveView = null;
        triangleRightView.setOnClickListener(null);
        triangleRightView = null;
        triangleLeftGrayView.setOnClickListener(null);
        triangleLeftGrayView = null;
        overtimeTextRelView.setOnClickListener(null);
        overtimeTextRelView = null;
        leaveOvertimeView.setOnClickListener(null);
        leaveOvertimeView = null;
        // These last four views have no fragment field, so this is the only place their listeners
        // are cleared.
        settingView.setOnClickListener(null);
        settingView = null;
        weeklyView.setOnClickListener(null);
        weeklyView = null;
        surveyCloseView.setOnClickListener(null);
        surveyCloseView = null;
        surveyBtnView.setOnClickListener(null);
        surveyBtnView = null;
    }

    /**
     * There are twelve click-wired views. Eight of them are also referenced by fragment fields;
     * setting, weekly, survey_close and survey_btn are held only here. unbind dereferences every
     * one without a null check, so each must have been assigned in the constructor.
     */
    private View baseSalaryView;
    private View yesterdayBtnView;
    private View calendarView;
    private View yesterdayLeaveView;
    private View triangleRightView;
    private View triangleLeftGrayView;
    private View overtimeTextRelView;
    private View leaveOvertimeView;
    private View settingView;
    private View weeklyView;
    private View surveyCloseView;
    private View surveyBtnView;
}
