package commands;

/**
 * What the top-up screen's presenter tells its view to show.
 */
public enum ViewCommand {
    SHOW_BALANCE,
    SHOW_CARD,
    SHOW_CARD_STATE,
    SHOW_FEE,
    SHOW_PIX_ACCOUNT,
    SHOW_FAWRY_ACCOUNT,
    SHOW_FLOCASH_ACCOUNT,
    SHOW_METHOD,
    SHOW_LOADING,
    SHOW_ERROR
}
