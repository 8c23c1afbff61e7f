package dto;

/**
 * The summary of a place's details.
 */
public interface PlaceSummary {
}
