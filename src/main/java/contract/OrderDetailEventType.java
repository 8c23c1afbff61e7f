package contract;

/**
 * What the driver does on the order detail screen, in the order OrderDetailPresenter reads them:
 * SHOW_DETAILS carries whether to extend them, SELECT_CANCEL_REASON a model.ReportReason,
 * SET_CANCEL_COMMENT the text, CONFIRM_CANCEL_FEE the fee (model.WalletBalance).
 */
public enum OrderDetailEventType {
    CLOSE,
    SHOW_DETAILS,
    CALL,
    MESSAGE,
    CANCEL_ORDER,
    VIEW_SHOWN,
    CLOSE_CANCELLATION,
    SELECT_CANCEL_REASON,
    SET_CANCEL_COMMENT,
    CONFIRM_CANCEL_FEE
}
