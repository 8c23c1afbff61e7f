package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.android.ActivityNavigator;
import app.data.action.ScreenTransition;
import app.domain.usecase.Router;
import app.drivernavigation.DriverRouter;
import app.driver.navigation.DriverActivityRouter;

/**
 * The router of the app: opens each screen as an activity from the activity on top (or, between
 * activities, from the app's context in a new task). The opened activity finds its page by the
 * PAGE_ID extra and plays the transition named by TRANSITION.
 */
public final class ScreenRouter implements Router, app.connector.Connector, lb.ActivityLauncher, DriverRouter, Uc.ActivityRouter, ActivityRouter, DriverActivityRouter, ActivityNavigator {
    public static final String PAGE_ID = "pageId";
    public static final String TRANSITION = "transition";

    public final Context context;
    /** The started activity on top, set and cleared by the activities; null between them. */
    public Activity activity;

    public ScreenRouter(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A null transition (a flow that sets none, as the start's state flows) leaves the system's own. */
    private Intent intent(Context from, Class<?> screen, int pageId, ScreenTransition transition) {
        Intent intent = new Intent(from, screen).putExtra(PAGE_ID, pageId);
        return transition == null ? intent : intent.putExtra(TRANSITION, transition.name());
    }

    @Override
    public void open(Class<?> screen, int pageId, ScreenTransition transition) {
        Activity top = activity;
        if (top != null) {
            top.startActivity(intent(top, screen, pageId, transition));
        } else {
            context.startActivity(intent(context, screen, pageId, transition).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void showActivity(Class<?> screen, int pageId, ScreenTransition transition) {
        open(screen, pageId, transition);
    }

    /** Without an activity on top there is no one to answer to, so the screen just opens. */
    @Override
    public void openForResult(Class<?> screen, int pageId, ScreenTransition transition) {
        Activity top = activity;
        if (top != null) {
            top.startActivityForResult(intent(top, screen, pageId, transition), pageId);
        } else {
            open(screen, pageId, transition);
        }
    }

    @Override
    public void startForResult(Class<?> screen, int requestCode, ScreenTransition transition) {
        openForResult(screen, requestCode, transition);
    }

    /** The activity on top, which shows the pages of the owner's steps; null between activities. */
    public Activity find(Object owner) {
        return activity;
    }
}
