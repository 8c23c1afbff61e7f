package query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fields of a form made from a map: a nested map's keys are written parent[key] and a list's
 * entries parent[index].
 */
public final class QueryPairs {

    private QueryPairs() {
    }

    /** One field of a form. */
    public static final class Pair {
        public final String key;
        public final String value;

        public Pair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static List<Pair> fromMap(Map<String, ?> map) {
        List<Pair> pairs = new ArrayList<>();
        flatten(null, map, pairs);
        return pairs;
    }

    /** The fields that have a value, their keys put under the prefix when there is one. */
    public static List<Pair> compact(String prefix, List<Pair> pairs) {
        List<Pair> kept = new ArrayList<>();
        for (Pair pair : pairs) {
            if (pair.value != null && !pair.value.isEmpty()) {
                kept.add(prefix == null ? pair : new Pair(prefix + "[" + pair.key + "]", pair.value));
            }
        }
        return kept;
    }

    private static void flatten(String key, Object value, List<Pair> pairs) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String name = String.valueOf(entry.getKey());
                flatten(key == null ? name : key + "[" + name + "]", entry.getValue(), pairs);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                flatten(key + "[" + i + "]", list.get(i), pairs);
            }
        } else {
            pairs.add(new Pair(key, value == null ? null : value.toString()));
        }
    }
}
