/*
 * Supplies one fresh value per get() call, chosen by the fixed kind. Most kinds give dialog-result
 * events with a type and an optional payload; a few give non-event values. Callers pick a kind
 * once in the constructor, and every later get() yields a new object of the same shape, except
 * kind 17, which returns the shared empty Observable.
 */
package app.dialogs;

import app.account.AccountEvent;
import app.account.AccountEventType;
import app.account.ProfileEvent;
import app.account.ProfileEventType;
import app.codes.CodeType;
import app.events.ConfirmEvent;
import app.events.ConfirmEventType;
import app.events.ImageEditEvent;
import app.events.ImageEditEventType;
import app.events.ImageSaveEvent;
import app.events.ImageSaveEventType;
import app.events.LeaveEvent;
import app.events.LeaveEventType;
import app.progress.ProgressEvent;
import app.state.EmptyState;
import app.viewevents.ScreenEvent;
import app.viewevents.ScreenEventType;
import app.viewevents.ViewEvent;
import app.viewevents.ViewEventType;

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Supplier;

public final class DialogSupplier implements Supplier {

    /**
     * Selects the switch branch in get(); any value outside 0 to 28, including negatives, falls
     * through to the default.
     */
    public final int kind;

    public DialogSupplier(int case_n) {
        kind = case_n;
    }

    @Override
    public final Object get() {
        // Most branches build a new object per call, so callers never share results; kinds 3, 4, 5
        // and 7 all yield separate but equal-looking account exit events.
        switch (kind) {
            case 0:
                return new ConfirmEvent(ConfirmEventType.CONFIRM_SUCCESS, null);
            case 1:
                return new ScreenEvent(ScreenEventType.EXIT, null);
            case 2:
                return new AccountEvent(AccountEventType.CALL_WARNING_ACCEPTED, null);
            case 3:
                return new AccountEvent(AccountEventType.EXIT, null);
            case 4:
                return new AccountEvent(AccountEventType.EXIT, null);
            case 5:
                return new AccountEvent(AccountEventType.EXIT, null);
            case 6:
                return new AccountEvent(AccountEventType.AGREE_TO_MERGE, null);
            case 7:
                return new AccountEvent(AccountEventType.EXIT, null);
            case 8:
                return new ProfileEvent(ProfileEventType.SAVE, null);
            case 9:
                return new ProfileEvent(ProfileEventType.GOTO_APP_SETTINGS, null);
            case 10:
                // Kinds 10 and 12 share an event type and differ only in payload, camera versus
                // gallery; the same pairing recurs for kinds 18 and 22, and for 26 and 27.
                return new ProfileEvent(ProfileEventType.OBTAIN_IMAGE, ProgressEvent.CAMERA);
            case 11:
                return new ProfileEvent(ProfileEventType.LOGOUT_CONFIRMED, null);
            case 12:
                return new ProfileEvent(ProfileEventType.OBTAIN_IMAGE, ProgressEvent.GALLERY);
            case 13:
                return new ProfileEvent(ProfileEventType.DELETE_CURRENT_AVATAR, null);
            case 14:
                return new LeaveEvent(LeaveEventType.EXIT, null);
            case 15:
                // Kind 15 returns a new, empty, mutable set rather than an event.
                return new HashSet();
            case 16:
                return new ViewEvent(ViewEventType.CLOSE_DIALOG, null);
            case 17:
                // Kind 17 returns the RxJava singleton empty Observable, which completes without
                // emitting anything.
                return ObservableEmpty.INSTANCE;
            case 18:
                return new ImageEditEvent(ImageEditEventType.OBTAIN_IMAGE, ProgressEvent.GALLERY);
            case 19:
                return new ImageEditEvent(ImageEditEventType.DELETE_IMAGE, null);
            case 20:
                return new ImageEditEvent(ImageEditEventType.CONFIRM, null);
            case 21:
                return new ImageEditEvent(ImageEditEventType.GOTO_APP_SETTINGS, null);
            case 22:
                return new ImageEditEvent(ImageEditEventType.OBTAIN_IMAGE, ProgressEvent.CAMERA);
            case 23:
                // Kind 23 indexes every CodeType constant by its key; if two constants share a
                // key, the later one in declaration order replaces the earlier.
                HashMap directory = new HashMap();

                for (CodeType enum_item : CodeType.values()) {
                    directory.put(enum_item.key, enum_item);
                }
                return directory;
            case 24:
                return new ImageSaveEvent(ImageSaveEventType.SAVE, null);
            case 25:
                return new ImageSaveEvent(ImageSaveEventType.GOTO_APP_SETTINGS, null);
            case 26:
                return new ImageSaveEvent(ImageSaveEventType.OBTAIN_IMAGE, ProgressEvent.CAMERA);
            case 27:
                return new ImageSaveEvent(ImageSaveEventType.OBTAIN_IMAGE, ProgressEvent.GALLERY);
            case 28:
                return new ImageSaveEvent(ImageSaveEventType.DELETE_IMAGE, null);
            // The default returns a new EmptyState, for example for kind 29 or -1.
            default:
                return new EmptyState();
        }

    }

}
