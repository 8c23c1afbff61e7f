/*
 * Maps any one value to another; the interface fixes no types.
 */
package mappers;

public interface Mapper {

    Object apply(Object value);
}
