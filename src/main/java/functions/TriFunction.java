/*
 * Declares a function that combines three values into one result.
 */
package functions;

public interface TriFunction {

    Object combine(Object first, Object second, Object third);
}
