/*
 * Bundles a StatusSource with a ResultUseCase in two final fields set at construction and adds no
 * behavior.
 */
package app.location;

import domain.ResultUseCase;

import sources.StatusSource;

public final class SourcePair {
    public final StatusSource source;
    public final ResultUseCase resultUseCase;

    public SourcePair(StatusSource source, ResultUseCase resultUseCase) {
        super();
        this.source = source;
        this.resultUseCase = resultUseCase;
    }
}
