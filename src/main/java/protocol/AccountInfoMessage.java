/*
 * Carries the driver's AccountInfo in a message whose kind is 173.
 */
package protocol;

import protocol.Message;

/**
 * The driver's account information.
 */
public final class AccountInfoMessage extends Message {
    public AccountInfo info;

    public AccountInfoMessage() {
        id = 173;
    }
}
