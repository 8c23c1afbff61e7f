package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A statement of the work database, compiled once and used again. Kind 2 deletes the system id of
 * one generation of a work spec, kind 3 those of all its generations.
 */
public final class SqlStatement extends SharedSQLiteStatement {
    public final int kind;

    public SqlStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 2:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 3:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                throw new IllegalStateException("No statement of kind " + kind);
        }
    }
}
