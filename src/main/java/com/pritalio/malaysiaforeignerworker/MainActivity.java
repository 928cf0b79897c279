/*
 * Runs the main screen: onCreate fetches a JSON object and a JSON array through Volley, hands the
 * responses to listener classes that receive this activity, starts one-time ad setup, and wires
 * the bottom icons that switch between the main and contact panels. GridAdapter draws one cell per
 * map in items. A cell tap or the privacy icon sets Webview's static title and url, then either
 * opens Webview or, when interstitialFlag and adEnabledFlag allow, goes through interstitialAd,
 * which loadInterstitialAd fills and retries on failure. When offline, taps swap in the
 * no-internet card, whose retry button resends both requests.
 */
package com.pritalio.malaysiaforeignerworker;

import a3.r_2;
import a3.s2_2;
import a3.t2_2;
import a3.v2_2;
import a3.w2_2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import c4.f40;
import c4.hm;
import c4.su;
import c4.y30;
import c4.yk;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import listeners.DataPanelErrorListener;
import listeners.JsonErrorListener;
import listeners.JsonResponseListener;

import t2.e_2;
import t2.k_2;

public class MainActivity extends AppCompatActivity {

    public TextView mailText;
    public ImageView inboxIcon,rateIcon,homeIcon,privacyIcon,contactIcon;
    public ProgressBar progressBar;
    public GridView gridView;
    public RelativeLayout mainLayout;
    public CardView noInternetCard;
    public Button retryButton;
    public LinearLayout contactUsLayout;
    public LottieAnimationView loadingAnimation, coverAnimation;
    public HashMap<String, String> itemMap;
    /**
     * Static, so the value outlives this instance; while it is null the privacy icon only shows a
     * toast.
     */
    public static String privacyPolicyUrl;
    /**
     * Read on every resume: true shows the contact panel and highlights its icon, false shows the
     * main panel and highlights home.
     */
    public static boolean showContactUs = false;

    // Feature flags
    public String adConfigFlag;
    /**
     * showUpdateDialog calls contains on this with no null check, so it must be assigned before
     * that call.
     */
    public String updateFlag;
    /**
     * Null blocks grid and privacy taps with a toast. A value containing "on" sends every tap to
     * the ad path when ads are enabled; any other value sends about half of them.
     */
    public String interstitialFlag;
    /**
     * Must be non-null whenever interstitialFlag is set; containing "on" is required in both
     * branches of the tap-handler ad check.
     */
    public String adEnabledFlag;

    public t2.h_2 bannerAdView;

    public GridAdapter gridAdapter = new GridAdapter();
    public int gridColumns = 2;
    /**
     * Backs GridAdapter, one map per cell keyed by titel, imglink and weblink; getCount reads its
     * size directly.
     */
    public ArrayList<HashMap<String, String>> items = new ArrayList<>();

    /* InterstitialAd */
    public d3.a_2 interstitialAd;
    /**
     * Counts failed loads in a row for loadInterstitialAd; the success callback sets it back to 0.
     */
    public int adLoadRetries;


    public static String lastLoadedUrl;
    /**
     * Both tap handlers skip requesting a new ad while this is null.
     */
    public static String interstitialAdUnitId;

    public e_2 adRequest = new e_2(new e_2.a_2());

