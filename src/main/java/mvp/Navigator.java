package mvp;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The pages of the driver's session, the one started last on top: the page that the driver sees.
 * A page may navigate on only while it is started and on top.
 */
public final class Navigator {
    public final Deque<BasePresenter> pages = new ArrayDeque<>();

    public void onStarted(BasePresenter page) {
        pages.remove(page);
        pages.push(page);
    }

    public void onStopped(BasePresenter page) {
        pages.remove(page);
    }

    public boolean isStarted(BasePresenter page) {
        return page.started;
    }

    /**
     * The page on top (a part of a page, such as the main page's side menu, stands for its page);
     * the given page while no page is started.
     */
    public BasePresenter currentPage(BasePresenter page) {
        BasePresenter top = pages.peek();
        return top != null ? top.ownerPage() : page;
    }

    public boolean canNavigate(BasePresenter page) {
        return page.started && currentPage(page) == page;
    }
}
