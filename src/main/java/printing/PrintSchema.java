package printing;

import java.util.Collections;
import java.util.Map;

/**
 * What to print of an entity's fields, by their position: a field may be left out, printed as
 * "{..}", or printed in full; an entity field is printed with the nested schema of its id.
 */
public final class PrintSchema {
    /** Prints every field in full, null ones too. */
    public static final PrintSchema ALL = new PrintSchema(Collections.emptyMap());

    public final Map<Integer, Field> fields;

    public PrintSchema(Map<Integer, Field> fields) {
        this.fields = fields;
    }

    public Field field(int position) {
        Field field = fields.get(position);
        return field != null ? field : Field.FULL;
    }

    /**
     * How one field is printed.
     */
    public static final class Field {
        public static final Field FULL = new Field(false, false, true, Collections.emptyMap());

        public final boolean excluded;
        public final boolean collapsed;
        public final boolean printNull;
        public final Map<Integer, PrintSchema> nestedSchemas;

        public Field(boolean excluded, boolean collapsed, boolean printNull, Map<Integer, PrintSchema> nestedSchemas) {
            this.excluded = excluded;
            this.collapsed = collapsed;
            this.printNull = printNull;
            this.nestedSchemas = nestedSchemas;
        }

        public boolean isExcluded() {
            return excluded;
        }

        public boolean isCollapsed() {
            return collapsed;
        }

        public boolean printsNull() {
            return printNull;
        }

        /** The schema for an entity of the given id in this field; all of it when none is set. */
        public PrintSchema nested(int id) {
            PrintSchema schema = nestedSchemas.get(id);
            return schema != null ? schema : ALL;
        }
    }
}
