package view;

import android.view.LayoutInflater;
import android.view.View;

import controller.ScreenController;

import qd.IconSet;

import resources.AppResources;

import ui.ViewContext;

/**
 * A screen's view built in a ViewContext: the layout of its kind, inflated into the context's
 * container; each screen's view sets layout to the binding of its views.
 */
public abstract class ScreenView implements ScreenController {
    public final ViewContext context;
    public final int kind;
    public final View root;
    public final IconSet icons;
    public final AppResources resources;
    public Object layout;

    protected ScreenView(ViewContext context, int kind, int layoutRes) {
        this.context = context;
        this.kind = kind;
        this.icons = new IconSet(context.container.getContext());
        this.resources = new AppResources(context.container.getResources());
        this.root = LayoutInflater.from(context.container.getContext()).inflate(layoutRes, context.container, false);
        context.container.addView(root);
    }
}
