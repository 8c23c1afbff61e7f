package clicks;

import android.view.View;

import java.util.function.Consumer;

/**
 * Hands each click on a view to a consumer, with the view that was clicked.
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    public final Consumer consumer;

    public ClickListenerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(View view) {
        consumer.accept(view);
    }
}
