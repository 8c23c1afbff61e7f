/*
 * Runs the documents screen, which switches between a view mode and an edit mode in which changed
 * documents can be saved. initDependencies builds the DocumentsInteractor from the parent
 * component's documents store and the item repository, and the other methods reach the store
 * through that interactor. View events arrive in onCommand, which leaves edit mode, closes, saves,
 * asks for approval or enters edit mode; unhandled kinds go to the base presenter. setEditMode
 * keeps the field, the store's items and the view in step, and updateUserAction recomputes after
 * each change whether the user action is offered.
 */
package app.presenter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import java.util.ArrayList;
import java.util.Collection;

import app.entity.PayoutReviewStatus;

import app.data.action.DeferredAction;
import app.data.action.OneShotAction;
import app.di.AppComponent;
import app.driver.ResultMapper;
import documents.views.DocumentsScreen;
import app.cache.CachedStore;
import commands.CustomCommand;
import commands.DocumentsCommand;
import app.location.ItemRepository;
import doccache.DocumentsCache;
import docmodel.DocumentItem;
import documents.DocumentsBasePresenter;
import documents.views.DocumentsScreenBinding;
import events.DocumentsEvent;
import events.DocumentsEventKind;
import forms.DocumentsCommandKey;
import interactor.DocumentsInteractor;
import ub.ScreenContext;
import screen.ScreenEvent;
import screen.ScreenParams;
import strings.Strings;
import ui.ScreenController;
import uievents.DocumentsScreenEvent;
import uievents.DocumentsScreenEventKind;
import uploads.DocumentsStore;
import uploads.UploadFunction;
import util.Checks;

public final class DocumentsPresenter extends DocumentsBasePresenter {
    public boolean editMode;
    public PayoutReviewStatus approvalStatus;

    public DocumentsPresenter(ScreenContext context) {
        super(context);
    }

    @Override
    public final void initDependencies() {
        AppComponent component = this.host().component;
        Checks.notNull(((CachedStore) component.holder).userRepository());
        DocumentsStore store = (DocumentsStore) ((AppComponent) component.parent).documentsStoreProvider.get();
        Checks.notNull(store);
        ItemRepository items = (ItemRepository) component.itemRepositoryProvider.get();
        interactor = new DocumentsInteractor(store, items);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the current mode so the view gets the edit mode commands again after a
        // resume; with editMode false this also resets every item's pending changes.
        this.setEditMode(this.editMode);
        subscriptions.addAll(new Disposable[] {
                this.host().readySubject.subscribe(
                        new DispatchConsumer(this, 3)
                )
        });
    }

