package seldelin.chankythoughts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * One chapter of the English text: the "title" extra as its heading and the "quote" extra below it.
 */
public class SingleChapterEnglish extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which TextView shows as empty text; nothing here checks for
        // it.
        setContentView(R.layout.single_chapter);

        ((TextView) findViewById(R.id.chapter_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.chapter_quote)).setText(getIntent().getStringExtra("quote"));
    }
}
