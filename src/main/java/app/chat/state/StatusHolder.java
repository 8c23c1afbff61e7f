/*
 * Holds ReceiptRecord objects by address, plus a subject that MultiAction feeds the live values
 * view after each update.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

public final class StatusHolder {

    public final HashMap records = new HashMap();

    public final PublishSubject recordsSubject = PublishSubject.create();
}
