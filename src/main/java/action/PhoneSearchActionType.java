package action;

/**
 * What the driver does on the phone search screen: close it, ask to choose the search type, choose
 * it (a SearchType), tap the input, change the query (its text), ask for a phone from the
 * contacts, or pick a person found (a Contact).
 */
public enum PhoneSearchActionType {
    CLOSE,
    CHOOSE_SEARCH_TYPE,
    SEARCH_TYPE_CHOSEN,
    INPUT_CLICKED,
    QUERY_CHANGED,
    PICK_FROM_CONTACTS,
    CONTACT_PICKED
}
