/*
 * Shows the hunting page layout and binds its WebView field through ButterKnife; the binding made
 * in onCreateView is released in onDestroyView, so the field is only usable between those two
 * calls.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;

public class HuntingFragment extends Fragment {
    @BindView(R.id.hunting_webview)
    WebView huntingWebview;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hunting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound WebView field; a later view rebuild creates a fresh Unbinder in
        // onCreateView.
        unbinder.unbind();
    }
}
