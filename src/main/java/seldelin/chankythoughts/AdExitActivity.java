package seldelin.chankythoughts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Exit screen, opened on back from the launch screen. Yes closes it; No goes back to the launch
 * screen.
 */
public class AdExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_exit);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The launch screen finished itself when it opened this one, so No starts a new
                // launch screen.
                startActivity(new Intent(AdExitActivity.this, FirstAppAct.class));
                finish();
            }
        });
    }
}
