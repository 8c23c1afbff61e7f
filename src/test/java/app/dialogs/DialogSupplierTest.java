package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.account.ProfileEvent;
import app.account.ProfileEventType;
import app.flow.FlowEvent;
import app.progress.ProgressEvent;
import app.state.EmptyState;
import app.viewevents.ScreenEvent;
import app.viewevents.ScreenEventType;

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import org.junit.Test;

public class DialogSupplierTest {

    @Test
    public void okButtonOfAnErrorDialogLeavesTheScreen() {
        FlowEvent event = (FlowEvent) new DialogSupplier(1).get();
        assertTrue(event instanceof ScreenEvent);
        assertEquals(ScreenEventType.EXIT, event.type);
        assertNull(event.payload);
    }

    @Test
    public void imageOptionsCarryTheirSource() {
        ProfileEvent camera = (ProfileEvent) new DialogSupplier(10).get();
        ProfileEvent gallery = (ProfileEvent) new DialogSupplier(12).get();
        assertEquals(ProfileEventType.OBTAIN_IMAGE, camera.type);
        assertEquals(ProgressEvent.CAMERA, camera.payload);
        assertEquals(ProfileEventType.OBTAIN_IMAGE, gallery.type);
        assertEquals(ProgressEvent.GALLERY, gallery.payload);
    }

    @Test
    public void onlyTheEmptyObservableIsShared() {
        DialogSupplier sets = new DialogSupplier(15);
        assertNotSame(sets.get(), sets.get());
        assertSame(ObservableEmpty.INSTANCE, new DialogSupplier(17).get());
    }

    @Test
    public void unmappedKindsGiveAnEmptyState() {
        assertTrue(new DialogSupplier(29).get() instanceof EmptyState);
        assertTrue(new DialogSupplier(-1).get() instanceof EmptyState);
    }
}
