package app.values;

import app.data.action.ButtonStyle;
import app.entries.EnumEntriesList;
import app.enums.EnumEntriesFactory;

public abstract class ValueTables {

    /**
     * Built once from ButtonStyle.values(), which lists constants in declaration order.
     */
    public static final EnumEntriesList allValues = EnumEntriesFactory.entriesOf(ButtonStyle.values());
}
