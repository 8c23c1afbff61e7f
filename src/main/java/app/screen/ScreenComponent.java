package app.screen;

import app.wallet.WalletService;

import views.SyncHost;

/**
 * What a screen's suppliers read from: the setting that the screen shows and the driver's wallet.
 */
public final class ScreenComponent {

    private final SyncHost settings;
    private final WalletService walletService;

    public ScreenComponent(SyncHost settings, WalletService walletService) {
        this.settings = settings;
        this.walletService = walletService;
    }

    public SyncHost settings() {
        return settings;
    }

    public WalletService walletService() {
        return walletService;
    }
}
