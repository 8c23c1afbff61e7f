package tasks;

import android.view.View;

import snackbar.Banner;

/**
 * Reveals a bar once its view has been laid out, and tells its holder that it is shown.
 */
public final class BannerTask implements Runnable {
    public final Banner banner;
    public final int kind;

    public BannerTask(Banner banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void run() {
        banner.view.setVisibility(View.VISIBLE);
        if (banner.managerCallback != null) {
            banner.managerCallback.shown();
        }
    }
}
