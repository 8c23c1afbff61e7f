/*
 * Tests ActionWebViewClient in two modes, each tied to the activity that hosts the web view. In
 * mode 1, on the integration page, it turns tel links into a dial intent and hands other URLs to
 * the activity's listener, claiming both. In mode 0, on the card secure page, it claims a URL only
 * when the activity's handler returns true. Mode 0 also shows a progress view while a page loads.
 */
package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActionWebViewClientTest {

    /**
     * Builds a minimal main-frame GET request that carries only a URL, which is enough to call the
     * request-based override.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void integrationPageDialsTelLinksAndPassesOtherUrls() {
        CustomIntegrationActivity activity = Robolectric.buildActivity(CustomIntegrationActivity.class).setup().get();
        List<String> urls = new ArrayList<>();
        activity.urlListener = urls::add;
        ActionWebViewClient client = new ActionWebViewClient(activity, 1);

        // A tel link is consumed and starts an ACTION_DIAL intent with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("tel:123")));
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123", dial.getData().toString());

        // This call uses the string overload, and the URL goes to the listener without starting
        // any activity.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/done"));
        assertEquals(List.of("https://example.org/done"), urls);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void securePageAsksItsHandlerAndShowsProgressWhileLoading() {
        Card3DSecureActivity activity = Robolectric.buildActivity(Card3DSecureActivity.class).setup().get();
        ActionWebViewClient client = new ActionWebViewClient(activity, 0);

        // With no handler assigned yet, the URL is not claimed, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("https://bank.example/ok")));
        activity.urlHandler = url -> url.endsWith("/ok");
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://bank.example/ok")));
        // A handler that answers null counts as not claimed, just like false.
        activity.urlHandler = url -> null;
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("https://bank.example/ok")));

        // The progress view is visible between page start and page finish.
        client.onPageStarted(activity.webView, "https://bank.example", null);
        assertEquals(View.VISIBLE, activity.progress.getVisibility());
        client.onPageFinished(activity.webView, "https://bank.example");
        assertEquals(View.GONE, activity.progress.getVisibility());
    }
}
