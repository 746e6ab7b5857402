/*
 * Salary-entry step of the setup flow. The user types a monthly salary and a number of work days,
 * and one text watcher on both fields recomputes an hourly rate into appinfo_hour_money after
 * every edit. The next button rejects a zero salary with a toast. Otherwise it saves salary,
 * hourly rate and days through SalaryUtils and posts the class name on the EventBus. The numbers
 * move between the fields as strings that obNumber has normalized.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.google.common.eventbus.EventBus;
import com.xuexiang.xui.widget.toast.XToast;

import java.math.BigDecimal;

public class SetAppInfoMoneyFragment extends Fragment implements IFragmentSetEvent {
    @BindView(R.id.appinfo_next)
    View mNext;
    @BindView(R.id.appinfo_money)
    EditText mMoney;
    @BindView(R.id.appinfo_days)
    EditText appinfo_days;
    @BindView(R.id.appinfo_hour_money)
    TextView appinfo_hour_money;

    private EventBus mBus;
    //默认单位时间的费用
    BigDecimal  baseHour = BigDecimal.ONE;

    Unbinder bind = null;

    /**
     * Both buttons step the day count by one, minus stopping at 0. The field is read through
     * obNumber, so an empty field counts as 0. intValue drops any fraction, so 2.5 plus 1 shows 3.
     */
    @OnClick({R.id.appinfo_days_jian, R.id.appinfo_days_jia})
    public void onClick(View view) {
        if (view.getId() == R.id.appinfo_days_jian) {
            // setText fires the shared watcher, so the hourly rate is recomputed after each step.
            appinfo_days.setText(""+ComputeNumber.add(obNumber(appinfo_days),"-1").max(BigDecimal.ZERO).intValue());
        } else if (view.getId() == R.id.appinfo_days_jia) {
            appinfo_days.setText(""+ComputeNumber.add(obNumber(appinfo_days),"1").intValue());
        }
    }

    @Override
    public void event(EventBus bus) {
        mBus=bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appinfo_money_fragment , null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        mNext.setOnClickListener(v -> {
            // With no bus set, the click is ignored and nothing is saved.
            if(mBus != null){
                //校验信息
                if(ComputeNumber.add(obNumber(mMoney)).compareTo(BigDecimal.ZERO)==0){
                    XToast.info(v.getContext(),"请输入正确的月工资").show();
                }else{
                    SalaryUtils.setSalary(obNumber(mMoney));
                    // The hourly rate is read back from the TextView, so it is whatever
                    // setHourMoney last wrote there.
                    SalaryUtils.setHourSalary(obNumber(appinfo_hour_money));
                    SalaryUtils.setWorkDay(obNumber(appinfo_days));
                    mBus.post(SetAppInfoMoneyFragment.class.getName());
                }
            }
        });
        // One watcher serves both EditTexts, and only afterTextChanged acts.
        TextWatcher changeMoney=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setHourMoney();
            }
        };
        mMoney.addTextChangedListener(changeMoney);
        appinfo_days.addTextChangedListener(changeMoney);
    }


    private void setHourMoney() {
        String money = obNumber(mMoney);
        String days = obNumber(appinfo_days);
        // Dividing by a zero day count would make BigDecimal.divide throw ArithmeticException.
        if(ComputeNumber.add(days).compareTo(BigDecimal.ZERO)!=0) { //去除0的可能
            // Two roundings to two places, HALF_DOWN: 5000 over 22 days gives 227.27, and dividing
            // by 8 hours gives 28.41.
            baseHour = ComputeNumber.add(money).divide(ComputeNumber.add(days), 2, BigDecimal.ROUND_HALF_DOWN).divide(ComputeNumber.add("8"), 2, BigDecimal.ROUND_HALF_DOWN);
            // A very small salary can round to 0.00, and the rate is then shown as 1.
            if(baseHour.compareTo(BigDecimal.ZERO)==0){
                baseHour=BigDecimal.ONE;
            }
        }else{
            baseHour=BigDecimal.ONE;
        }
        appinfo_hour_money.setText(baseHour.toString());
    }


    @NonNull
    private String obNumber(TextView edit) {
        String s = edit.getText().toString();
        if(s.contains(".")){
            if(s.contains("-")){
                s=""+new BigDecimal(s+"0").doubleValue();
            }else{
                s=""+new BigDecimal("0"+s+"0").doubleValue();
            }
        }else{
            if (TextUtils.isEmpty(s)){
                s="0";
            }
        }
        return s;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
