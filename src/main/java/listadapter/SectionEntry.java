package listadapter;

/**
 * A section tab of a list that is updated by difference.
 */
public abstract class SectionEntry {

    public abstract boolean sameContentAs(SectionEntry entry);

    public abstract boolean sameItemAs(SectionEntry entry);
}
