/*
 * Home screen of the live wallpaper app. Three tappable areas open the live wallpaper preview, the
 * Setting screen, or a dialog for picking a background from the device gallery or the preset
 * images. Background choice runs through request codes: 123 is the storage permission, 1 the image
 * picker, 876 the crop screen and 786 settings. The last two call refreshBackground and show an
 * interstitial. onCreate also starts a SyncThread when the cached response JSON is missing or over
 * a day old. The back button shows that response's cross-app list or a rate dialog.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.custom.CrossAppsModel;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.custom.ResponseModel;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.engine.MyCustomWallpaper;

import adapter.CrossAppAdapter;

import ui.BaseActivity;
import ui.CancelClickListener;
import ui.CancelDialogListener;
import ui.ExitClickListener;
import ui.ExitDialogListener;
import ui.ImagePickListener;
import ui.OkDialogListener;
import ui.RateClickListener;
import ui.RateDialogListener;
import ui.StaticPickListener;

import util.ConnectivityUtil;
import util.ImageData;
import util.PrefsHelper;
import util.ResponseParser;
import util.SyncThread;

import java.io.File;

public class MainActivity extends BaseActivity implements View.OnClickListener, CrossAppAdapter.CrossAppListener
{

    public LinearLayout previewLayout, settingLayout;
    public RelativeLayout backgroundLayout;
    public ImageView displayImage;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The interstitial is loaded up front so one can be ready when the user returns from
        // cropping or settings.
        setupBanner();
        loadInterstitial();
        backgroundLayout = findViewById(R.id.layout_bg);
        previewLayout = findViewById(R.id.layout_preview);
        settingLayout = findViewById(R.id.layout_setting);
        displayImage = findViewById(R.id.displayImg);
        // All three areas share onClick, which dispatches on the view id.
        backgroundLayout.setOnClickListener(this);
        previewLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);


        // Sync is only considered when a network is available; offline launches keep whatever JSON
        // is cached.
        if (ConnectivityUtil.isNetworkAvailable(this))
        {
            boolean syncRequired = false;
            // No cached JSON forces a sync regardless of the timestamp.
            if (PrefsHelper.getResponseJson(MainActivity.this) == null)
            {
                syncRequired = true;
            }
            SharedPreferences syncPref = getSharedPreferences("nagole_preferences", Context.MODE_PRIVATE);
            // A missing key reads as 0. On a first run the window then ends at 86,400,000 ms since
            // the epoch, which is long past, so a sync is required.
            long previousSyncTime = syncPref.contains("prev_sync_time") ? syncPref.getLong("prev_sync_time", 0L) : 0L;
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. A sync at time T is next repeated once the
            // current time reaches T + 86,400,000.
            long timeFrameForSync = previousSyncTime + (24 * 60 * 60 * 1000L);
            long currentTime = System.currentTimeMillis();
            if (timeFrameForSync <= currentTime)
            {
                syncRequired = true;
            }
            if (syncRequired)
            {
                // The static field allows only one SyncThread to start while it stays set, so
                // re-created activities (for example after rotation) do not start another.
                if (ConnectivityUtil.syncThread == null)
                {
                    ConnectivityUtil.syncThread = new SyncThread(this);
                    ConnectivityUtil.syncThread.start();
                }
            }
        }
        // The background is refreshed whether or not a sync ran.
        refreshBackground();
    }

    /**
     * Show Dialog when clicked on back button
     */
    @Override
    public final void onBackPressed()
    {
        // A null parse result, like being offline, sends the user to the plain rate dialog below.
        ResponseModel responseModel = new ResponseParser().parse(PrefsHelper.getResponseJson(MainActivity.this));
        if (ConnectivityUtil.isNetworkAvailable(this) && responseModel != null)
        {
            // Full-screen dialog kept in the inherited permissionDialog field, laid out with the
            // promotion list and three buttons.
            permissionDialog = new Dialog(this, R.style.AppTheme_NoActionBar);
            permissionDialog.setContentView(R.layout.dialog_promotion);
            RecyclerView mCrossPromotion = permissionDialog.findViewById(R.id.crossRecycler);
            ResponseModel responseModel1 = new ResponseParser().parse(PrefsHelper.getResponseJson(MainActivity.this));
            // Only a non-empty cross-app list replaces crossApps; otherwise the adapter gets
            // whatever crossApps already holds.
            if (responseModel1 != null && responseModel1.getCrossPromotion().getCrossApps() != null && responseModel1.getCrossPromotion().getCrossApps().size() != 0)
            {
                crossApps = responseModel1.getCrossPromotion().getCrossApps();

            } else
            {
                SharedPreferences sharedPref;
                SharedPreferences.Editor editor;
                sharedPref = getSharedPreferences("nagole_preferences", Context.MODE_PRIVATE);
                editor = sharedPref.edit();
                // Resetting the timestamp to 0 makes the next online onCreate see an expired
                // window and fetch the list again.
                editor.putLong("prev_sync_time", 0L);
                editor.apply();
            }
            // Three columns of cross-promoted apps.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            mCrossPromotion.setLayoutManager(gridLayoutManager);
            mCrossPromotion.setItemAnimator(new DefaultItemAnimator());
            // This activity is the adapter's listener, so a tapped item reaches onCrossAppClick.
            mCrossPromotion.setAdapter(new CrossAppAdapter(crossApps, this));
            Button exitBtn = permissionDialog.findViewById(R.id.exitBtn);
            Button okBtn = permissionDialog.findViewById(R.id.cancelBtn);
            Button rateBtn = permissionDialog.findViewById(R.id.rateBtn);
            exitBtn.setOnClickListener(new ExitClickListener(this));
            okBtn.setOnClickListener(new CancelClickListener(this));
            rateBtn.setOnClickListener(new RateClickListener(this));
            permissionDialog.show();
        } else
        {
            // Used when offline or when no response could be parsed: Rate, Cancel and Exit map to
            // the three standard dialog buttons.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Please Rate Us");
            alertDialog.setMessage("If you like our app, Kindly Rate Us");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rate US", new RateDialogListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new CancelDialogListener());
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Exit", new ExitDialogListener(this));
            alertDialog.show();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    //On Click Listeners

    @Override
    public void onClick(View v)
    {

        // Tries the preview screen for this app's MyCustomWallpaper component first, then the
        // general live wallpaper chooser.
        if (v.getId() == R.id.layout_preview)
        {
            Intent intent = new Intent();
            try
            {
                // Naming the component opens the preview for this wallpaper directly on devices
                // that support it; any exception moves to the fallback.
                Intent liveIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                liveIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this,
                                MyCustomWallpaper.class));
                this.startActivity(liveIntent);
            } catch (Exception ex)
            {
                try
                {
                    ex.printStackTrace();
                    try
                    {
                        // The fallback opens the live wallpaper chooser, where the user picks
                        // this wallpaper. onActivityResult does not handle request 546.
                        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(this.getPackageName(),
                                        MyCustomWallpaper.class.getName()));
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        startActivityForResult(intent, 546);

                    } catch (ActivityNotFoundException e1)
                    {
                        // Reached when no activity handles the chooser either, so the user is told
                        // to set the wallpaper manually.
                        e1.printStackTrace();
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle("Something Wrong!");
                        alertDialog.setMessage("Unable to Open Live WallPaper Preview Screen,Please try to open manually or Please check LiveWallpaper feature is available in your device or not,thank you!");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new OkDialogListener());
                        alertDialog.show();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        } else if (v.getId() == R.id.layout_setting)
        {
            // Request 786 makes onActivityResult refresh the background and show an interstitial
            // when settings closes.
            Intent i = new Intent(MainActivity.this, Setting.class);
            i.putExtra("MainActivity", true);
            startActivityForResult(i, 786);


        } else if (v.getId() == R.id.layout_bg)
        {
            // Chooser with two image buttons; each listener receives this activity and the dialog.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Choose Background From...");

            View dialogView = getLayoutInflater().inflate(R.layout.dialog_select, null);
            alertBuilder.setView(dialogView);

            final AlertDialog dialog = alertBuilder.create();

            ImageView imgGallery = dialogView.findViewById(R.id.imgGallery);
            ImageView imgStatic = dialogView.findViewById(R.id.imgStatic);

            imgGallery.setOnClickListener(new ImagePickListener(this,dialog));
            imgStatic.setOnClickListener(new StaticPickListener(this,dialog));
            dialog.show();

        }
    }

    @Override
    public final void onAdDismissed()
    {
        // Loading a new interstitial after one is dismissed keeps one ready for the next return
        // from crop or settings.
        loadInterstitial();
    }

    @Override
    public final void onCrossAppClick(CrossAppsModel crossAppsModel)
    {
        // Opens the store page for the package of the tapped promotion item.
        openStoreListing(crossAppsModel.getCrossPackage());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked Uri is passed through the static ImageData.selectedUri, which
        // ImageCropActivity reads on start.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null)
        {
            Uri selectedImage = data.getData();
            ImageData.selectedUri = selectedImage;
            Intent intent = new Intent(MainActivity.this, ImageCropActivity.class);
            startActivityForResult(intent, 876);
        } else if (requestCode == 876)
        {
            refreshBackground();
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showInterstitial();
                }
            });
        } else if (requestCode == 786)
        {
            refreshBackground();
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showInterstitial();
                }
            });
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 123:
                // Rechecks the current permission state instead of reading grantResults; only a
                // confirmed grant opens the picker, whose result arrives as request 1.
                if (!hasStoragePermissions(MainActivity.this))
                {
                    showPermissionDialog();
                } else
                {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                break;
        }
    }


    /**
     * Picks the background source: the saved crop when key_choose_bg is true and image.jpg exists,
     * otherwise ImageData.images at key_img_pos. With no saved key, that index defaults to 0, the
     * first preset.
     */
    public final void refreshBackground()
    {
        RequestBuilder<Drawable> requestCreator;
        if (PrefsHelper.getBoolean(this, "key_choose_bg", Boolean.FALSE))
        {
            // mkdirs on a missing folder only creates it; image.jpg cannot exist yet, so the
            // preset branch runs.
            File file = new File(getFilesDir(), getResources().getString(R.string.app_name));
            if (!file.exists())
            {
                file.mkdirs();
            }
            File image = new File(file, "image.jpg");
            if (image.exists())
            {
                // Drawable request for the saved file
                requestCreator = Glide.with(this).load(image).apply(RequestOptions.skipMemoryCacheOf(true));
            } else
            {
                requestCreator = Glide.with(this).load(ImageData.images[PrefsHelper.getInt(MainActivity.this, "key_img_pos", 0)]).apply(RequestOptions.skipMemoryCacheOf(true));
            }
        } else
        {
            requestCreator = Glide.with(this).load(ImageData.images[PrefsHelper.getInt(MainActivity.this, "key_img_pos", 0)]).apply(RequestOptions.skipMemoryCacheOf(true));
        }

        // Every crop is saved to the same image.jpg path, so memory and disk caching are both off;
        // a cached copy keyed by that path would keep showing the previous crop.
        requestCreator.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(displayImage);
    }
}
