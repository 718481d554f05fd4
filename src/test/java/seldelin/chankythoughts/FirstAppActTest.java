/*
 * Robolectric tests of the launch screen that check its ad and privacy link, the app grid filled
 * over HTTP, the launch counter, the buttons' targets and the flow from back to the exit screen.
 * Network tests first point the JVM's http proxy at the local AppGridServer through
 * LaunchApp.startServer, or at a closed port. They then wait for background work with finishTasks
 * or LaunchApp.waitFor before asserting. Started screens are read as Intents from the shadow and,
 * where the next screen matters, built from that same Intent.
 */
package seldelin.chankythoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The launch screen, from FirstAppAct as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstAppActTest {

    private static FirstAppAct launch() {
        return Robolectric.buildActivity(FirstAppAct.class).setup().visible().get();
    }

    /** Waits for the AsyncTasks started so far, then runs their onPostExecute. */
    private static void finishTasks() throws Exception {
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so once this marker has run, every
        // task queued on it earlier has finished its background part; idle() then runs the
        // onPostExecute calls they posted to the main looper.
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class or the address that the activity opened last. */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An Intent for an activity carries a component and one for a web address carries data, so
        // this returns the class name in the first case and the URL string in the second.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launchScreenShowsNativeAdAndPrivacyLink() {
        FirstAppAct activity = launch();
        assertEquals("Stand-in ad", text(activity.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_title)));
        assertEquals("Privacy Policy", text(activity.findViewById(R.id.txt_start_privacy)));
    }

    @Test
    public void gridFillsFromServerAndCellTapOpensStorePage() throws Exception {
        LaunchApp.startServer();
        FirstAppAct activity = launch();
        RecyclerView grid = activity.findViewById(R.id.recycle_view_exit);
        LaunchApp.waitFor(() -> LaunchApp.gridFilled(grid));
        assertTrue(LaunchApp.gridFilled(grid));
        // The test expects three apps; AppGridServer leaves out of its reply the apps.json entry
        // whose package matches the asking app.
        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = grid.getChildAt(1);
        assertEquals("Leaf Calc", text(cell.findViewById(R.id.app_name)));

        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // A down and an up 10 ms apart at the cell's centre make a single tap, which
        // RecyclerTouchListener turns into onClick for position 1.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("http://play.google.com/store/apps/details?id=com.example.leafcalc", opened(activity));
    }

    @Test
    public void gridStaysEmptyWhenServerIsUnreachable() throws Exception {
        // Port 1 on loopback is expected to refuse connections, so the app's calls fail, callAPI
        // returns null, and the grid keeps its empty list.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        FirstAppAct activity = launch();
        finishTasks();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycle_view_exit)).getAdapter().getItemCount());
    }

    @Test
    public void counterIsSentOnFirstLaunchOnly() throws Exception {
        LaunchApp.startServer();
        FirstAppAct activity = launch();
        // The second launch is expected not to send the counter again, so the server's count for
        // the package is 1 from the app and 2 after the direct call below.
        launch();
        finishTasks();
        // The app's one call, then this one.
        assertEquals("{\"count\":2}", APIval.callAPI(activity, "http://appgrid.example/api/SaveCount.php", activity.getPackageName()));
    }

    @Test
    public void buttonsAndPrivacyLinkOpenTheirPages() {
        FirstAppAct activity = launch();
        activity.findViewById(R.id.getStrtedButton).performClick();
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), start.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        home.findViewById(R.id.btn_english).performClick();
        assertEquals(EnglishActivity.class.getName(), opened(home));

        activity.findViewById(R.id.getMoreButton).performClick();
        assertEquals(Constval.MoreApp, opened(activity));
        activity.findViewById(R.id.getRateButton).performClick();
        // The rate button is expected to open the store page for the app's own package,
        // seldelin.chankythoughts.
        assertEquals("https://play.google.com/store/apps/details?id=seldelin.chankythoughts", opened(activity));

        activity.findViewById(R.id.txt_start_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        Activity policy = Robolectric.buildActivity(AdPrivacy_Policy_activity.class, privacy).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy), text(policy.findViewById(R.id.txt_privacy_policy)));
    }

    @Test
    public void backOpensExitScreenWhoseYesAndNoWork() {
        FirstAppAct activity = launch();
        activity.onBackPressed();
        // Back is expected to finish the launch screen and start AdExitActivity, which is why No
        // on the exit screen starts FirstAppAct again, as opened(no) checks.
        assertTrue(activity.isFinishing());
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdExitActivity.class.getName(), exit.getComponent().getClassName());

        AdExitActivity yes = Robolectric.buildActivity(AdExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());
        assertNull(shadowOf(yes).getNextStartedActivity());

        AdExitActivity no = Robolectric.buildActivity(AdExitActivity.class, exit).setup().get();
        no.findViewById(R.id.btn_no).performClick();
        assertTrue(no.isFinishing());
        assertEquals(FirstAppAct.class.getName(), opened(no));
    }
}
