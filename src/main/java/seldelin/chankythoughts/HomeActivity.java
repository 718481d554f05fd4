package seldelin.chankythoughts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen, opened by the launch screen's start button: one button opens the English chapters.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.btn_english).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each press starts a new list on top. This screen stays, so back from the list
                // returns here.
                startActivity(new Intent(HomeActivity.this, EnglishActivity.class));
            }
        });
    }
}
