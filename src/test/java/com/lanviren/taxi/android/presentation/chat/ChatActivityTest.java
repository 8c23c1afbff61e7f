/*
 * Opens a trip's chat from the main screen and sends a message, then checks that the server got it
 * for the trip's address. A customer's answer is then published from the server, and the test
 * checks that it shows as the second row of the chat list.
 */
package com.lanviren.taxi.android.presentation.chat;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.TripPagesTest;

import model.ChatPayload;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void theTripsChatSendsTheDriversMessageAndShowsTheCustomers() throws Exception {
        // The trip is stored under its address so the main screen shows it with its chat button.
        SessionEvent order = TripPagesTest.trip("trip-2");
        Start.server.trips.put(order.info.address, order);
        Start.launch().findViewById(R.id.orderTaxometryChatButton).performClick();
        ChatActivity chat = (ChatActivity) Screens.next();

        ((TextView) chat.findViewById(R.id.chat_message_field)).setText("On my way");
        chat.findViewById(R.id.chat_send).performClick();
        // The test waits for the server to receive the message, which is addressed to the trip's
        // address.
        Screens.until(() -> !Start.server.chats.isEmpty());
        assertEquals("On my way", Start.server.chats.get(0).text);
        assertEquals(order.info.address, Start.server.chats.get(0).chat);

        ChatPayload answer = new ChatPayload();
        answer.chat = order.info.address;
        answer.text = "I am at the gate";
        // The answer is published to the same chat address as the driver's message.
        Start.server.publish(answer);
        RecyclerView messages = chat.findViewById(R.id.chat_messages);
        Screens.until(() -> messages.getAdapter().getItemCount() >= 2);
        // The list is laid out by hand so that its rows exist as child views; the text is in the
        // first child of the second row.
        messages.layout(0, 0, 480, 800);
        assertEquals("I am at the gate", ((TextView) ((ViewGroup) messages.getChildAt(1)).getChildAt(0)).getText().toString());
    }
}
