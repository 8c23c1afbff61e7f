package json;

import app.callbacks.CallbackAdapter;
import descriptors.SerialDescriptor;

/**
 * The descriptor of a class that a generated serializer writes field by field.
 */
public final class GeneratedDescriptor implements SerialDescriptor {
    public final String serialName;
    public final String[] elementNames;
    public final SerialDescriptor[] childDescriptors;

    public GeneratedDescriptor(String serialName, String[] elementNames, SerialDescriptor[] childDescriptors) {
        this.serialName = serialName;
        this.elementNames = elementNames;
        this.childDescriptors = childDescriptors;
    }

    @Override
    public String serialName() {
        return serialName;
    }

    public SerialDescriptor elementDescriptor(int index) {
        return childDescriptors[index];
    }

    /**
     * The serial name, then each field as "name: serialName".
     */
    @Override
    public String toString() {
        return SerialDescriptor.describe(serialName, elementNames.length, new CallbackAdapter(this, 19));
    }
}
