/*
 * One drawing style, with filling shapes as its only constant.
 */
package graphics;

public enum DrawStyle {
    FILL
}