    @Override
    public final void onCommand(ScreenEvent event) {
        ScreenEvent screenEvent = (DocumentsScreenEvent) event;
        int ordinal = ((DocumentsScreenEventKind) screenEvent.kind).ordinal();
        // Ordinal 0 leaves edit mode if it is active and closes the screen otherwise. Ordinal 8
        // goes to the base presenter and then refreshes the user action. Ordinal 12 carries a
        // DocumentsEvent, and every other kind goes to the base presenter.
        if (ordinal != 0) {
            if (ordinal != 8) {
                if (ordinal != 12) {
                    super.onCommand(screenEvent);
                } else {
                    ScreenEvent documentsEvent = (DocumentsEvent) screenEvent.payload;
                    int documentsOrdinal = ((DocumentsEventKind) documentsEvent.kind).ordinal();
                    // Inner ordinal 0 is the main action: in edit mode it saves when canSave(true)
                    // allows and does nothing otherwise. Outside edit mode it asks for approval
                    // when the status is APPROVED, and enters edit mode in any other case. Inner
                    // ordinal 1 enters edit mode only for a true payload.
                    if (documentsOrdinal != 0) {
                        if (documentsOrdinal == 1 && (Boolean) documentsEvent.payload) {
                            this.setEditMode(true);
                        }
                    } else if (this.editMode) {
                        if (((DocumentsInteractor) this.interactor).canSave(true)) {
                            this.postCustomEvent(DocumentsCommand.SHOW_PROGRESS, Boolean.TRUE);
                            DocumentsStore store = ((DocumentsInteractor) this.interactor).store;
                            // Each store item that passes ResultMapper(4) is uploaded through
                            // UploadFunction(store, 1). CompletableDoFinally runs
                            // OneShotAction(this, 29) once the uploads complete, fail or are
                            // disposed, and an error is only printed.
                            Observable items = Observable.fromIterable(store.items());
                            ObservableFilter filter = new ObservableFilter<>(items, new ResultMapper(4));
                            ObservableFlatMapCompletableCompletable completable =
                                    new ObservableFlatMapCompletableCompletable<>(filter, new UploadFunction(store, 1), false);
                            subscriptions.addAll(new Disposable[] {
                                new CompletableDoFinally(completable, new OneShotAction(this, 29)).subscribe(
                                        () -> { }, Throwable::printStackTrace)
                            });
                        }
                    } else if (this.approvalStatus == PayoutReviewStatus.APPROVED) {
                        this.postCustomEvent(DocumentsCommand.NOTIFY_APPROVAL_REQUIRED, null);
                    } else {
                        this.setEditMode(true);
                    }
                }
            } else {
                super.onCommand(screenEvent);
                this.updateUserAction();
            }
        } else if (this.editMode) {
            this.setEditMode(false);
        } else {
            this.close();
        }
    }

    @Override
    public final boolean isDocumentEnabled(String key) {
        // Expects the key to be present in the store's cache; the result is the enabled flag of
        // that document's definition.
        return ((DocumentItem) ((DocumentsInteractor) this.interactor).store.cache.entries.get(key))
                .definition.enabled;
    }

    @Override
    public final void onDocumentsLoaded(Collection documents) {
        this.send(DocumentsCommandKey.SHOW_DOCUMENTS, documents);
        this.updateUserAction();
    }

    public final void postCustomEvent(DocumentsCommand command, Object payload) {
        this.send(DocumentsCommandKey.CUSTOM, new CustomCommand(command, payload));
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            // Leaving edit mode discards the pending changes of every document.
            DocumentsStore store = ((DocumentsInteractor) this.interactor).store;
            for (DocumentItem item : (ArrayList<DocumentItem>) store.items()) {
                item.pendingFile = null;
                item.changed = false;
                item.uploading = false;
                DocumentsCache cache = store.cache;
                // Each reset item also has DeferredAction(2, cache, item) run at once on
                // subscribe, and its disposable is kept in the store's disposables.
                Disposable disposable = Completable.fromAction(new DeferredAction(2, cache, item)).subscribe();
                store.disposables.add(disposable);
            }
        }
        // The mode reaches the view in three ways: the edit mode command, the same value as a
        // custom command, and the back button shown as a cross while editing.
        this.send(DocumentsCommandKey.SET_EDIT_MODE, editMode);
        this.postCustomEvent(DocumentsCommand.SET_EDIT_MODE, editMode);
        this.send(DocumentsCommandKey.SHOW_BACK_AS_CROSS, editMode);
        this.updateUserAction();
    }

    public final void updateUserAction() {
        // The action is offered outside edit mode and, inside it, only when canSave(true) holds;
        // editing with nothing savable sends false.
        this.postCustomEvent(
            DocumentsCommand.SHOW_USER_ACTION,
            !this.editMode || ((DocumentsInteractor) this.interactor).canSave(true)
        );
    }

    @Override
    public final ScreenController createScreen(ScreenParams params) {
        ScreenController screen = new DocumentsScreen(params, 1);
        Strings strings = screen.screenParams.strings();
        DocumentsScreenBinding binding = (DocumentsScreenBinding) screen.binding;
        binding.backButton.bind(screen.icons.get("ARROW_LEFT"));
        binding.titleView.bind(strings.documentsTitle());
        binding.subtitleView.bind(strings.documentsSubtitle());
        binding.actionView.setActive(false);
        return screen;
    }
}
