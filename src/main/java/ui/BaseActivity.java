/*
 * Shared base for the app's screens, handling ads, permissions and store links. setupBanner builds
 * a banner inside a hidden container that BannerLoadedListener reveals on load, and the lifecycle
 * methods pause, resume and destroy that banner when it exists. loadInterstitial fills
 * interstitialAd, showInterstitial displays it and InterstitialCallback clears it; a successful
 * load also sets SupportApplication.adLoaded, and onPause and onResume toggle
 * SupportApplication.isActive. hasStoragePermissions checks permission state, and the consent and
 * settings dialogs request it, each choosing the permission set by platform level.
 */
package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.custom.CrossAppsModel;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.SupportApplication;

import ads.AdLoadError;
import ads.AdRequestBuilder;
import ads.BannerAdView;
import ads.BannerSize;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Used below API 33; hasStoragePermissions and PermissionRequestListener choose between this
     * and mediaPermissions with the same check.
     */
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Used from API 33 (TIRAMISU) on, where reading images has its own permission.
     */
    public final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};
    /**
     * Null until a load succeeds, and null again after a failed load or after
     * InterstitialCallback.clearAd.
     */
    public InterstitialAd interstitialAd;

    /**
     * Not assigned in this class; CancelClickListener, ExitClickListener and RateClickListener
     * dismiss it, so it must be set before their clicks arrive.
     */
    public Dialog permissionDialog;
    public BannerAdView bannerAd;
    public LinearLayout rootLayout;

    public List<CrossAppsModel> crossApps = null;

    public final void openStoreListing(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        } catch (Exception unused) {
            // falls back to the web listing when the store app can't be opened
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intent);
        }
    }

    public final void loadInterstitial() {
        String adUnitId = getResources().getString(R.string.interstitial_ad_id);
        AdRequestBuilder.Builder builder = new AdRequestBuilder.Builder();
        // Each call sends a new default request, using the ad unit from the interstitial_ad_id
        // string resource.
        InterstitialAd.load(this, adUnitId, new AdRequestBuilder(builder), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull Object obj) {
                // The callback delivers an Object, which is cast here and then given an
                // InterstitialCallback so that dismissal and clearing report back to this
                // activity.
                interstitialAd = (InterstitialAd) obj;
                SupportApplication.adLoaded = true;
                InterstitialCallback callback = new InterstitialCallback(BaseActivity.this);

                interstitialAd.setFullScreenContentCallback(callback);
            }

            @Override
            public final void onAdFailedToLoad(@NonNull AdLoadError adLoadError) {
                BaseActivity.this.interstitialAd = null;
            }
        });
    }

    @Override
    public void onPause() {
        // bannerAd stays null until setupBanner runs, so screens without a banner skip this.
        if (bannerAd != null) {
            bannerAd.pause();
        }

        SupportApplication.isActive = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

        SupportApplication.isActive = true;
    }

    public final void setupBanner() {
        // The layout containing rootViewGroup must already be set, or findViewById returns null
        // and the next line throws.
        rootLayout = findViewById(R.id.rootViewGroup);
        // Hidden so no empty strip shows before the first banner arrives; BannerLoadedListener
        // makes it visible.
        rootLayout.setVisibility(View.GONE);
        bannerAd = new BannerAdView(this);
        bannerAd.setAdSize(BannerSize.DEFAULT);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_id));
        bannerAd.setAdListener(new BannerLoadedListener(this));
        AdRequestBuilder.Builder builder = new AdRequestBuilder.Builder();
        bannerAd.loadAd(new AdRequestBuilder(builder));
        rootLayout.addView(bannerAd);
    }

    public final boolean hasStoragePermissions(Context context) {
        // Below API 23 (M) permissions are granted at install time, so the method returns true; a
        // null context also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null) {
                // For example, on API 33 only READ_MEDIA_IMAGES is checked, while on API 30 both
                // external storage permissions must be granted.
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions;

                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    // The first missing permission ends the check.
                    if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {

                        return false;
                    }
                }


            }
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        // Only the toolbar home item is handled, by closing the screen and returning true; every
        // other item returns false whatever super returned.
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }

        try {
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return true;
    }

    /**
     * Empty hook that InterstitialCallback runs when an interstitial closes; subclasses can
     * override it.
     */
    public void onAdDismissed() {
    }

    public final void showConsentDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getResources().getString(R.string.consent_header));
        // Not cancelable, so the dialog closes only through Request, which asks for permissions
        // with code 123, or through Cancel.
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.consent_content));
        builder.setPositiveButton("Request", new PermissionRequestListener(this));
        builder.setNegativeButton("Cancel", new ConsentCancelListener());
        builder.show();
    }

    public final void showInterstitial() {

        try {
            if (interstitialAd != null) {
                // Posting to the UI thread lets this method be called from any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        interstitialAd.show(BaseActivity.this);
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void showPermissionDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Permissions Required");
        builder.setCancelable(false);
        builder.setMessage("Please grant required permissions in Application Settings under Permissions");
        builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Context context = BaseActivity.this;
                // Opens this app's details page in system settings, where the user can grant
                // permissions that were denied.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DismissListener());
        builder.show();
    }

    /**
     * Only dismisses the dialog; the settings dialog uses it for its Cancel button.
     */
    public static final class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
}
