/*
 * Shows one web page in a WebView with a title, two progress bars and home, privacy and contact
 * buttons. The page address, title, zoom setting and first privacy-button tint come from static
 * fields, so these must hold values before the activity is created. onCreate binds the views,
 * configures the WebView and its clients, wires the buttons and loads url last. Back, home and
 * contact end the activity after writing MainActivity.showContactUs. The back key walks the
 * WebView history first and only offers to quit the app when no page is left.
 */
package com.pritalio.malaysiaforeignerworker;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Webview extends AppCompatActivity {
    /**
     * Read once in onCreate: true tints the privacy button purple_700 at start, false tints it
     * black.
     */
    public static boolean purpleTheme;
    /**
     * Put in titleView when the activity is created; pressing the privacy button replaces it.
     */
    public static String title;
    public static String url;
    /**
     * Passed to setBuiltInZoomControls only in onCreate, so a later change does not reach an
     * activity already created.
     */
    public static boolean zoomControls;
    public ImageView backButton;
    public ImageView contactButton;
    public ImageView homeButton;
    public ProgressBar progressBar;
    public ImageView privacyButton;
    public TextView titleView;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // Page history takes priority over the exit dialog: each back press steps one page back
        // until canGoBack is false.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener(){
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialog, int which) {
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, then System.exit(0) ends the process.
                Webview.this.finishAffinity();
                System.exit(0);
            }
        };
        DismissClickListener noListener = new DismissClickListener();
        builder.setIcon(R.drawable.warning)
                .setTitle("EXIT")
                .setMessage("Are you sure you want to exit")
                .setPositiveButton("YES", yesListener)
                .setNegativeButton("NO", noListener)
                .create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        this.webView = findViewById(R.id.webview);
        this.homeButton = findViewById(R.id.hom);
        this.privacyButton = findViewById(R.id.privacy);
        this.contactButton = findViewById(R.id.contact);
        // Kept as a local because only the page-load callbacks below use it, and the anonymous
        // client captures it.
        ProgressBar progressBar2 = findViewById(R.id.pb2);
        this.progressBar = findViewById(R.id.pb);
        this.backButton = findViewById(R.id.backfromweb);
        this.titleView = findViewById(R.id.webtitle);
        // Back and home behave the same way: they write false to MainActivity.showContactUs, then
        // close this screen.
        this.backButton.setOnClickListener(new View.OnClickListener(){
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MainActivity.showContactUs = false;
                Webview.this.finish();
            }
        });
        this.titleView.setText(title);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(zoomControls);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebViewClient(new android.webkit.WebViewClient());
        this.webView.setWebChromeClient(new android.webkit.WebChromeClient());
        // Shows both bars each time a page starts loading and hides them when it finishes.
        this.webView.setWebViewClient(new android.webkit.WebViewClient(){
            @Override // android.webkit.WebViewClient
            public final void onPageStarted(android.webkit.WebView view, String pageUrl, Bitmap favicon) {
                Webview.this.progressBar.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.VISIBLE);
            }

            @Override // android.webkit.WebViewClient
            public final void onPageFinished(android.webkit.WebView view, String pageUrl) {
                // GONE takes the bar out of the layout, while INVISIBLE keeps the space of the
                // second bar.
                Webview.this.progressBar.setVisibility(View.GONE);
                progressBar2.setVisibility(View.INVISIBLE);
            }
        });
        this.webView.setWebChromeClient(new android.webkit.WebChromeClient(){
            @Override // android.webkit.WebChromeClient
            public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
                Webview.this.progressBar.setProgress(newProgress);
                // The red bar can disappear at 100 before onPageFinished runs, while the second
                // bar waits for onPageFinished.
                if (newProgress == 100) {
                    Webview.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        if (purpleTheme) {
            this.privacyButton.setColorFilter(getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);
        } else {
            this.privacyButton.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        }
        this.homeButton.setOnClickListener(new View.OnClickListener(){
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MainActivity.showContactUs = false;
                Webview.this.finish();
            }
        });
        this.privacyButton.setOnClickListener(new View.OnClickListener(){
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The policy loads in the same WebView, so the back key then returns to the
                // earlier page through canGoBack.
                Webview.this.webView.loadUrl(MainActivity.privacyPolicyUrl);
                Webview.this.titleView.setText("Malaysia Foreigner Worker | Privacy Policy");
                // After this only the privacy button stays highlighted, whichever tint purpleTheme
                // chose at start.
                Webview.this.homeButton.setColorFilter(Webview.this.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                Webview.this.contactButton.setColorFilter(Webview.this.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
                Webview.this.privacyButton.setColorFilter(Webview.this.getResources().getColor(R.color.purple_700), PorterDuff.Mode.SRC_IN);
            }
        });
        this.contactButton.setOnClickListener(new View.OnClickListener(){
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Unlike home and back, this leaves true in MainActivity.showContactUs before
                // closing.
                MainActivity.showContactUs = true;
                Webview.this.finish();
            }
        });
        this.webView.loadUrl(url);
        // SRC_IN replaces the colour of the bar's progress drawable with red while keeping its
        // shape.
        this.progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
    }
}
