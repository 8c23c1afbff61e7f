package dto;

/**
 * How a fee is charged: per transaction, or by subscription.
 */
public enum FeeType {
    TRANSACTIONAL,
    SUBSCRIPTION
}
