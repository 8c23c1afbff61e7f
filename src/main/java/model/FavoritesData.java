package model;

/**
 * The driver's favourite places, as their source publishes them.
 */
public final class FavoritesData {
}
