package banners;

/**
 * An action of the banners.
 */
public interface BannerAction {
}
