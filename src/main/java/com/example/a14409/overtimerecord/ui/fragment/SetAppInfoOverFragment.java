/*
 * Overtime step of the setup flow, with back and next buttons. Each button posts a String on the
 * EventBus given through event. Next posts the class name, and back posts the class name plus
 * ":back", so subscribers can tell the two apart. Views are bound in onViewCreated and released in
 * onDestroyView.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.google.common.eventbus.EventBus;

public class SetAppInfoOverFragment extends Fragment implements IFragmentSetEvent {
    @BindView(R.id.appinfo_back)
    View mBack;
    @BindView(R.id.appinfo_next)
    View mNext;
    private EventBus mBus;

    Unbinder bind = null;

    @Override
    public void event(EventBus bus) {
        mBus=bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appinfo_over_fragment , null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        // Neither handler checks mBus, so event must have been called before the view can be
        // clicked.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBus.post(SetAppInfoOverFragment.class.getName()+":back");
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBus.post(SetAppInfoOverFragment.class.getName());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
