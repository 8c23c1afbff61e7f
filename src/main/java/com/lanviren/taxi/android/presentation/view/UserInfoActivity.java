package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.inputgroup.InputGroup;
import app.userinfo.UserInfoView;
import app.widget.InputWidget;
import app.wiring.ScreenHost;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.LabelItemBase;
import items.OnTheWayButtonBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import source.Source;

import userinfo.UserInfoFields;

/**
 * The screen where the driver fills in their own details: the name, a group of three fields, the
 * email and the phone, a second group of three for the emergency phone, and the screen's content,
 * photo, dialog, save, delete and logout parts.
 */
public class UserInfoActivity extends ActivityContext implements UserInfoView, ScreenHost {
    public final Lazy<Object> nameInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_name));
    public final Lazy<Object> inputGroup = LazyKt.lazy(() -> new InputGroup(this, R.id.user_info_first, R.id.user_info_second, R.id.user_info_third));
    public final Lazy<Object> emailInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_email));
    public final Lazy<Object> phoneInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_phone));
    public final Lazy<Object> infoFields = LazyKt.lazy(() -> new UserInfoFields(this, R.id.user_info_emergency_first, R.id.user_info_emergency_second, R.id.user_info_emergency_third));
    public final Lazy<Object> onTheWayButton = LazyKt.lazy(() -> new OnTheWayButtonBase(this, R.id.user_info_dialog));
    public final Lazy<Object> firstText = LazyKt.lazy(() -> new TextItemBase(this, R.id.user_info_delete));
    public final Lazy<Object> secondText = LazyKt.lazy(() -> new TextItemBase(this, R.id.user_info_logout));
    public final Lazy<Object> itemView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.user_info_content));
    public final Lazy<Object> label = LazyKt.lazy(() -> new LabelItemBase(this, R.id.user_info_photo));
    public final Lazy<Object> thirdText = LazyKt.lazy(() -> new TextItemBase(this, R.id.user_info_save));
    /**
     * Where the screen takes its data from; its presenter hands it over.
     */
    public Source source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public Source getSource() {
        return source;
    }
}
