/*
 * Settings screen over the shared preferences that PrefsHelper reads. On create it shows the
 * stored fall speed label and the fall animation switch, which writes key_fall_anim as soon as it
 * changes. A tap on the background row opens a chooser dialog whose two images hand off to
 * SettingImagePickListener and SettingGalleryListener. A tap on the speed row opens a
 * single-choice list run by FallSpeedSelectListener and SaveFallSpeedListener. A picked photo
 * comes back with request code 1 and is passed on to ImageCropActivity, while request 123 carries
 * the storage permission answer.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;

import ui.BaseActivity;
import ui.FallSpeedSelectListener;
import ui.SaveFallSpeedListener;
import ui.SettingGalleryListener;
import ui.SettingImagePickListener;

import util.ImageData;
import util.PrefsHelper;

/**
 * Settings for the wallpaper: its background, the falling animation and the fall speed.
 */
public class Setting extends BaseActivity implements View.OnClickListener
{
    /**
     * The speed index the dialog opens on; the speed listeners are handed this activity.
     */
    public int fallSpeed;
    public TextView fallSpeedText;
    /**
     * Index 0 is the fastest (16 ms a frame in the engine), 1 normal (100 ms), 2 slow (333 ms).
     */
    public String[] fallSpeedLabels;
    public Switch fallAnimSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupBanner();
        fallSpeedLabels = getResources().getStringArray(R.array.fall_speed_labels);
        fallSpeedText = findViewById(R.id.txtFallSpeed);
        // Unset means 1, the normal speed; the stored value is used as an index, so it must stay
        // within the label array.
        fallSpeedText.setText(fallSpeedLabels[PrefsHelper.getInt(this, "key_fall_speed", 1)]);
        fallAnimSwitch = findViewById(R.id.switchFallAnim);
        // The animation is on until the user turns it off.
        fallAnimSwitch.setChecked(PrefsHelper.getBoolean(this, "key_fall_anim", true));
        fallAnimSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Saved with apply on every toggle, so there is no separate save step.
                PrefsHelper.putBoolean(Setting.this, "key_fall_anim", isChecked);
            }
        });
        findViewById(R.id.txtBackground).setOnClickListener(this);
        findViewById(R.id.layoutFallSpeed).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.txtBackground)
        {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Choose Background From...");
            // No parent is given, since the dialog supplies the container through setView.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_select, null);
            alertBuilder.setView(dialogView);
            // Created before the listeners are attached so each of them can be handed this dialog.
            final AlertDialog dialog = alertBuilder.create();
            ImageView imgGallery = dialogView.findViewById(R.id.imgGallery);
            ImageView imgStatic = dialogView.findViewById(R.id.imgStatic);
            imgGallery.setOnClickListener(new SettingImagePickListener(this, dialog));
            imgStatic.setOnClickListener(new SettingGalleryListener(this, dialog));
            dialog.show();
        } else if (v.getId() == R.id.layoutFallSpeed)
        {
            // Read again on each open so the list starts on the stored choice, not on a choice
            // left from an earlier dialog.
            fallSpeed = PrefsHelper.getInt(this, "key_fall_speed", 1);
            new AlertDialog.Builder(this)
                    .setTitle("Fall speed")
                    .setSingleChoiceItems(fallSpeedLabels, fallSpeed, new FallSpeedSelectListener(this))
                    .setPositiveButton("OK", new SaveFallSpeedListener(this))
                    .show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the image picker; the chosen Uri reaches ImageCropActivity through
        // ImageData.selectedUri, as from MainActivity.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null)
        {
            Uri selectedImage = data.getData();
            ImageData.selectedUri = selectedImage;
            // The crop screen is started for a result with request code 876.
            startActivityForResult(new Intent(this, ImageCropActivity.class), 876);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123)
        {
            // The grant results array is not inspected; the permissions are checked again
            // directly. Denied leads to showPermissionDialog, while granted opens the system image
            // picker with request 1, which onActivityResult above handles.
            if (!hasStoragePermissions(this))
            {
                showPermissionDialog();
            } else
            {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        }
    }
}
