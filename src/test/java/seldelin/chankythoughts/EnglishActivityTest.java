/*
 * Robolectric tests that drive the chapter list screen and check what it opens. Each test builds a
 * fresh, visible activity, taps rows through their real item views and reads the Intent that the
 * shadow records. Constval.isShow is a static switch shared with the activity, so a test that
 * turns ads off relies on the @After method to restore it.
 */
package seldelin.chankythoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chapter list, and the chapter screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class EnglishActivityTest {

    @After
    public void showAdsAgain() {
        // Without this reset, withoutAdsEvenRowOpensAtOnce would leave ads off for whichever test
        // runs after it.
        Constval.isShow = true;
    }

    private static EnglishActivity open() {
        return Robolectric.buildActivity(EnglishActivity.class).setup().visible().get();
    }

    private static View row(EnglishActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // positions on screen after visible() can be asked for.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView_favorite)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listShowsFifteenChaptersAndNativeBanner() {
        EnglishActivity activity = open();
        assertEquals(15, ((RecyclerView) activity.findViewById(R.id.recyclerView_favorite)).getAdapter().getItemCount());
        assertEquals("Chapter 1", text(row(activity, 0)));
        assertEquals("Stand-in ad", text(activity.findViewById(R.id.native_banner_ad_container).findViewById(R.id.native_ad_title)));
    }

    @Test
    public void oddRowOpensChapterAtOnce() {
        EnglishActivity activity = open();
        // Position 1 is odd, and the test expects the chapter Intent to start at once, with
        // quote_id "1" and intentFrom "english" among its extras.
        row(activity, 1).performClick();
        Intent chapter = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", chapter.getStringExtra("quote_id"));
        assertEquals("english", chapter.getStringExtra("intentFrom"));

        // The recorded Intent is passed on unchanged, so this checks that the list set the title
        // and quote extras that SingleChapterEnglish reads.
        SingleChapterEnglish single = Robolectric.buildActivity(SingleChapterEnglish.class, chapter).setup().get();
        assertEquals("Chapter 2", text(single.findViewById(R.id.chapter_title)));
        assertEquals("desc", text(single.findViewById(R.id.chapter_quote)));
    }

    @Test
    public void evenRowShowsInterstitialThenOpensChapter() {
        EnglishActivity activity = open();
        row(activity, 2).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // For an even position the progress dialog shows first, and nothing is started until the
        // main looper has run one second of delayed work.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Chapter 3", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void withoutAdsEvenRowOpensAtOnce() {
        Constval.isShow = false;
        EnglishActivity activity = open();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        row(activity, 0).performClick();
        assertEquals("Chapter 1", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void backClosesList() {
        EnglishActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
