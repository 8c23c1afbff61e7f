/*
 * Holds the order screen's components, each pairing this model with a function that finds its view
 * in the screen's view. Four are built with the model from ModelAction kinds 20 to 23. The rest
 * start null and are public fields that other code fills, and bindToggle makes further toggles
 * from any view getter.
 */
package app.order.ui;

import component.ButtonComponent;
import component.ImageComponent;
import component.ListComponent;
import component.ScreenModel;
import component.TextComponent;
import component.ToggleComponent;
import component.ViewComponent;

import java.util.function.Function;

import pricing.ServiceRegistry;

import presenter.BasePresenter;

/**
 * The components of the order screen. OrderPresenter.createModel assigns most of them; the
 * progress overlay, the exit and details buttons and the status text the model binds itself.
 */
public final class OrderModel extends ScreenModel {
    /**
     * Each ModelAction kind indexes its IDS table: kind 20 looks up IDS[20], order_progress, and
     * kinds 21, 22 and 23 give the exit button, details button and status text ids. These four are
     * created with the model, so they are never null.
     */
    public final ViewComponent progressOverlay = new ViewComponent(this, new ModelAction(20));
    public final ButtonComponent exitButton = new ButtonComponent(this, new ModelAction(21));
    public final ButtonComponent detailsButton = new ButtonComponent(this, new ModelAction(22));
    public final TextComponent statusText = new TextComponent(this, new ModelAction(23));
    /**
     * From here down, each component stays null until it is assigned from outside, so code that
     * reads one before the screen is bound gets null.
     */
    public ViewComponent summaryPanel;
    public ButtonComponent detailsHeader;
    public TextComponent noteText;
    public ButtonComponent cancelButton;
    public ButtonComponent integrationButton;
    public TextComponent contactCallText;
    public ViewComponent paymentPanel;
    public ImageComponent statusImage;
    public TextComponent contactStatusText;
    public ViewComponent cancelPanel;
    public TextComponent contactNameText;
    public ImageComponent contactPhoto;
    public ButtonComponent callButton;
    public ButtonComponent messageButton;
    public ViewComponent detailsPanel;
    public TextComponent contactStatusBadge;
    public ViewComponent linkedPanel;
    public TextComponent routeTitleText;
    public ListComponent stopsList;
    public TextComponent arrivalTimeText;
    public ButtonComponent linkedCancelButton;
    public ButtonComponent linkedIntegrationButton;
    public ViewComponent linkedHeaderPanel;
    public TextComponent linkedNameText;
    public ImageComponent linkedPhoto;
    public ButtonComponent linkedCallButton;
    public ButtonComponent linkedMessageButton;
    public ViewComponent linkedDetailsPanel;
    public TextComponent linkedStatusText;
    public ViewComponent cancelProgressPanel;
    public ButtonComponent navigateButton;
    public ToggleComponent trafficToggle;
    public ButtonComponent swipeButton;
    public ToggleComponent swipeToggle;
    public ButtonComponent emergencyButton;
    /** The cancel progress panel with the texts and layouts of the order's service. */
    public ServiceRegistry servicePanel;

    public OrderModel(BasePresenter host) {
        super(host);
    }

    /** A toggle of the screen whose view the getter finds. */
    public ToggleComponent bindToggle(Function getter) {
        // Each call builds a new toggle tied to this model, so two calls with the same getter give
        // two components for one view.
        return new ToggleComponent(this, getter);
    }
}
