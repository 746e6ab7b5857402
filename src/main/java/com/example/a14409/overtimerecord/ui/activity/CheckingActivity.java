/*
 * Lets the user pick an attendance-cycle entry from Constents.checkingIn on a wheel and saves the
 * part before "号" under the "checking" key through SaveShare. On open, the stored value plus "号-"
 * is matched against the entries to preselect one. Each wheel change is mirrored into the
 * checkingIn text view, and confirming reads that text back, so the label is the only link between
 * wheel and save.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.SaveShare;

import java.util.Arrays;

public class CheckingActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.checking_in)
    TextView checkingIn;
    @BindView(R.id.checking_wheel_view)
    WheelView checkingWheelView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.determine)
    TextView determine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_checking;
    }

    @Override
    protected void loadViewLayout() {
        headTitle.setText("考勤周期");
        checkingWheelView.setOffset(1);
        checkingWheelView.setItems(Arrays.asList(Constents.checkingIn));
        checkingWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The listener can fire when checkingIn is not bound yet or no longer bound, so
                // the guard keeps setText off a null view.
                if (checkingIn != null) {
                    checkingIn.setText(item);
                }

            }
        });
        // A stored "5" gives the prefix "5号-". The loop runs from the last entry down to the
        // first, so if several entries share the prefix, the lowest index is applied last and
        // stays selected.
        String checkHeadr = SaveShare.getValue(this, "checking") + "号-";
        for (int ind = Constents.checkingIn.length - 1; ind >= 0; ind--) {
            if (Constents.checkingIn[ind].startsWith(checkHeadr)) {
                checkingIn.setText(Constents.checkingIn[ind]);
                checkingWheelView.setSeletion(ind);
            }
        }
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.cancel, R.id.determine, R.id.finish_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_head:
                finish();
                break;
            // Cancel and the header arrow both close without writing, leaving the stored value as
            // it was.
            case R.id.cancel:
                finish();
                break;
            case R.id.determine:
                // A label such as "5号-4号" splits into "5", "-4" and "", and only "5" is saved. A
                // label with no "号" is saved whole.
                String[] parts = checkingIn.getText().toString().split("号");
                SaveShare.saveValue(this, "checking", parts[0]);
                finish();
                break;
        }

    }
}
