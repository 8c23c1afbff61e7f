// Stand-in for the futures callback of CameraX / Guava (FutureCallback; neither is a main
// dependency here): told a future's result or failure.
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
