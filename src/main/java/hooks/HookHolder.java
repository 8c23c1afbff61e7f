package hooks;

/**
 * A source that runs a consumer on each error before the error is passed on.
 */
public interface HookHolder {

    /**
     * The io.reactivex.rxjava3.functions.Consumer that receives the error.
     */
    Object getConsumer();
}
