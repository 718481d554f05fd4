/*
 * Shows fifteen chapter titles in a vertical RecyclerView and opens SingleChapterEnglish for the
 * tapped row, passing its zero-based index, quote text, title and the tag "english". When
 * Constval.isShow is true at creation, it also loads a Facebook native banner and preloads an
 * AdMob interstitial. A tap on an even position with a loaded interstitial shows a progress
 * dialog, shows the ad one second later, and opens the chapter only from the ad's close callback,
 * which reads the pos field saved at tap time. Every other tap opens the chapter at once. GetData
 * builds the rows and then attaches the click listener.
 */
package seldelin.chankythoughts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import seldelin.chankythoughts.Model.Adhyay;
import seldelin.chankythoughts.adapters.AdhyayListAdapter;

/**
 * Implements AdapterView.OnItemClickListener so the adapter can call onItemClick with the tapped
 * position.
 */
public class EnglishActivity extends Activity implements AdapterView.OnItemClickListener {
    private AdhyayListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Index of the most recent tap; the interstitial's onAdClosed reads it later, so onItemClick
     * must store it before the ad is shown.
     */
    int pos;
    /**
     * Rows backing the adapter; index i holds englishTitles[i], and both launch paths read quotes
     * and title from it by position.
     */
    private ArrayList<Adhyay> arrayList;

    private InterstitialAd mInterstitialAd;

    ProgressDialog progressDialog;

