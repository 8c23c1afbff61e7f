package S;

import java.util.ArrayList;

/**
 * Stand-in for Compose UI's object list: b clears it, l is its size, m gets by index (Compose is not linked here)
 */
public final class m_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public void b() {
        items.clear();
    }

    public int l() {
        return items.size();
    }

    public Object m(int index) {
        return items.get(index);
    }
}
