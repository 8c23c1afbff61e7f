package app.driver.screen;

/**
 * What the state icon of an order's row shows: the route's start point, an image that the row
 * brings, or the route's end point.
 */
public enum SwitchStateKind {
    POINT_A,
    IMAGE,
    POINT_B
}
