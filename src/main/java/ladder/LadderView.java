package ladder;

/** The screen of the driver's ladder: the cards of the driver's standing, one after another. */
public interface LadderView {
}
