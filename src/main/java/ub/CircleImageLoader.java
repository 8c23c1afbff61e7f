package ub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ec.ImageShape;

import presenter.ProgressEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/**
 * Picks an image from the camera or the gallery for a screen and hands it to callback, scaled to
 * width by height and cut to the shape. It registers its requests with the activity, so it must
 * be made before the activity is created.
 */
public final class CircleImageLoader {
    public final ComponentActivity activity;
    public final int width;
    public final int height;
    public final ImageShape shape;
    /** Receives the picked Bitmap; a cancelled pick hands nothing. */
    public Consumer callback;
    public final ActivityResultLauncher<Void> camera;
    public final ActivityResultLauncher<String> gallery;

    public CircleImageLoader(ComponentActivity activity, int width, int height, ImageShape shape) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.camera = activity.registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::deliver);
        this.gallery = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), this::load);
    }

    public void handleEvent(ProgressEvent event) {
        if (event == ProgressEvent.CAMERA) {
            camera.launch(null);
        } else {
            gallery.launch("image/*");
        }
    }

    private void load(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            deliver(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            deliver(null);
        }
    }

    private void deliver(Bitmap picked) {
        Consumer consumer = this.callback;
        if (picked != null && consumer != null) {
            consumer.accept(cut(picked));
        }
    }

    /** Scales the image to cover width by height, centred, and cuts it to the shape. */
    private Bitmap cut(Bitmap source) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // CIRCLE, the one shape there is.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return result;
    }
}
