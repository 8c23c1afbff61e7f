/*
 * Holds token holders that MultiAction code 0 removes when their key id matches an address.
 */
package app.chat.state;

import java.util.HashMap;

public final class TokenMap {

    public final HashMap entries = new HashMap();
}
