package descriptors;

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
     * The serial name, then each element as "name: serialName".
     */
    @Override
    public String toString() {
        return SerialDescriptor.describe(serialName, elementNames.length, new CallbackAdapter(this, 16));
    }
}
