package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.entity.DriverSettings;
import app.location.ItemRepository;
import app.system.ConnectivityProvider;

import commands.CustomCommand;
import commands.DocumentsCommand;

import components.ViewComponent;

import doccache.DocumentsCache;

import docmodel.DocumentItem;

import events.DocumentsEvent;
import events.DocumentsEventKind;

import forms.DocumentsFormCommand;

import id.AnimatedImageView;

import interactor.DocumentsInteractor;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sources.StoreSource;

import store.ItemStore;

import uievents.DocumentsScreenEvent;
import uievents.DocumentsScreenEventKind;

import uploads.DocumentsStore;

@RunWith(RobolectricTestRunner.class)
public class DocumentsPresenterTest {

    @Test
    public void savingUploadsTheFilePickedInEditMode() {
        Ring ring = new Ring();
        ring.session.settings = new DriverSettings();
        DocumentsCache cache = new DocumentsCache();
        DocumentItem license = new DocumentItem("license", new DocumentItem.Definition(true, true));
        license.file = "old.jpg";
        cache.entries.put("license", license);
        List<String> uploaded = new ArrayList<>();
        ring.graph.documentsStore = new DocumentsStore(cache, (item, file) -> Completable.fromAction(() -> uploaded.add(file)));
        ViewComponent view = new ViewComponent();
        view.session = ring.session;
        ring.graph.itemRepository = new ItemRepository(new StoreSource(view), new ItemStore(null), new ConnectivityProvider(null));
        ring.component(null);
        DocumentsPresenter presenter = (DocumentsPresenter) ring.open(17);
        presenter.view = new AnimatedImageView(null, ((DocumentsInteractor) presenter.interactor).items);
        presenter.onResume();
        DocumentsScreenEvent action = new DocumentsScreenEvent(DocumentsScreenEventKind.CUSTOM, new DocumentsEvent(DocumentsEventKind.ACTION, null));

        presenter.onCommand(action);
        presenter.onCommand(new DocumentsScreenEvent(DocumentsScreenEventKind.FILE_PICKED, new DocumentsScreenEvent.FilePick("license", "new.jpg")));
        presenter.onCommand(action);

        assertEquals(List.of("new.jpg"), uploaded);
        assertEquals("new.jpg", license.file);
        assertNull(license.pendingFile);
        Object[] commands = presenter.commands.getValues();
        CustomCommand last = (CustomCommand) ((DocumentsFormCommand) commands[commands.length - 1]).payload;
        assertEquals(DocumentsCommand.SHOW_PROGRESS, last.type);
        assertEquals(Boolean.FALSE, last.payload);
    }
}
