package app.screens;

import app.balancescreen.BalanceScreenBuilder;
import app.presentation.BroadcastRegistry;
import app.screen.ScreenController;
import ui.ScreenParams;

import registry.FilterReceiver;
import registry.IntentFilterHolder;
import registry.Receiver;
import registry.RegistryContext;

/**
 * Builds a screen's view in its params' container; kind picks it: 1 the balance screen, 12 the exit
 * screen (its back button, two texts and two filters with their handlers).
 */
public final class ScreenBuilder extends ScreenController {
    public final int kind;

    public ScreenBuilder(ScreenParams params, int kind) {
        super(params);
        this.kind = kind;
        switch (kind) {
            case 1:
                view = new BalanceScreenBuilder(params);
                break;
            case 12: {
                BroadcastRegistry registry = new BroadcastRegistry(new RegistryContext());
                registry.networkReceiver = new FilterReceiver();
                registry.locationReceiver = new IntentFilterHolder();
                registry.connectivityFilter = new Receiver();
                registry.appFilter = new Receiver();
                view = registry;
                break;
            }
            default:
                throw new IllegalArgumentException("No screen of kind " + kind);
        }
    }
}
