// Stand-in for the fused location provider's registration (play-services-location, not served
// here): the listener holder of a location callback and the callback, while registered.
package registration;

public final class CallbackState {
    public Object holder;
    public Object callback;
}
