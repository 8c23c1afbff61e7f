package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.codeinput.CodeInputWidget;
import app.identitycode.IdentityCodeView;
import app.widget.IconWidget;
import app.widget.StatusWidget;
import app.widget.TextWidget;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen where the driver types the code sent to confirm who they are: its title, icon and
 * subtitle, the code field, the state of the check and a hint.
 */
public class IdentityCodeActivity extends ActivityContext implements IdentityCodeView {
    public final Lazy<Object> titleText = LazyKt.lazy(() -> new TextWidget(this, R.id.identity_code_title));
    public final Lazy<Object> iconView = LazyKt.lazy(() -> new IconWidget(this, R.id.identity_code_icon));
    public final Lazy<Object> subtitleText = LazyKt.lazy(() -> new TextWidget(this, R.id.identity_code_subtitle));
    public final Lazy<Object> codeInput = LazyKt.lazy(() -> new CodeInputWidget(this, R.id.identity_code_input));
    public final Lazy<Object> statusView = LazyKt.lazy(() -> new StatusWidget(this, R.id.identity_code_status));
    public final Lazy<Object> hintText = LazyKt.lazy(() -> new TextWidget(this, R.id.identity_code_hint));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_code);
    }
}
