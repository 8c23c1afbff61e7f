package rows;

/**
 * What the header row of a list's section shows.
 */
public interface SectionHeader {
}
