package screencontrol;

/**
 * A screen's controller: stop ends what it runs, finish closes the screen.
 */
public interface ScreenController {
    void stop();

    void finish();
}
