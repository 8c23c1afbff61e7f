package app.wiring;

import components.ActionComponent;
import components.ComponentContext;
import components.ContainerComponent;
import components.ContentComponent;
import components.DialogComponent;
import components.ServiceContainer;
import components.TextComponent;

import model.DialogHost;
import model.ImagePickerField;
import model.ProgressOverlay;

import screens.ScreenModel;

/**
 * Screen model made of named component slots. The constructor fills none of them, so each stays
 * null until assigned. ClearFieldTask expects the four labels and licenseView to be set.
 */
public final class ScreenComponent extends ScreenModel {
   public TextComponent header;
   public TextComponent titleLabel;
   public TextComponent subtitleLabel;
   public TextComponent footerLabel;
   public TextComponent statusLabel;
   public ActionComponent leftIcon;
   public ActionComponent rightIcon;
   public ActionComponent iconView;
   public ActionComponent primaryButton;
   public ActionComponent secondaryButton;
   public ContainerComponent bannerView;
   public ImagePickerField progressView;
   public DialogComponent dialogView;
   public ContentComponent content;
   public ContainerComponent listView;
   public ServiceContainer toolbar;
   public TextComponent licenseView;
   // The toolbar's own buttons, the dialog and the progress overlay exist with the screen; the
   // host finds their views itself.
   public final ActionComponent exitButton = new ActionComponent(this, null);
   public final ActionComponent saveButton = new ActionComponent(this, null);
   public final DialogHost actions = new DialogHost();
   public final ProgressOverlay overlay = new ProgressOverlay();

   public ScreenComponent(ComponentContext context) {
      super(context);
   }
}
