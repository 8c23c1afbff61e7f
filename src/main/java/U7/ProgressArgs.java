package U7;

/**
 * What a presenter hands to a progress screen along with its work. The screens take it as it is.
 */
public final class ProgressArgs {
}
