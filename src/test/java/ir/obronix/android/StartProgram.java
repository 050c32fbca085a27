/*
 * Runs the real Application and its main activity under Robolectric with native graphics, prints
 * the screen's visible text and draws the decor view into a PNG. The activity class is looked up
 * by name, and if it is absent the run ends with a message rather than a failure. The screen print
 * walks the view tree and, at each Compose root, the unmerged semantics tree beneath it. After the
 * screenshot, the activity is destroyed and all work is cancelled, so no worker runs on into later
 * tests.
 */
package ir.obronix.android;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric starts the real Application, then MainActivity; this prints
 * what the screen shows and saves a screenshot to target/screenshot.png.
 * Run with: mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ObronixApplication.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Application: " + app.getClass().getName());
        Class<? extends Activity> main;
        try {
            main = Class.forName("ir.obronix.android.MainActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("MainActivity is not in the build yet (see not-built.txt)");
            return;
        }
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(main).setup();
        Activity activity = controller.get();
        // Twenty idles of 100 ms give the main looper two seconds of posted work, so first frames
        // and loads can settle before the screen is read.
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + main.getSimpleName() + ":");
        print(root);
        // An unmeasured root reports a size of 0, which createBitmap rejects, so a 1080 by 1920
        // bitmap is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        // The start's workers stop with it, so none runs on into another test of the same run.
        ScreensKt.destroyAndSettle(controller);
        // get() blocks until WorkManager has recorded the cancellation, so the test ends only
        // after it.
        androidx.work.WorkManager.getInstance(app).cancelAllWork().getResult().get();
    }

    /**
     * Visits views depth first. A Compose root prints its semantics nodes, a visible TextView
     * prints its text, and a ViewGroup's children are visited afterwards.
     */
    private static void print(View view) {
        if (view instanceof ViewRootForTest) {
            print(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), "  ");
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    /**
     * Prints each node's first text and first content description (the latter in brackets), then
     * recurses with the same indent, so the output is a flat list.
     */
    private static void print(SemanticsNode node, String indent) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        List<?> description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (text != null && !text.isEmpty()) System.out.println(indent + text.get(0));
        if (description != null && !description.isEmpty()) System.out.println(indent + "[" + description.get(0) + "]");
        for (SemanticsNode child : node.getChildren()) print(child, indent);
    }
}
