package descriptors;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kotlin.jvm.functions.Function1;

/**
 * Describes how a type is serialized, under its serial name.
 */
public interface SerialDescriptor {
    String serialName();

    /**
     * The serial name, then each element as the given function prints it, e.g. "Point(x: int, y: int)".
     */
    static String describe(String serialName, int elementCount, Function1<Object, Object> element) {
        return IntStream.range(0, elementCount)
                .mapToObj(i -> (String) element.invoke(i))
                .collect(Collectors.joining(", ", serialName + "(", ")"));
    }
}
