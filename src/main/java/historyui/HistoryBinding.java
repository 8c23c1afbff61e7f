package historyui;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.driver.R;

import list.ListSection;

import r8.ViewProperty;

/**
 * The views of the jobs history: the toolbar's icon, the title, the progress, the empty message
 * and the list of jobs.
 */
public final class HistoryBinding {
    public final ViewProperty toolbar;
    public final ViewProperty title;
    public final ViewProperty progress;
    public final ViewProperty emptyMessage;
    public final ListSection list;

    public HistoryBinding(View root) {
        this.toolbar = new ViewProperty(root.findViewById(R.id.jobs_history_toolbar));
        this.title = new ViewProperty(root.findViewById(R.id.jobs_history_title));
        this.progress = new ViewProperty(root.findViewById(R.id.jobs_history_progress));
        this.emptyMessage = new ViewProperty(root.findViewById(R.id.jobs_history_empty));
        this.list = new ListSection((ViewGroup) root.findViewById(R.id.jobs_history_list));
    }
}
