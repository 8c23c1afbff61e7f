/*
 * Joins ProgressListener, SourceProvider and ScreenView into one type with no added members.
 */
package app.wiring;

import contracts.SourceProvider;

import progress.ProgressListener;

import core.ScreenView;

public interface ScreenHost extends ProgressListener, SourceProvider, ScreenView {
}
