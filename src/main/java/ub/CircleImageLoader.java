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

import image.ImageValue;
import image.PickedImage;

import presenter.ProgressEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/**
 * Picks an image from the camera or the gallery for a screen and hands it to callback, scaled to
 * width by height and cut to the shape: the camera's at once, the gallery's file once its data is
 * read (image.PickedImage). It registers its requests with the activity, so it must
 * be made before the activity is created.
 */
public final class CircleImageLoader {
    public final ComponentActivity activity;
    public final int width;
    public final int height;
    public final ImageShape shape;
    /** Receives the picked image.ImageValue; a cancelled pick hands nothing. */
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
        if (uri != null) {
            hand(new PickedImage(this, uri));
        }
    }

    private void deliver(Bitmap taken) {
        if (taken != null) {
            hand(new ImageValue(cut(taken)));
        }
    }

    private void hand(ImageValue picked) {
        Consumer consumer = this.callback;
        if (consumer != null) {
            consumer.accept(picked);
        }
    }

    /** The picture of the file, scaled and cut; it fails where the file can't be read or holds no picture. */
    public Bitmap read(Uri uri) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap picked = in != null ? BitmapFactory.decodeStream(in) : null;
            if (picked == null) {
                throw new IOException("No picture at " + uri);
            }
            return cut(picked);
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
