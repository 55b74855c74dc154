/*
 * Launch screen that asks for privacy policy agreement once, then waits about five seconds and
 * opens MainActivity, showing an interstitial first when one is available. Agreement is stored as
 * Privacy_Preference in preferences named after the package. Until it is set, the privacy layout
 * and start button replace the loading indicator. SplashLoadTask waits off the UI thread,
 * ConnectivityCheck chooses between the ad and direct navigation, and onAdDismissed completes the
 * ad route.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.wang.avi.AVLoadingIndicatorView;

import ui.BaseActivity;

import util.ConnectivityUtil;

public class MySplashScreen extends BaseActivity
{
    public static final int DEFAULT_STATE = 0;
    public TextView privacyText;
    public LinearLayout privacyLayout;
    public Button startButton;
    public AVLoadingIndicatorView loadingIndicator;




    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Loading starts at once so the ad has the whole wait to arrive.
        loadInterstitial();
        privacyText = findViewById(R.id.txtPrivacy);
        // This preference file is separate from the nagole_preferences file the other screens use.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        startButton = findViewById(R.id.getstart);
        privacyLayout = findViewById(R.id.privacyLayout);
        loadingIndicator = findViewById(R.id.avi);
        loadingIndicator.setVisibility(View.VISIBLE);

        privacyLayout.setVisibility(View.GONE);
        privacyText.setClickable(true);
        // Without LinkMovementMethod the anchor in the HTML text would render but not respond to
        // taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        // Builds an HTML anchor around the privacy_url resource; Html.fromHtml turns it into a
        // clickable span.
        String privacyPolicy="By continuing I agree to the ";
        privacyPolicy+="<a href='";
        privacyPolicy+=getResources().getString(R.string.privacy_url);
        privacyPolicy+="'> Privacy Policy</a>";
        privacyText.setText(Html.fromHtml(privacyPolicy));

        boolean isAgreed = prefs.getBoolean("Privacy_Preference", false);
        // Returning users who already agreed skip the gate and go straight to the timed wait.
        if (isAgreed)
        {
            loadingIndicator.setVisibility(View.VISIBLE);
            new SplashLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else
        {
            privacyLayout.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
        }

        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("Privacy_Preference", true);
                // commit writes synchronously, so the agreement is on disk before the wait task
                // starts.
                edit.commit();
                privacyLayout.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
                new SplashLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Its only job is the fixed delay; the String result is always null and unused.
     */
    public final class SplashLoadTask extends AsyncTask<Void, Integer, String>
    {
        @Override
        protected String doInBackground(Void... params)
        {
            try
            {
                // Fixed 5000 ms wait. An interrupt is only logged, and onPostExecute still runs.
                Thread.sleep(5000);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // SupportApplication.adLoaded is a static flag; when false, no ad is attempted and
            // MainActivity opens immediately.
            boolean isAdSuccess = SupportApplication.adLoaded;
            if (isAdSuccess)
            {
                // onPostExecute already runs on the UI thread, so the runnable executes there. It
                // adds a network check and a check that interstitialAd is set.
                MySplashScreen.this.runOnUiThread(new ConnectivityCheck(this));
            }else
            {
                openMainActivity();
            }
        }

    }

    /**
     * Runs on the UI thread once the wait is over and an ad has loaded. Online with an
     * interstitial in hand it shows it, and MainActivity opens from onAdDismissed; otherwise
     * MainActivity opens at once.
     */
    public final class ConnectivityCheck implements Runnable
    {
        /**
         * The task that finished its wait; the splash itself is the enclosing instance.
         */
        public ConnectivityCheck(SplashLoadTask task)
        {
        }

        @Override
        public void run()
        {
            // Both conditions are needed: an interstitial object without a network, or a network
            // without one, opens MainActivity directly.
            if (ConnectivityUtil.isNetworkAvailable(MySplashScreen.this) && interstitialAd != null)
            {
                showInterstitial();
            } else
            {
                openMainActivity();
            }
        }
    }

    @Override
    public final void onAdDismissed()
    {
        // After an interstitial closes, navigation continues here, since ConnectivityCheck did not
        // open MainActivity itself.
        openMainActivity();
    }

    public final void openMainActivity()
    {
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
        Intent i = new Intent(MySplashScreen.this, MainActivity.class);
        startActivity(i);
    }

}
