/*
 * Caches the Kotlin EnumEntries list of all ButtonStyle constants, built once at class load.
 */
package app.values;

import app.data.action.ButtonStyle;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ValueTables {

    public static final EnumEntries allValues = EnumEntriesKt.enumEntries(ButtonStyle.values());
}
