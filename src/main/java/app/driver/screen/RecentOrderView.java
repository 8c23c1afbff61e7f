package app.driver.screen;

/**
 * The screen of one of the driver's recent orders, as its item getters read it.
 */
public interface RecentOrderView {
}
