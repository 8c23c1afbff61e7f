/*
 * Ends the loading state of a TripCostPresenter: kind 0 and every other kind call
 * setLoading(false) on the owner, so the kind does not change the effect.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Action;

public final class HideLoadingAction implements Action {
    public final int kind;
    public final TripCostPresenter owner;

    public HideLoadingAction(TripCostPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.owner.setLoading(false);
                return;
            }
            default: {
                this.owner.setLoading(false);
                return;
            }
        }
    }
}
