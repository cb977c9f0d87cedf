package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helper of the two start runners: lets a screen settle, prints the texts of its shown views to
 * the terminal and saves a picture of its window as a PNG.
 */
public final class ScreenPrinter {

    private ScreenPrinter() {
    }

    /**
     * Runs the main looper until {@code ready} holds and the shown texts have not changed for two
     * seconds (at most {@code seconds}), then prints them under {@code title} and saves the window
     * to {@code target/screens/<name>.png}.
     */
    public static void show(Activity activity, String title, String name, int seconds, BooleanSupplier ready) throws Exception {
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + seconds * 1000L;
        List<String> texts = texts(root);
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(50);
            List<String> now = texts(root);
            if (!now.equals(texts)) {
                texts = now;
                stableSince = System.currentTimeMillis();
            } else if (ready.getAsBoolean() && System.currentTimeMillis() - stableSince > 2000) {
                break;
            }
        }
        File png = new File("target/screens", name + ".png");
        save(root, png);
        System.out.println();
        System.out.println("== " + title + " (" + png.getPath() + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        System.out.flush();
    }

    /** Whether a list on the activity's screen shows rows with text. */
    public static boolean listShown(Activity activity) {
        return listShown(activity.getWindow().getDecorView());
    }

    private static boolean listShown(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof RecyclerView) {
            return !texts(view).isEmpty();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the views shown on screen, in layout order; an empty field shows its hint. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            if (text.isEmpty() && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint().toString().trim() + "]";
            }
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        png.getParentFile().mkdirs();
        // Robolectric has no render thread, so an animated state change of a drawable (a radio
        // button checked) stays on its first frame; a device shows its end a moment later.
        root.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
