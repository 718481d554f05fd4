package seldelin.chankythoughts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the privacy policy, opened by the launch screen's privacy link.
 */
public class AdPrivacy_Policy_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its text view shows R.string.privacy_policy.
        setContentView(R.layout.ad_privacy_policy);
    }
}
