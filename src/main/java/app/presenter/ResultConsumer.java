/*
 * Consumer that feeds results back into SendMessageScreen, with the variant choosing the path.
 * Variant 0 copies the fare configuration's currency into the screen and emits it. Any other
 * variant reads the OperationResult of a send.
 */
package app.presenter;

import model.WalletBalance;

import io.reactivex.rxjava3.functions.Consumer;

import Sc.SendMessageCommandType;
import se.OperationResult;

public final class ResultConsumer implements Consumer {

    public final int variant;
    public final SendMessageScreen screen;

    public ResultConsumer(SendMessageScreen sendMessageScreen, int i) {
        this.variant = i;
        this.screen = sendMessageScreen;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                this.screen.currency = ((app.config.FareConfig) this.screen.component().fareConfig).currency;
                this.screen.emit(SendMessageCommandType.SET_CURRENCY, this.screen.currency);
                break;
            default:
                OperationResult result = (OperationResult) obj;
                // On SUCCESS the sent flag makes updateSendEnabled disable sending, and the status
                // pairs the recipient with the amount and currency. Any other result is shown as
                // an error and leaves sent false.
                if (result == OperationResult.SUCCESS) {
                    this.screen.sent = true;
                    this.screen.updateSendEnabled();
                    WalletBalance balance = new WalletBalance(this.screen.amount, this.screen.currency);
                    this.screen.emit(SendMessageCommandType.SHOW_SUCCESS_STATUS, new K9.Pair(this.screen.recipient, balance));
                    break;
                } else {
                    this.screen.emit(SendMessageCommandType.SHOW_ERROR_STATUS, result);
                    break;
                }
        }
    }
}
