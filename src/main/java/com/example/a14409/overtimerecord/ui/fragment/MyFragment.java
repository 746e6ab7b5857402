/*
 * Builds the personal tab: the layout is inflated bare, then onViewCreated wires four click
 * targets and adds a LoginFragment child to the my_login_fragment container only when none is
 * there yet. The login row looks that child up at click time instead of keeping a reference, so it
 * works with whichever instance the child manager holds after a rebuild. onResume refreshes the
 * status text from the static User.USER, so a login finished while another screen was on top shows
 * on return.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branolio.login.ui.LoginFragment;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.ui.view.GroupDialog;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.jalbedor.baselibrary.bean.User;

/**
 * The 我的 tab: WeChat login through a hosted LoginFragment, settings, the user group and rating.
 */
public class MyFragment extends Fragment {
    /**
     * Assigned in onViewCreated; onResume reads it, and in the fragment lifecycle that comes after
     * view creation.
     */
    TextView my_login_state;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.configTitle(view);
        my_login_state = view.findViewById(R.id.my_login_state);
        // The child keeps its WeChat registration; after a view rebuild the same child is reused.
        if (getChildFragmentManager().findFragmentById(R.id.my_login_fragment) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.my_login_fragment, new LoginFragment()).commit();
        }
        view.findViewById(R.id.my_login).setOnClickListener(v -> {
            // Looked up on each click; if the child is not yet attached the lookup gives null and
            // the tap does nothing.
            LoginFragment login = (LoginFragment) getChildFragmentManager().findFragmentById(R.id.my_login_fragment);
            if (login != null) login.wxLogin();
        });
        view.findViewById(R.id.my_setting).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        view.findViewById(R.id.my_group).setOnClickListener(v -> new GroupDialog(getActivity()).show());
        view.findViewById(R.id.my_praise).setOnClickListener(v -> AppMarketUtil.goStore());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已登录 means logged in and 未登录 means not logged in; the text is set again on every resume.
        my_login_state.setText(User.USER != null ? "已登录" : "未登录");
    }
}
