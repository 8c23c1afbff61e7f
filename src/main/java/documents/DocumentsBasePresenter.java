package documents;

import app.di.AppComponent;
import app.presenter.BaseScreenPresenter;

import docmodel.DocumentItem;

import forms.DocumentsCommandKey;
import forms.DocumentsFormCommand;

import interactor.DocumentsInteractor;

import java.util.Collection;

import screen.ScreenEvent;

import ub.ScreenContext;

import uievents.DocumentsScreenEvent;
import uievents.DocumentsScreenEventKind;

/**
 * The base of the documents forms: its interactor (set by initDependencies) holds the documents;
 * each time the form resumes they are shown, and the form's common events (opening a document,
 * picking a file for it) are handled here.
 */
public abstract class DocumentsBasePresenter extends BaseScreenPresenter {
    public Object interactor;
    /** The form's view once bound. */
    public Object view;

    protected DocumentsBasePresenter(ScreenContext context) {
        super(context);
        this.screenFactory = (type, value) -> new DocumentsFormCommand((DocumentsCommandKey) type, value);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        initDependencies();
    }

    public abstract void initDependencies();

    public abstract boolean isDocumentEnabled(String key);

    public abstract void onDocumentsLoaded(Collection documents);

    @Override
    public void onResume() {
        super.onResume();
        onDocumentsLoaded(((DocumentsInteractor) interactor).store.items());
    }

    /**
     * An enabled document that the driver opens is shown; a file picked for it becomes its
     * pending file. The form's other events change nothing here.
     */
    @Override
    public void onCommand(ScreenEvent event) {
        DocumentsScreenEventKind kind = (DocumentsScreenEventKind) event.kind;
        if (kind == DocumentsScreenEventKind.OPEN_DOCUMENT) {
            String key = (String) event.payload;
            if (isDocumentEnabled(key)) {
                send(DocumentsCommandKey.OPEN_DOCUMENT, key);
            }
        } else if (kind == DocumentsScreenEventKind.FILE_PICKED) {
            DocumentsScreenEvent.FilePick pick = (DocumentsScreenEvent.FilePick) event.payload;
            if (isDocumentEnabled(pick.key)) {
                DocumentItem item = (DocumentItem) ((DocumentsInteractor) interactor).store.cache.entries.get(pick.key);
                item.pendingFile = pick.file;
                item.changed = true;
                onDocumentsLoaded(((DocumentsInteractor) interactor).store.items());
            }
        }
    }
}
