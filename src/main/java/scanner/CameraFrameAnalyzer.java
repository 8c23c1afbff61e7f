package scanner;

import android.content.Context;
import android.view.View;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Reads the camera's frames for the card scanner: each frame, upright, with the preview's place,
 * goes to frames.
 */
public final class CameraFrameAnalyzer {
    public final Context activity;
    public final View previewView;
    public final PublishSubject<CapturedFrame> frames = PublishSubject.create();

    public CameraFrameAnalyzer(Context activity, View previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    public void publish(CapturedFrame frame) {
        frames.onNext(frame);
    }
}
