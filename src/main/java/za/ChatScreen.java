package za;

/** A chat request as its screen sees it. */
public interface ChatScreen {
}
