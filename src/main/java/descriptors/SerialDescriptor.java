package descriptors;

/**
 * Describes how a type is serialized, under its serial name.
 */
public interface SerialDescriptor {
    String serialName();
}
