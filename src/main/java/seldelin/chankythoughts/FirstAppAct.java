/*
 * Start screen: initialises StartApp with a custom splash, fetches a list of apps from a remote
 * endpoint on a background thread, and shows them in a three-column grid whose taps open each
 * app's Play Store page. On the first launch after install, when the preference flag is still
 * unset, it also posts a download count. Buttons open HomeActivity, a more-apps link, this app's
 * store page and a privacy policy screen, and a Facebook native ad loads when Constval.isShow is
 * true. Pressing back opens AdExitActivity.
 */
package seldelin.chankythoughts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstAppAct extends AppCompatActivity {

    RecyclerView recyclerView;
    ListView lv_data;
    /**
     * Filled in getData.onPostExecute and given to the grid adapter; the grid click handler
     * indexes it by position.
     */
    private  ArrayList<AppData> appLists;
    private AdDataAdapter adapterStart = null;
    private TextView privacyPolicy;
    private ImageView startButton, moreAppsButton, rateButton;


    /**
     * Newest native ad request; onAdLoaded renders only when the loaded ad is this object.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;



    /**
     * Builds a native ad from the fb_native string resource and loads it; every callback except
     * onAdLoaded is empty, so load failures leave the container unchanged.
     */
    private void showFBNativeAd(){


        nativeAd = new NativeAd(FirstAppAct.this, getString(R.string.fb_native));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                if (nativeAd == null || nativeAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                    return;
                }

                // Unregister last ad
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(FirstAppAct.this);

                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(FirstAppAct.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();
    }


    /**
     * The SDK is initialised before the splash is requested, and the content view is set after the
     * splash call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, getString(R.string.startapp_id), true);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.splash)
        );


        setContentView(R.layout.adfirst);

        // onPostExecute runs on the main thread after onCreate returns, so recyclerView is
        // assigned before the task uses it.
        new getData().execute();
        recyclerView = findViewById(R.id.recycle_view_exit);

        // checkNewInstall returns false while the flag is unset, so the counter request runs only
        // on the first launch, or again after app data is cleared.
        if (!checkNewInstall(FirstAppAct.this)) {

            new AppDownloadCounter().execute();


        }
        privacyPolicy = findViewById(R.id.txt_start_privacy);
        startButton = findViewById(R.id.getStrtedButton);
        moreAppsButton = findViewById(R.id.getMoreButton);
        rateButton = findViewById(R.id.getRateButton);

        if (Constval.isShow) {
            showFBNativeAd();
        }
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(FirstAppAct.this, HomeActivity.class);
                // CLEAR_TOP removes activities above an existing HomeActivity in the task instead
                // of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constval.MoreApp)));

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds the store page for this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        //Privacy Policy Show
        Spanned htmlText = Html.fromHtml(Constval.PRIVACY_POLICY);
        privacyPolicy.setText(htmlText);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AdPrivacy_Policy_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Preference key that marks the app as already launched.
     */
    private static String INSTALL_PREF = "new_install";

    /**
     * Returns the previous flag value from the package-named preferences file and stores true when
     * it was unset; the first call returns false, every later call returns true. commit writes
     * synchronously.
     */
    public static boolean checkNewInstall(Context mContext) {
        SharedPreferences pref;
        pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        boolean newInstall = pref.getBoolean(INSTALL_PREF, false);
        if (!newInstall) {
            // Save that this is not a new install
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(INSTALL_PREF, true).commit();
        }
        return newInstall;
    }
    /**
     * Network call in doInBackground; JSON parsing and grid setup in onPostExecute on the main
     * thread.
     */
    private class getData extends AsyncTask<String, String, String> {
        String responsestr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            String packagename = getApplicationContext().getPackageName();
            // The response is kept in responsestr and doInBackground returns null, so
            // onPostExecute ignores its parameter.
            responsestr = APIval.callAPI(FirstAppAct.this, "http://appgrid.example/api/AppGridData.php", packagename);
            Log.i("response_login", "response_login:" + responsestr);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            Log.i("res_que", "res_que : " + responsestr);

            String appNameGet;
            String appIconget;
            String appPackageNameget;

            // A fresh list each run; it stays empty when the response is null, so the grid shows
            // no items.
            appLists = new ArrayList<>();
            if (responsestr != null) {
                try {
                    JSONObject data = new JSONObject(responsestr);
                    // A missing "data" key or a failing entry raises JSONException, caught below;
                    // entries added before the failure stay in appLists.
                    if (data.getJSONArray("data") != null) {
                        JSONArray dataarray = data.getJSONArray("data");
                        for (int i = 0; i < dataarray.length(); i++) {
                            JSONObject jsonarrayjson = (JSONObject) dataarray.get(i);
                            appNameGet = jsonarrayjson.getString("appName");
                            appIconget = jsonarrayjson.getString("appIcon");
                            appPackageNameget = jsonarrayjson.getString("appPackageName");
                            // AppData takes name, package name, then icon, which differs from the
                            // order the fields are read.
                            appLists.add(new AppData(appNameGet,appPackageNameget,appIconget));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            adapterStart = new AdDataAdapter(getApplicationContext(), appLists);
            recyclerView.setHasFixedSize(true);
            // Three columns, scrolling vertically.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapterStart);
            recyclerView.addOnItemTouchListener(new AdDataAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new AdDataAdapter.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                    // Position indexes appLists, the same list the adapter displays.
                    String appPackageName = appLists.get(position).getAppPackageName();

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));


        }
    }

    /**
     * Sends this package name to a counting endpoint; the response is only logged.
     */
    private class AppDownloadCounter extends AsyncTask<String, String, String> {
        String responsestr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            String packagename = getApplicationContext().getPackageName();
            responsestr = APIval.callAPI(FirstAppAct.this, "http://appgrid.example/api/SaveCount.php", packagename);
            Log.i("response_login", "response_login:" + responsestr);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Log.i("res_que", "res_que : " + responsestr);
        }

    }

   /**
    * The default handling runs first, then AdExitActivity is started.
    */
   public void onBackPressed() {
        super.onBackPressed();

       Intent exit = new Intent(FirstAppAct.this, AdExitActivity.class);
       startActivity(exit);

    }
}
