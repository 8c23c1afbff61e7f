package node;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Makes the map of the depth that each node had when it was added, which a sorted node set keeps
 * to check itself.
 */
public final class DepthMapFactory implements Function0<Map<TreeNode, Integer>> {
    public static final DepthMapFactory instance = new DepthMapFactory();

    @Override
    public Map<TreeNode, Integer> invoke() {
        return new HashMap<>();
    }
}
