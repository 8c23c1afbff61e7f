package app.model;

/**
 * The page of information that an info flow shows.
 */
public final class InfoModel {
}
