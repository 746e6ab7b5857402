/*
 * First screen of the app-info setup flow: it shows one start button, and a click posts this
 * fragment's class name on the EventBus passed in through event, so subscribers can tell which
 * screen finished. ButterKnife binds the views in onViewCreated and releases them in
 * onDestroyView.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.google.common.eventbus.EventBus;

public class SetAppInfoFragment extends Fragment implements IFragmentSetEvent {
    @BindView(R.id.appinfo_start)
    View mSub;
    /**
     * Set only through event; until then, clicks do nothing.
     */
    private EventBus mBus;

    Unbinder bind = null;

    @Override
    public void event(EventBus bus) {
        mBus=bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appinfo_fragment , null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        mSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBus != null) {
                    Log.i("=============",mBus + "  " + SetAppInfoFragment.class.getName());
                    // The event is the fully qualified class name as a plain String, so
                    // subscribers receive a String event.
                    mBus.post(SetAppInfoFragment.class.getName());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mSub through the binding made in onViewCreated.
        bind.unbind();
    }
}
