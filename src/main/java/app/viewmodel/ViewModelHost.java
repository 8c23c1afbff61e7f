package app.viewmodel;

/**
 * What a view model belongs to: the presenter that drives it.
 */
public interface ViewModelHost {
}
