package cz.alrenex.androidskeleton;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, as the README's start command does (it is not one of the tests):
 * the REST stand-in listens on 127.0.0.1:8089, App.onCreate runs, the launcher opens and routes on
 * (the ad screen, then the dashboard), and each screen it passes is written under target/start/:
 * the texts of its view tree (N-Name.txt) and a picture of it (N-Name.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
        try {
            File out = new File(System.getProperty("start.dir", "target/start"));
            out.mkdirs();
            // the launcher: it loads the local user and routes on, here (no user yet) to the ad screen
            InitialLoginActivity launcher = Robolectric.buildActivity(InitialLoginActivity.class).setup().get();
            Intent next = await(() -> shadowOf(launcher).getNextStartedActivity());
            write(out, "1-" + launcher.getClass().getSimpleName(), launcher);
            System.out.println("started " + launcher.getClass().getName() + ", routed to " + next.getComponent().getClassName());

            // the ad screen, which closes itself when the backend has no ad for the user
            Activity ad = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            await(() -> ad.isFinishing() ? Boolean.TRUE : null);
            write(out, "2-" + ad.getClass().getSimpleName(), ad);

            // back on the launcher with the ad screen's result
            shadowOf(launcher).receiveResult(next, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
            Intent after = shadowOf(launcher).getNextStartedActivity();
            write(out, "3-" + launcher.getClass().getSimpleName(), launcher);
            System.out.println("back on " + launcher.getClass().getName()
                    + (after != null ? ", routed to " + after.getComponent().getClassName() : ""));
            System.out.println("screens written to " + out.getAbsolutePath());
        } finally {
            BackendServer.stop();
            AppTests.tearDown();
        }
    }

    private static void write(File dir, String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            texts(root, texts);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
