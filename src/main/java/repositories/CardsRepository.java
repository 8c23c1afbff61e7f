package repositories;

/**
 * The driver's saved cards that a top-up may be paid with.
 */
public interface CardsRepository {
}
