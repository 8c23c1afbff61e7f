package sources;

/**
 * The source of the map's data.
 */
public class MapSource {
}
