package D0;

import java.util.ArrayList;

/**
 * Stand-in for Compose UI's hit test result: the nodes hit (Compose is not linked here)
 */
public final class m_2 extends ArrayList<Object> {
}
