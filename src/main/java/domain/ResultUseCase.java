package domain;

/**
 * A use case that gives a result.
 */
public interface ResultUseCase {
}
