package app.wallet.payments;

/**
 * Stand-in for Compose UI's producer of pointer changes (Compose is not linked here)
 */
public final class A_2 {
    public final S.m_2 b = new S.m_2();

    /** The event's changes, kept in b as the latest. */
    public id.e_2 v(id.o_2 event, x0.l_2 positions) {
        b.b();
        b.items.addAll(event.changes);
        S.m_2 changes = new S.m_2();
        changes.items.addAll(event.changes);
        return new id.e_2(changes);
    }
}
