package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import camera.ImageReader;

import capture.ZslControl;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sessions.SessionEvent;

@RunWith(RobolectricTestRunner.class)
public class ActionRouterAndroidTest {

    @Test
    public void zslKeepsTheNewestImagesAndSkipsFramesThatCannotBeRead() {
        ZslControl zsl = new ZslControl(2);
        ActionRouter router = new ActionRouter(zsl, 0);
        String[] frames = {"f1", "f2", "f3"};
        int[] next = {0};
        ImageReader reader = () -> next[0] < frames.length ? frames[next[0]++] : null;
        ImageReader broken = () -> {
            throw new IllegalStateException("closed");
        };

        router.onImageAvailable(reader);
        router.onImageAvailable(broken);
        router.onImageAvailable(reader);
        router.onImageAvailable(reader);
        router.onImageAvailable(reader);

        assertEquals(Arrays.asList("f2", "f3"), Arrays.asList(zsl.imageQueue.images.toArray()));
    }

    @Test
    public void aSessionEventIsEncodedAsUtf8Json() throws Exception {
        SessionEvent event = new SessionEvent("SESSION_START", "s-1", 5L);

        byte[] bytes = (byte[]) new ActionRouter(null, 14).apply(event);

        assertArrayEquals("{\"event_type\":\"SESSION_START\",\"session_id\":\"s-1\",\"timestamp_ms\":5}"
                .getBytes(StandardCharsets.UTF_8), bytes);
    }
}
