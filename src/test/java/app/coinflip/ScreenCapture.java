/*
 * Drives the app end to end and leaves its result for a person to look at. Nothing is asserted, so
 * the test fails only if setup, the tap or writing the file throws something the fallback does not
 * catch.
 */
package app.coinflip;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start: Robolectric, the app's host here, starts MainActivity; the coin is tapped, the
 * flip runs to its end, and what the screen shows is written to target/screen.png, or, where
 * Robolectric's native graphics don't draw, to target/screen.txt as the view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenCapture {
    @Test
    public void tapTheCoinAndWriteTheScreen() throws Exception {
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view is laid out and has a size to draw at.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The coin is taken to be the first child of the content view.
        content.getChildAt(0).performClick();
        // This moves the main looper's clock forward 10 seconds, so anything posted within that
        // time runs. A flip that takes longer would be captured partway through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The count falls back to 0 if the app never wrote the key.
        System.out.println("Flips counted: " + activity.getSharedPreferences("coinflip", 0)
                .getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0));
        File target = new File("target");
        // The target folder is resolved against the working directory the test runs in.
        target.mkdirs();
        try {
            // A view with zero width or height makes createBitmap throw IllegalArgumentException,
            // which also sends the run to the text dump.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(target, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            StringBuilder tree = new StringBuilder();
            describe(root, "", tree);
            Files.writeString(new File(target, "screen.txt").toPath(), tree);
            System.out.println("Screen written to target/screen.txt:\n" + tree);
        }
    }

    /**
     * Walks the tree depth first and indents each level by two more spaces. Left and top are
     * relative to the view's parent.
     */
    private static void describe(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName())
                .append(" at ").append(view.getLeft()).append(',').append(view.getTop())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(" rotationX=").append(view.getRotationX())
                .append(" alpha=").append(view.getAlpha()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent + "  ", out);
        }
    }
}
