package app.host;

import android.app.Activity;

import app.bridge.AuthStatusStep;
import app.bridge.ProfileSetupStep;
import app.core.AppContext;
import app.data.action.ScreenTransition;
import app.graph.AppGraph;
import app.navigation.Navigator;
import app.navigation.ScreenRouter;
import app.service.ConfigService;
import app.steps.FlowStep;
import app.steps.StepSequence;

import logging.Logger;

/**
 * Runs the app's start-up steps and gives them the services they use. The app's start sets the
 * graph, context, navigator, screens and the steps, and puts the steps in stepSequence in the
 * order that they run.
 */
public class StepHost {
    public final ConfigService configService;
    public int lastRequestCode;
    public final Logger log = Logger.forClass(StepHost.class);
    public final StepSequence stepSequence = new StepSequence();
    public AppGraph graph;
    public AppContext appContext;
    /** Opens the steps' pages (an app.android.ActivityNavigator). */
    public Navigator navigator;
    public ScreenRouter screens;
    /** The transition of the next page that a step opens. */
    public ScreenTransition transition = ScreenTransition.DEFAULT_SYSTEM;
    /** While true, the driver's account is being moved over and the sign-in pages keep the system transition. */
    public boolean migrating;

    public FlowStep introStep;
    public FlowStep welcomeStep;
    public FlowStep permissionsStep;
    public FlowStep profileStep;
    public ProfileSetupStep profileDetailsStep;
    public FlowStep profileExtrasStep;
    public AuthStatusStep authStatusStep;
    public FlowStep tutorialStep;
    public FlowStep finalStep;
    public FlowStep homeStep;
    public FlowStep ordersStep;
    public FlowStep accountStep;
    public FlowStep paymentStep;
    public FlowStep historyStep;
    public FlowStep notificationsStep;

    public StepHost(ConfigService configService) {
        this.configService = configService;
    }

    public ConfigService configService() {
        return configService;
    }

    /**
     * A request code not given before, for a page that a step starts for result.
     */
    public int nextRequestCode() {
        return ++lastRequestCode;
    }

    /** Leaves the app: every screen of its task is finished. */
    public void exit() {
        Activity top = screens.activity;
        if (top != null) {
            top.finishAffinity();
        }
    }
}
