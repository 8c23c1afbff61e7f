/*
 * Callbacks for a view that is dismissed or receives a result.
 */
package app.data.action;

public interface ResultView {
    void onDismiss();

    void onResult(Object obj);
}
