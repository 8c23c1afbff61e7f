package controls;

/**
 * A control that picks a source, such as a tariff source.
 */
public class SourceControl {
}
