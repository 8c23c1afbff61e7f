/*
 * One window entry; delayFor shifts its timestamp and removes it only when evictable.
 */
package app.window;

public final class WindowEntry {
    public long timestamp;
    public long size;
    public boolean evictable;
}
