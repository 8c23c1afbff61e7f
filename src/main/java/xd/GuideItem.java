package xd;

import common.Icon;

/**
 * One item of the guide: its icon, title and text.
 */
public final class GuideItem {
    public final Icon icon;
    public final String title;
    public final String text;

    public GuideItem(Icon icon, String title, String text) {
        this.icon = icon;
        this.title = title;
        this.text = text;
    }
}
