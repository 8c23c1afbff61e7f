package wa;

/** A chat request as its details show it. */
public interface ChatDetails {
}
