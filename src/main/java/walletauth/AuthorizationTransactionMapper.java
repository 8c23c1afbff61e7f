package walletauth;

import logging.Logger;

/**
 * Makes the history's rows of the money held for orders; what it finds wrong goes to errorReporter.
 */
public final class AuthorizationTransactionMapper {
    public final Logger errorReporter = Logger.forClass(AuthorizationTransactionMapper.class);
}
