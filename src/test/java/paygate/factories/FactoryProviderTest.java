package paygate.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chat.ChatEntryKey;
import com.google.firebase.inject.Provider;
import components.ViewComponent;
import dana.DanaEntry;
import fallback.FallbackFactory;
import messages.PayGateRequest;
import payload.PayloadSpec;
import payload.ResultPayload;
import sources.FavoritesSource;
import storage.StoredEntry;

@RunWith(RobolectricTestRunner.class)
public class FactoryProviderTest {

    @Test
    public void aPayloadKindBuildsTheHandlerThatStoresTheMessage() {
        PayloadSpec spec = new PayloadSpec(ResultPayload.class);
        PayGateRequestHandler handler = (PayGateRequestHandler) new FactoryProvider(() -> spec, 15).get();
        PayGateRequest request = new PayGateRequest();
        request.id = "m-1";
        request.payload = "{}";

        StoredEntry entry = handler.apply(request);
        assertTrue(entry instanceof DanaEntry);
        assertEquals("m-1", ((ChatEntryKey) entry.key).id);
    }

    @Test
    public void eachCallAsksTheProviderOnceForAFreshProduct() {
        ViewComponent component = new ViewComponent();
        AtomicInteger asked = new AtomicInteger();
        Provider provider = () -> {
            asked.incrementAndGet();
            return component;
        };
        FactoryProvider favorites = new FactoryProvider(provider, 16);

        FavoritesSource first = (FavoritesSource) favorites.get();
        FavoritesSource second = (FavoritesSource) favorites.get();
        assertSame(component, first.component);
        assertNotSame(first, second);
        assertEquals(2, asked.get());
        assertSame(component, ((FallbackFactory) new FactoryProvider(provider, -1).get()).component);
    }

    @Test
    public void aDependencyOfTheWrongTypeFailsOnGet() {
        FactoryProvider provider = new FactoryProvider(() -> new PayloadSpec(ResultPayload.class), 20);
        assertThrows(ClassCastException.class, provider::get);
    }
}
