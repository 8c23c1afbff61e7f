package id;

/**
 * Stand-in for Compose UI's internal pointer event: b holds its changes (Compose is not linked here)
 */
public final class e_2 {
    public final S.m_2 b;

    public e_2(S.m_2 b) {
        this.b = b;
    }
}
