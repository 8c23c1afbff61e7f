/*
 * Shows numbers to call for help: onCreate sets the layout and hands openPage a handler that
 * passes each presenter command to show, which acts only on SHOW_PHONES.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseDialogActivity;

import com.lanviren.taxi.driver.R;

import java.util.List;

import mvp.BasePresenter;

import wallet.topup.CardFlow;

/**
 * The emergency screen: the driver's way to call for help, one of the SOS phones that its
 * presenter offers, a button each.
 */
public class EmergencyActivity extends BaseDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        openPage(command -> show((BasePresenter.Command) command));
    }

    public void show(BasePresenter.Command command) {
        if (command.type == CardFlow.EmergencyCommand.SHOW_PHONES) {
            List<?> phones = (List<?>) command.payload;
            int[] buttons = {R.id.emergency_first, R.id.emergency_second};
            for (int i = 0; i < buttons.length; i++) {
                // The payload needs at least two phones; only the first two, in order, fill the
                // two buttons.
                String phone = (String) phones.get(i);
                TextView button = findViewById(buttons[i]);
                button.setText(phone);
                // Each click calls the number captured in its own pass, through the page as a
                // CardFlow.
                button.setOnClickListener(clicked -> ((CardFlow) page).call(phone));
            }
        }
    }
}
