package action;

/** What the recipient search tells its view. */
public enum RecipientsViewAction {
    SHOW_PROGRESS,
    SHOW_RECIPIENTS,
    SHOW_EMPTY_LIST_PLACEHOLDER
}
