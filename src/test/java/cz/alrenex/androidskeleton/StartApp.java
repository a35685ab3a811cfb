/*
 * A single Robolectric test that boots the app against the local backend and follows the
 * launcher's routing one screen at a time. For each screen it saves the visible texts and a
 * natively rendered picture to a directory. start drives the activities with the same polling as
 * AppTests.await and numbers the files in the order the screens are passed; write and texts turn
 * an activity's decor view into those files. Stopping the backend and the AppTests reset run in
 * finally, so a failure part-way still releases the port and the statics.
 */
package cz.alrenex.androidskeleton;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;

import nhvisions.familycare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, as the README's start command does (it is not one of the tests):
 * the REST stand-in listens on 127.0.0.1:8089, App.onCreate runs, the launcher opens and routes on
 * (to the ad screen and back, then to the dashboard: directly once the user is stored, else from
 * its log-in choice's "continue without an account"), and each screen it passes, the dashboard
 * last, is written under target/start/:
 * the texts of its view tree (N-Name.txt) and a picture of it (N-Name.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
        try {
            // The start.dir system property can change the output directory. mkdirs leaves an
            // existing directory and its older files as they are.
            File out = new File(System.getProperty("start.dir", "target/start"));
            out.mkdirs();
            // the launcher: it loads the local user and routes on, here (no user yet) to the ad screen
            InitialLoginActivity launcher = Robolectric.buildActivity(InitialLoginActivity.class).setup().get();
            Intent next = await(() -> shadowOf(launcher).getNextStartedActivity());
            int screen = 1;
            // screen++ numbers the files in the order the screens are passed, starting at 1 for
            // the launcher.
            write(out, screen++ + "-" + launcher.getClass().getSimpleName(), launcher);
            System.out.println("started " + launcher.getClass().getName() + ", routed to " + next.getComponent().getClassName());

            // the launcher's routes, followed until the dashboard shows: the ad screen, which closes
            // itself when the backend has no ad for the user, back to the launcher with its result,
            // as often as the launcher sends the user there (once the user is stored, the launcher
            // opens the dashboard); with no user yet it shows its log-in choice, where "continue
            // without an account" opens the dashboard
            while (!DashboardActivity.class.getName().equals(next.getComponent().getClassName())) {
                Intent shown = next;
                // The activity class is loaded from the intent's component name, so whatever
                // activity the launcher starts here is built with the intent it was started with.
                Activity ad = Robolectric.buildActivity(Class.forName(shown.getComponent().getClassName())
                        .asSubclass(Activity.class), shown).setup().get();
                // Waits for the screen to finish by itself. A screen that never finishes makes
                // await fail after about 20 s.
                await(() -> ad.isFinishing() ? Boolean.TRUE : null);
                write(out, screen++ + "-" + ad.getClass().getSimpleName(), ad);
                // Hands the screen's result code and data back to the launcher the way Android
                // does on return, which triggers the launcher's next routing decision.
                shadowOf(launcher).receiveResult(shown, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
                write(out, screen++ + "-" + launcher.getClass().getSimpleName(), launcher);
                next = null;
                // Polls for at most 300 rounds of 10 ms, about 3 s, instead of await's 20 s. Here
                // no new intent is an expected outcome: it means the launcher is showing its
                // log-in choice.
                for (int i = 0; i < 300 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(launcher).getNextStartedActivity();
                    Thread.sleep(10);
                }
                if (next == null) {
                    // If nothing was routed during the wait, clicking btn_skip continues without
                    // an account, and the launcher then opens the dashboard.
                    launcher.findViewById(R.id.btn_skip).performClick();
                    next = await(() -> shadowOf(launcher).getNextStartedActivity());
                }
                System.out.println("back on " + launcher.getClass().getName() + ", routed to " + next.getComponent().getClassName());
            }

            // the dashboard
            Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
            // One second of idling lets posted and delayed work settle before the screen is
            // captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            write(out, screen + "-" + dashboard.getClass().getSimpleName(), dashboard);
            System.out.println("screens written to " + out.getAbsolutePath());
        } finally {
            BackendServer.stop();
            AppTests.tearDown();
        }
    }

    /**
     * write always saves the texts file, but saves the picture only when the decor view has been
     * laid out with a size greater than zero.
     */
    private static void write(File dir, String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            texts(root, texts);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // ARGB_8888 with PNG keeps the capture lossless. PNG ignores the quality value of 100.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    private static void texts(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with all its children, so both INVISIBLE
        // and GONE subtrees add nothing to the file.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are listed depth-first in child order, and empty ones are skipped. Buttons are
        // TextViews too, so their labels appear.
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
