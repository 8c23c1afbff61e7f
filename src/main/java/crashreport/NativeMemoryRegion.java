package crashreport;

/**
 * A binary image mapped in the crashed process; uuid is null when unknown.
 */
public final class NativeMemoryRegion {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public NativeMemoryRegion(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
