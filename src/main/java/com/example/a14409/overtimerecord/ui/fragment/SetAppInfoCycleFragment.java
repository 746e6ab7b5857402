/*
 * Lets the user pick an attendance cycle start from a wheel and passes the choice on through an
 * event bus. Selecting a wheel item copies its text into mMultiple. The next button saves the part
 * before 号 under the "checking" key and posts the class name, while back posts the name with
 * ":back". event must have supplied the bus before either button is tapped. The tip button opens a
 * popup that explains the cycle.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.text.HtmlCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.google.common.eventbus.EventBus;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;

import java.util.Arrays;

public class SetAppInfoCycleFragment extends Fragment implements IFragmentSetEvent {

    @BindView(R.id.appinfo_back)
    TextView mBack;
    @BindView(R.id.appinfo_multiple)
    TextView mMultiple;
    @BindView(R.id.appinfo_next)
    TextView mNext;
    @BindView(R.id.appinfo_cycle_wheel)
    WheelView mWheelView;

    Unbinder bind = null;

    private EventBus mBus;

    @Override
    public void event(EventBus bus) {
        this.mBus = bus;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout parameters are not applied
        // from a container.
        return inflater.inflate(R.layout.appinfo_cycle_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBus.post(SetAppInfoCycleFragment.class.getName() + ":back");
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an item "15号" the split gives "15", which is saved; text without 号 is saved
                // whole.
                String[] time = mMultiple.getText().toString().split("号");
                SaveShare.saveValue(getActivity(),"checking",time[0]);
                // The plain class name signals next, unlike the ":back" suffix used by the back
                // button.
                mBus.post(SetAppInfoCycleFragment.class.getName());
            }
        });

        mWheelView.setOffset(1);
        // Items come from Constents.checkingIn, and mMultiple shows whichever item was last
        // selected.
        mWheelView.setItems(Arrays.asList(Constents.checkingIn));
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mMultiple.setText(item);
            }
        });

        mWheelView.setBgLineColor("#C3C1CC");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is set in onViewCreated, which runs before this.
        bind.unbind();
    }

    @OnClick(R.id.tip)
    public void onClick(View view) {
        EasyPopup easyPopup=new EasyPopup(getContext());
        easyPopup.setContentView(R.layout.tip_pop);
        easyPopup.setFocusAndOutsideEnable(true);
        EasyPopup popup = easyPopup.createPopup();

        TextView tip_msg = (TextView) popup.getView(R.id.tip_msg);
        tip_msg.setText(HtmlCompat.fromHtml("考勤周期说明：<br/>例如：公司考勤为每月1号到每月31号，考勤周期选择1号-本月月底<br/><br/>" +
                "<font color='#DDDDDD'>考勤周期与发放薪水日期无关</font>",HtmlCompat.FROM_HTML_MODE_LEGACY));
        popup.showAtAnchorView(view,2,0,0,0);
    }
}
