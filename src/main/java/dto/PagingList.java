package dto;

/**
 * One page of a list of places.
 */
public interface PagingList {
}
