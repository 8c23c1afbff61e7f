/*
 * Fragment that, on each start, starts its lifecycle helper's updates and binds every chat entry
 * already pending or active in the core component's conversation state. It then subscribes to that
 * state's updated and inserted subjects, so entries arriving later are handled as well. Stopping
 * stops the helper, and the subscription is held by the inherited disposer.
 */
package app.presenter;

import B8.SyncTask;
import V2.ViewModel;
import app.domain.usecase.PayoutStream;
import app.chat.state.ConversationState;
import app.core2.CoreComponent;
import entries.ChatEntry;

import io.reactivex.rxjava3.core.Observable;

import java.util.Iterator;
import java.util.List;

import ga.BaseFragment;
import ub.ScreenContext;

public final class ConfigurationFragment extends BaseFragment {

    public ViewModel viewModel;

    public final PayoutStream lifecycleHelper = new PayoutStream(this);

    public ConfigurationFragment(ScreenContext screenContext, List list) {
        super(screenContext, list);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.lifecycleHelper.stop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.lifecycleHelper.subscribeUpdates();

        Iterable values = ((CoreComponent) viewModel.delegate).state.pendingByKey.values();
        Iterable values2 = ((CoreComponent) viewModel.delegate).state.activeByKey.values();
        // Pending entries are bound before active ones, and both sets are read from the same state
        // object that is used again below.
        Iterator it = values.iterator();
        while (it.hasNext()) {
            bindEntry((ChatEntry) it.next());
        }
        Iterator it2 = values2.iterator();
        while (it2.hasNext()) {
            bindEntry((ChatEntry) it2.next());
        }
        ConversationState state = ((CoreComponent) viewModel.delegate).state;
        this.disposer.add(Observable.merge(state.updatedSubject, state.insertedSubject).subscribe(new SyncTask(this, 28)));
    }
}
