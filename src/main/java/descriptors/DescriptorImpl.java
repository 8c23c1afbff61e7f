package descriptors;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.callbacks.CallbackAdapter;

/**
 * A descriptor built from its elements' names and descriptors.
 */
public final class DescriptorImpl implements SerialDescriptor {
    public final String serialName;
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;

    public DescriptorImpl(String serialName, String[] elementNames, SerialDescriptor[] elementDescriptors) {
        this.serialName = serialName;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }

    @Override
    public String serialName() {
        return serialName;
    }

    /**
     * The serial name, then each element as "name: serialName", e.g. "Point(x: int, y: int)".
     */
    @Override
    public String toString() {
        CallbackAdapter element = new CallbackAdapter(this, 16);
        return IntStream.range(0, elementNames.length)
                .mapToObj(i -> (String) element.invoke(i))
                .collect(Collectors.joining(", ", serialName + "(", ")"));
    }
}