    /**
     * Object endpoint whose response goes to JsonResponseListener; requested in onCreate and again
     * by the retry button.
     */
    public String jsonUrl = "https://apps.example/App/Malaysia_foreigner_worker.json";
    /**
     * Array endpoint whose response goes to ListLoadCallback, on the same two occasions.
     */
    public String dataPanelUrl = "https://apps.example/App/Malaysia_foreigner_worker_datapanel.json";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b1.a_2.d(this);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridview);
        retryButton = findViewById(R.id.retry);
        progressBar = findViewById(R.id.progressbar);
        mailText=findViewById(R.id.mail);
        mainLayout=findViewById(R.id.main);
        noInternetCard=findViewById(R.id.nointernet);
        inboxIcon=findViewById(R.id.inbox);
        rateIcon=findViewById(R.id.rate);
        homeIcon=findViewById(R.id.hom);
        privacyIcon=findViewById(R.id.privacy);
        contactIcon=findViewById(R.id.contact);
        contactUsLayout=findViewById(R.id.contactus);
        loadingAnimation=findViewById(R.id.animationView);
        coverAnimation=findViewById(R.id.animcover);

        // The two requests go on separate queues and complete asynchronously, so their listeners
        // may fire in either order and neither waits for the other.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(jsonUrl,
                new JsonResponseListener(this),
                new JsonErrorListener(this)));
        Volley.newRequestQueue(this).add(new JsonArrayRequest(dataPanelUrl,
                new ListLoadCallback(this),
                new DataPanelErrorListener(this)));

        // Initialize the Mobile Ads SDK
        NoOpCallback initListener = new NoOpCallback();
        // Three-way check under lock a. If c is already true, the listener is only queued.
        // Otherwise, if d is true, b() is called. If neither is true, this call sets c, queues the
        // listener and claims the setup below.
        w2_2 adsManager = w2_2.c();
        boolean startInitialization = false;
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(initListener);
            } else if (adsManager.d) {
                adsManager.b();
            } else {
                adsManager.c = true;
                adsManager.b.add(initListener);
                startInitialization = true;
            }
        }
        // The setup runs under a second lock, e, after lock a has been released.
        if (startInitialization) {
            synchronized (adsManager.e) {
                try {
                    adsManager.a(this);
                    adsManager.f.g1(new v2_2(adsManager));
                    adsManager.f.Z0(new su());
                } catch (RemoteException e) {
                    f40.h("MobileAdsSettingManager initialization failed", e);
                }
                yk.a(this);
                // Both executor paths also need r_2.d.c.a(yk.N8) to be true; if neither hm check
                // passes, adsManager.e(this) runs on the current thread.
                if ((Boolean) hm.a.d() && (Boolean) r_2.d.c.a(yk.N8)) {
                    f40.b("Initializing on bg thread");
                    y30.a.execute(new s2_2(adsManager, this));
                } else if ((Boolean) hm.b.d() && (Boolean) r_2.d.c.a(yk.N8)) {
                    y30.b.execute(new t2_2(adsManager, this));
                } else {
                    f40.b("Initializing on calling thread");
                    adsManager.e(this);
                }
            }
        }

        // onResume runs right after onCreate and recolors the icons again according to
        // showContactUs.
        homeIcon.setColorFilter(getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);

        rateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own Play Store page, built from the package name, with
                // ACTION_VIEW.
                String url ="https://play.google.com/store/apps/details?id="+getPackageName();
                Intent rateApp=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(rateApp);
            }
        });
        inboxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail;
                    // the mailText handler below repeats this one exactly.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.fromParts("mailto","contact@apps.example",null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Enter your message hear");
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        });
        mailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts("mailto","contact@apps.example",null));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Enter your message hear");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        });
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home and contact handlers mirror each other: each shows its own panel, hides
                // the other and highlights only its own icon with purple_700.
                homeIcon.setColorFilter(getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);
                contactIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                privacyIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                mainLayout.setVisibility(RelativeLayout.VISIBLE);
                contactUsLayout.setVisibility(LinearLayout.GONE);
            }
        });
        privacyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Same flow as a grid cell tap. A null URL shows a toast, offline shows the
                    // no-internet card, online with interstitialFlag still null shows another
                    // toast, and otherwise the ad check below decides.
                    if (privacyPolicyUrl!= null) {
                        Webview.title="Malaysia Foreigner Worker | Privacy Policy";
                        Webview.url=privacyPolicyUrl;
                        Intent intent = new Intent(MainActivity.this, Webview.class);
                        ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connect.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            loadingAnimation.pauseAnimation();
                            if (interstitialFlag != null) {
                                // When interstitialFlag lacks "on", nextInt(95) + 5 yields 5..99,
                                // and 47 of those 95 values are even, so roughly half of taps take
                                // the ad path.
                                if ((interstitialFlag.contains("on")) ? adEnabledFlag.contains("on") : (new Random().nextInt(100 - 5) + 5) % 2 == 0 && adEnabledFlag.contains("on")) {
                                    if (interstitialAd != null) {
                                        // With an ad held, e is called on it with this activity,
                                        // and Webview is not started here.
                                        interstitialAd.e(MainActivity.this);
                                    } else {
                                        // With no ad yet, a load is requested for later taps if
                                        // the unit id is known, and Webview opens at once.
                                        if (interstitialAdUnitId != null) loadInterstitialAd();
                                        startActivity(new Intent(MainActivity.this, Webview.class));
                                    }
                                } else {
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(MainActivity.this, "please wait...", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mainLayout.setVisibility(RelativeLayout.GONE);
                            noInternetCard.setVisibility(CardView.VISIBLE);
                            loadingAnimation.playAnimation();
                        }
                        // Runs on every tap once the URL is known, whichever branch ran above.
                        Webview.purpleTheme = true;
                    }else {
                        Toast.makeText(MainActivity.this, "please wait......", Toast.LENGTH_SHORT).show();
                    }
            }
        });
        contactIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(RelativeLayout.GONE);
                contactUsLayout.setVisibility(LinearLayout.VISIBLE);
                homeIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                contactIcon.setColorFilter(getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);
                privacyIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is hidden at once; when offline, it returns 500 ms later together with
                // the animation.
                noInternetCard.setVisibility(CardView.GONE);
                loadingAnimation.pauseAnimation();
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if (isConnected) {
                    // When connected, both requests are sent again as in onCreate. This class
                    // hides progressBar again only on the offline path.
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                    Volley.newRequestQueue(MainActivity.this).add(new JsonObjectRequest(jsonUrl,
                            new JsonResponseListener(MainActivity.this),
                            new JsonErrorListener(MainActivity.this)));
                    Volley.newRequestQueue(MainActivity.this).add(new JsonArrayRequest(dataPanelUrl,
                            new ListLoadCallback(MainActivity.this),
                            new DataPanelErrorListener(MainActivity.this)));
                    mainLayout.setVisibility(RelativeLayout.VISIBLE);
                    noInternetCard.setVisibility(CardView.GONE);
                    loadingAnimation.pauseAnimation();
                } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(ProgressBar.GONE);
                                mainLayout.setVisibility(RelativeLayout.GONE);
                                noInternetCard.setVisibility(CardView.VISIBLE);
                                loadingAnimation.playAnimation();
                            }
                        }, 500);
                    }
                }
        });
    }

    // InterstitialAd
    public final void loadInterstitialAd() {
        // Each call builds a fresh request and starts one asynchronous load. j receives the k_2
        // error and m the loaded object; both override MainActivityHelper, which is also given the
        // Webview intent.
        Intent intent=new Intent(MainActivity.this, Webview.class);
        e_2 adRequest = new e_2(new e_2.a_2());
        d3.a_2.b(MainActivity.this, interstitialAdUnitId, adRequest, new MainActivityHelper(MainActivity.this, intent) {
            @Override
            public void j(k_2 loadAdError) {

                Log.i("MainActivity", loadAdError.b);
                // Clearing the field makes the tap handlers open Webview directly and request a
                // new load.
                interstitialAd = null;
                // A failed load tries again after 10 s, at most three times in a row; every
                // failure also shows a toast.
                if (adLoadRetries++ < 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterstitialAd();
                        }
                    }, 10000);
                }
                // Fields c, a and b fill the domain, code and message in that order.
                String error = String.format("domain: %s, code: %d, message: %s",
                        loadAdError.c,
                        loadAdError.a,
                        loadAdError.b);
                Toast.makeText(MainActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void m(Object loadedAd) {
                d3.a_2 ads = (d3.a_2) loadedAd;
                // Storing the ad lets the next tap that passes the ad check call e on it.
                interstitialAd = ads;
                adLoadRetries = 0;
                Log.i("MainActivity", "onAdLoaded");
                // Inside this anonymous class, this is the MainActivityHelper instance, not the
                // activity.
                ads.c(new FullScreenAdCallback(this));
            }

        });
    }

    // Update Dialog
    public final void showUpdateDialog() {
        // contains matches "on" anywhere in the value, so the dialog shows for any string holding
        // those two letters.
        if (updateFlag.contains("on")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("UPDATE")
                    .setMessage("please update this app")
                    .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // AlertDialog closes itself after either button, so neither handler
                            // has to dismiss it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    })
                    .setNegativeButton("NO", new UpdateDismissListener())
                    .create().show();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back always asks first. YES ends the whole
        // process through ExitListener instead of finishing this activity; NO only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setIcon(R.drawable.warning)
                .setTitle("EXIT")
                .setMessage("Are you sure you want to exit")
                .setPositiveButton("YES", new ExitListener())
                .setNegativeButton("NO", new DismissListener())
                .create().show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts on every resume, including the first one right after onCreate.
        coverAnimation.playAnimation();
        if (showContactUs){
            mainLayout.setVisibility(RelativeLayout.GONE);
            contactUsLayout.setVisibility(LinearLayout.VISIBLE);
            contactIcon.setColorFilter(getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);
            homeIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        }else {
            mainLayout.setVisibility(RelativeLayout.VISIBLE);
            contactUsLayout.setVisibility(LinearLayout.GONE);
            contactIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            homeIcon.setColorFilter(getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);
        }
        // Privacy is never left highlighted after a resume, whichever branch ran.
        privacyIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The adapter reads items directly, so after the list changes notifyDataSetChanged must be
     * called before the grid shows new rows. getItem returns null and getItemId returns 0 for
     * every position.
     */
    public final class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item, (ViewGroup) view, false);

            ImageView imageView = view.findViewById(R.id.image1);
            TextView textView = view.findViewById(R.id.text);
            LinearLayout linear=view.findViewById(R.id.layitem);
            HashMap<String, String> item = items.get(i);

            // A missing key reads as null; the concatenation below then shows a null title as the
            // text "null".
            String title=item.get("titel");
            String imgLink=item.get("imglink");
            String webLink=item.get("weblink");

            // A null link loads nothing and a blank link throws; onhold shows until the download
            // finishes.
            Picasso.get().load(imgLink).placeholder(R.drawable.onhold).into(imageView);
            textView.setText(""+title);
            // The listener captures this cell's own title and link, so each cell opens its own
            // page.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Webview.title=title;
                    Webview.url=webLink;
                    // Grid pages use the non-purple theme; the privacy path sets it to true.
                    Webview.purpleTheme = false;
                    Intent intent=new Intent(MainActivity.this, Webview.class);
                    ConnectivityManager connect = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connect.getActiveNetworkInfo();
                    // Same online, flag and ad checks as the privacy tap, but with a different
                    // toast text.
                    if (networkInfo != null && networkInfo.isConnected())
                    {
                        loadingAnimation.pauseAnimation();
                        if (interstitialFlag != null) {
                            if ((interstitialFlag.contains("on")) ? adEnabledFlag.contains("on") : (new Random().nextInt(100 - 5) + 5) % 2 == 0 && adEnabledFlag.contains("on")) {
                                if (interstitialAd != null) {
                                    interstitialAd.e(MainActivity.this);
                                } else {
                                    if (interstitialAdUnitId != null) loadInterstitialAd();
                                    startActivity(new Intent(MainActivity.this, Webview.class));
                                }
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(MainActivity.this, "Please wait....", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        mainLayout.setVisibility(RelativeLayout.GONE);
                        noInternetCard.setVisibility(CardView.VISIBLE);
                        loadingAnimation.playAnimation();
                        // The privacy path leaves coverAnimation alone; this path calls
                        // playAnimation() on it as well.
                        coverAnimation.playAnimation();
                    }
                }
            });
            return view;
        }
    }

}
