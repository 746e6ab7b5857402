/*
 * Keeps each multiple field and its money field consistent through a pair of text watchers tied by
 * baseHour, the saved hourly salary. onViewCreated binds the views, installs the watchers, reads
 * the rate and then fills the multiples from SalaryUtils, which fires the watchers to fill the
 * money fields. The next button writes all six values back through SalaryUtils and posts the class
 * name on the injected EventBus; the back button posts the name with a ":back" suffix, and neither
 * does anything before event() has supplied the bus.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.google.common.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * Setup step for the three overtime multiples and their hourly money, kept in step through the
 * hourly salary that the step before saved.
 */
public class SetAppinfoMultipleFragment extends Fragment implements IFragmentSetEvent {
    @BindView(R.id.appinfo_sunday_multiple)
    EditText mSundayMultiple;
    @BindView(R.id.appinfo_sunday_money)
    EditText mSundayMoney;
    @BindView(R.id.appinfo_weekend_multiple)
    EditText mWeekendMultiple;
    @BindView(R.id.appinfo_weekend_money)
    EditText mWeekendMoney;
    @BindView(R.id.appinfo_festival_multiple)
    EditText mFestivalMultiple;
    @BindView(R.id.appinfo_festival_money)
    EditText mFestivalMoney;
    @BindView(R.id.appinfo_next)
    View mNext;

    /**
     * Set by the host through IFragmentSetEvent.event; null until then, which turns both buttons
     * into no-ops.
     */
    private EventBus mBus;
    /**
     * Factor and divisor for both watchers; upHourMoney replaces a zero rate with one, so the
     * divisions never divide by zero.
     */
    BigDecimal baseHour = BigDecimal.ONE;

    Unbinder bind = null;

    @Override
    public void event(EventBus bus) {
        mBus = bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout attributes are not applied by a
        // container.
        return inflater.inflate(R.layout.appinfo_multiple_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        // The watchers must be in place before the setText calls below, which rely on them to fill
        // the money fields.
        autoChangeEditText(mSundayMultiple, mSundayMoney);
        autoChangeEditText(mWeekendMultiple, mWeekendMoney);
        autoChangeEditText(mFestivalMultiple, mFestivalMoney);
        // baseHour is read before the multiples are loaded, so the money computed by the watchers
        // uses the saved rate rather than the initial one.
        upHourMoney();
        mSundayMultiple.setText(SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMultipleKey()).toString());
        mWeekendMultiple.setText(SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMultipleKey()).toString());
        mFestivalMultiple.setText(SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMultipleKey()).toString());
        mNext.setOnClickListener(v -> {
            if (mBus != null) {
                SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), obNumber(mSundayMoney));
                SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMoneyKey(), obNumber(mWeekendMoney));
                SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMoneyKey(), obNumber(mFestivalMoney));
                SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMultipleKey(), obNumber(mSundayMultiple));
                SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMultipleKey(), obNumber(mWeekendMultiple));
                SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMultipleKey(), obNumber(mFestivalMultiple));
                // The six values are saved before the post, so whatever handles the event can
                // already read them.
                mBus.post(SetAppinfoMultipleFragment.class.getName());
            }
        });
    }

    /**
     * The pager builds this page while the salary page is still shown, so the rate is read again
     * each time the page comes into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mSundayMultiple is null until the views are bound, and the pager may call this before
        // onViewCreated.
        if (isVisibleToUser && mSundayMultiple != null) {
            upHourMoney();
        }
    }

    /**
     * Re-setting each multiple fires its watcher, so the money follows the new rate.
     */
    private void upHourMoney() {
        // A zero rate falls back to 1, which makes each money value equal to its multiple.
        baseHour = SalaryUtils.getHourSalary();
        if (baseHour.compareTo(BigDecimal.ZERO) == 0) {
            baseHour = BigDecimal.ONE;
        }
        mSundayMultiple.setText(mSundayMultiple.getText().toString());
        mWeekendMultiple.setText(mWeekendMultiple.getText().toString());
        mFestivalMultiple.setText(mFestivalMultiple.getText().toString());
    }

    @OnClick(R.id.appinfo_back)
    public void onClick(View view) {
        if (mBus != null) {
            mBus.post(SetAppinfoMultipleFragment.class.getName() + ":back");
        }
    }

    private void autoChangeEditText(final EditText multile, final EditText money) {
        multile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The isEquals check ends the back-and-forth: with baseHour 20 and multiple 1.5,
                // money becomes 30.00, then the money watcher finds 30.00 / 20 = 1.50 equal to
                // 1.50 and sets nothing more.
                if (!isEquals(multile, money)) {
                    money.setText(new BigDecimal(obNumber(multile)).multiply(baseHour).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        });
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEquals(multile, money)) {
                    // Typing money rewrites the multiple at two places: money 25 at rate 20 gives
                    // 1.25, and the multiple watcher then finds 25.0 / 20 = 1.25 matching and
                    // stops.
                    multile.setText(new BigDecimal(obNumber(money)).divide(baseHour, 2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        });
    }

    /**
     * Same rule as SalaryActivity: money / rate and the multiple, both at two decimals.
     */
    private boolean isEquals(EditText multile, EditText money) {
        // Compares in multiple units, so a money value whose quotient rounds to the shown multiple
        // counts as consistent: rate 3 and money 10 give 3.33, which matches a multiple of 3.33
        // and leaves the money at 10.
        return new BigDecimal(obNumber(money)).divide(baseHour, 2, BigDecimal.ROUND_HALF_UP)
                .compareTo(new BigDecimal(obNumber(multile)).setScale(2, BigDecimal.ROUND_HALF_UP)) == 0;
    }

    /**
     * Empty gives "0", "12" gives "12.0", ".5" gives "0.50" and "5." gives "5.00".
     */
    @NonNull
    private String obNumber(EditText edit) {
        String s = edit.getText().toString();
        if (s.contains(".")) {
            // Padding with 0 on both sides lets a leading or trailing point parse, and setScale
            // then trims the extra digit.
            return new BigDecimal("0" + s + "0").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return TextUtils.isEmpty(s) ? "0" : s + ".0";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is assigned in onViewCreated, so this relies on that call having run for the
        // current view.
        bind.unbind();
    }
}
