package com.example.a14409.overtimerecord.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the content view, binds it, then runs the four steps in order: loadViewLayout, bindViews,
 * processLogic, setListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        ButterKnife.bind(this);
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract int getContentId();

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();
}
