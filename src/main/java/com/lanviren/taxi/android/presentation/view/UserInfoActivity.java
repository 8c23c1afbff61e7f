package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.inputgroup.InputGroup;
import app.userinfo.UserInfoView;
import app.widget.InputWidget;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen where the driver fills in their own details: the name, a group of three fields, the
 * email and the phone.
 */
public class UserInfoActivity extends ActivityContext implements UserInfoView {
    public final Lazy<Object> nameInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_name));
    public final Lazy<Object> inputGroup = LazyKt.lazy(() -> new InputGroup(this, R.id.user_info_first, R.id.user_info_second, R.id.user_info_third));
    public final Lazy<Object> emailInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_email));
    public final Lazy<Object> phoneInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_phone));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }
}
