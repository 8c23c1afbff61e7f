package model;

import protocol.Message;

/**
 * A message about the driver's account, telling its mode.
 */
public final class AccountMessage extends Message {
    public AccountMode mode;
}
