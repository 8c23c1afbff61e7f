/*
 * Value object holding the layout ids and action slider colors a screen is built with, with
 * equals, hashCode and toString over all four ints. Two instances are equal exactly when all four
 * values match.
 */
package driver.ui;

import B0.ComponentDefaults;

public final class ScreenCreationParams {
    public final int actionSliderColor;
    public final int actionSliderContentColor;
    public final int mainLayoutId;
    public final int offerContainerHeaderLayoutId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof ScreenCreationParams)) {
            return false;
        }
        ScreenCreationParams screenCreationParams = (ScreenCreationParams) obj;
        if (this.mainLayoutId != screenCreationParams.mainLayoutId) {
            return false;
        }
        if (this.offerContainerHeaderLayoutId != screenCreationParams.offerContainerHeaderLayoutId) {
            return false;
        }
        if (this.actionSliderColor != screenCreationParams.actionSliderColor) {
            return false;
        }
        return this.actionSliderContentColor == screenCreationParams.actionSliderContentColor;
    }

    @Override
    public final int hashCode() {
        // A 31-based mix in constructor order. For (1, 2, 3, 4) it gives ((1*31+2)*31+3)*31+4 =
        // 31810. Large ids overflow and wrap silently; equal objects still get equal hashes.
        return (((((this.mainLayoutId * 31) + this.offerContainerHeaderLayoutId) * 31) + this.actionSliderColor) * 31) + this.actionSliderContentColor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenCreationParams(mainLayoutId=");
        sb.append(this.mainLayoutId);
        sb.append(", offerContainerHeaderLayoutId=");
        sb.append(this.offerContainerHeaderLayoutId);
        sb.append(", actionSliderColor=");
        sb.append(this.actionSliderColor);
        sb.append(", actionSliderContentColor=");
        // The last value and the closing parenthesis go through ComponentDefaults.appendAndBuild,
        // which produces the final string.
        return ComponentDefaults.appendAndBuild(sb, this.actionSliderContentColor, ")");
    }

    /**
     * Argument order differs from field declaration order: the layout ids come first, then the two
     * colors.
     */
    public ScreenCreationParams(int mainLayoutId, int offerContainerHeaderLayoutId, int actionSliderColor, int actionSliderContentColor) {
        this.mainLayoutId = mainLayoutId;
        this.offerContainerHeaderLayoutId = offerContainerHeaderLayoutId;
        this.actionSliderColor = actionSliderColor;
        this.actionSliderContentColor = actionSliderContentColor;
    }
}
