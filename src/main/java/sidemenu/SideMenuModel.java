package sidemenu;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

import common.ScreenModel;

import mainview.SideMenuState;

import ui.ViewContext;

/**
 * The model of a screen's side menu (kind 4: the main screen's): its state, and its texts.
 */
public final class SideMenuModel extends ScreenModel {
    public final int kind;
    public final SideMenuState state = new SideMenuState();

    public SideMenuModel(ViewContext context, int kind) {
        super(context);
        this.kind = kind;
    }

    public Strings strings() {
        return new Strings(context.container.getResources());
    }

    /** The side menu's texts, from the string resources. */
    public static final class Strings {
        public final Resources resources;

        public Strings(Resources resources) {
            this.resources = resources;
        }

        public String menuTitle() {
            return resources.getString(R.string.side_menu_title);
        }
    }
}