    /**
     * Holds the newest banner request; onAdLoaded compares the loaded ad against it to drop
     * results from older requests.
     */
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    private RelativeLayout nativeBannerAdContainer;
    /**
     * Created during field initialisation with this activity; used only in onBackPressed.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Creates a banner from the fb_native_banner string resource, registers the listener and
     * starts loading; the view is built only once onAdLoaded fires.
     */
    public void ShowNativeBanner() {

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Race condition, load() called again before last ad was displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Unregister last ad
                nativeBannerAd.unregisterView();
                // Add the Ad view into the ad container.
                nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
                LayoutInflater inflater = LayoutInflater.from(EnglishActivity.this);
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeBannerAdContainer, false);
                nativeBannerAdContainer.addView(adView);
                // Create an AdChoicesView
                AdChoicesView adChoicesView = new AdChoicesView(EnglishActivity.this, nativeBannerAd, true);
                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // Index 0 places the AdChoices icon first inside its container.
                adChoicesContainer.addView(adChoicesView, 0);
                // Create native UI using the ad metadata.
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when an ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                // Only the title and call-to-action button are registered as clickable; the social
                // context and sponsored label are not.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The icon view is passed separately so the SDK fills it with the ad icon.
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
                Log.d("c", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("d", "Native ad impression logged!");
            }
        });
        // Request an ad
        nativeBannerAd.loadAd();
    }


    /**
     * Overwritten on every pass of the GetData loop; afterwards quote_id holds "14" and quote
     * holds "desc".
     */
    public String quote_id ;
    public String quote ;

        private static final String TAG = "English chapters screen";

    /**
     * Static and rebuilt by each GetData call; holds one map per chapter with keys quote_id and
     * quote.
     */
    public static ArrayList<HashMap<String, String>> listdata ;
    //English title data

    public static String[] englishTitles=
            {
                    "Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Chapter 6","Chapter 7","Chapter 8","Chapter 9",
                    "Chapter 10", "Chapter 11", "Chapter 12", "Chapter 13", "Chapter 14", "Chapter 15"
            };

    /**
     * The RecyclerView and list are prepared first so GetData, which runs last, can attach the
     * adapter.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list_fragment);

        recyclerView = findViewById(R.id.recyclerView_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        arrayList = new ArrayList<>();


        // Shown in onItemClick before an interstitial and dismissed in onAdClosed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Ads is Loading");
        //Interstitial ads
        // Prepare an Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit, listener and first load are set only when ads are enabled; otherwise the
        // interstitial object is created but never loaded.
        if(Constval.isShow) {
            // set the ad unit ID
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

            AdListener adListener = new AdListener() {
                @SuppressLint("ResourceAsColor")
                public void onAdClosed() {

                    // Hides the dialog opened in onItemClick before leaving for the chapter.
                    progressDialog.dismiss();
                    Intent myIntent = new Intent(EnglishActivity.this, SingleChapterEnglish.class);

                    // Sends the zero-based position; for example, tapping "Chapter 3" sends "2".
                    myIntent.putExtra("quote_id", String.valueOf(pos));
                    myIntent.putExtra("quote", arrayList.get(pos).getQuotes());
                    myIntent.putExtra("title", arrayList.get(pos).getchniti_title());
                    myIntent.putExtra("intentFrom", "english");
                    startActivity(myIntent);

                    // Load the next interstitial ad when this one is closed.
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
                    mInterstitialAd.loadAd(adRequest);
                }

                public void onAdLoaded() {

                }
            };
            mInterstitialAd.setAdListener(adListener);

            // Load ads into Interstitial Ads
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
            mInterstitialAd.loadAd(adRequest);
        }

        // The banner is gated by the same flag, checked separately.
        if (Constval.isShow) {
            ShowNativeBanner();
        }

        GetData();

    }

    /**
     * Clears and refills arrayList with one Adhyay per title (id i, description "desc"), rebuilds
     * listdata, installs a fresh adapter and then attaches the click listener.
     */
    private void GetData()
    {
        // Clearing first keeps repeated calls from duplicating rows.
        arrayList.clear();
        listdata= new ArrayList<HashMap<String, String>>();

            for (int i = 0; i < englishTitles.length; i++) {
                arrayList.add(new Adhyay(i, englishTitles[i], "desc"));
                HashMap<String, String> userdata = new HashMap<String, String>();

                quote_id= String.valueOf(i);
                quote= "desc";
                userdata.put("quote_id",quote_id );
                userdata.put("quote",quote);
                listdata.add(userdata);
            }


        // A new adapter has no listener yet, so setClick must follow.
        adapter = new AdhyayListAdapter(this,arrayList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setClick();
    }
    public void setClick()
    {
        adapter.setOnItemClickListener(this);
    }

    /**
     * The parameter pos shadows the field, so the field is set explicitly for the deferred close
     * callback.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l)
    {
        this.pos=pos;

        // Show an interstitial on every other chapter
        if (pos % 2 == 0)
        {
            // Without a loaded ad, the even-position tap falls through to an immediate launch, so
            // the tap is never lost.
            if (mInterstitialAd.isLoaded())
            {


                // The chapter is not started here; it starts from onAdClosed after the user
                // dismisses the ad.
                progressDialog.show();
                // Created on the main thread, so the delayed runnable runs on the main looper
                // after 1000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Display an ad
                        mInterstitialAd.show();
                    }
                }, 1000);
            } else
                {


                Intent myIntent = new Intent(EnglishActivity.this, SingleChapterEnglish.class);

                myIntent.putExtra("quote_id", String.valueOf(pos));
                myIntent.putExtra("quote", arrayList.get(pos).getQuotes());
                myIntent.putExtra("title", arrayList.get(pos).getchniti_title());
                myIntent.putExtra("intentFrom", "english");

                startActivity(myIntent);

            }

        }
        else {

            // Odd positions, for example 1 ("Chapter 2"), always open directly without an ad.
            final Intent myIntent = new Intent(EnglishActivity.this, SingleChapterEnglish.class);

            myIntent.putExtra("quote_id", String.valueOf(pos));
            myIntent.putExtra("quote", arrayList.get(pos).getQuotes());
            myIntent.putExtra("title", arrayList.get(pos).getchniti_title());
            myIntent.putExtra("intentFrom", "english");

            startActivity(myIntent);


        }

    }

    /**
     * Lets the default back handling run, then notifies StartApp of the back press.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.onBackPressed();
    }
}
