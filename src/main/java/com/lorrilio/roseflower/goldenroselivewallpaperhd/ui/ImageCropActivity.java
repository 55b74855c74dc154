/*
 * Lets the user crop the photo whose Uri MainActivity stored in ImageData.selectedUri. Saving
 * writes the crop as image.jpg in a folder named after the app under internal storage. It then
 * sets key_choose_bg to true and finishes, which sends MainActivity to its request-876 branch,
 * where refreshBackground loads that file.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import ui.BaseActivity;
import ui.LayoutReadyRunnable;

import util.ImageData;
import util.PrefsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends BaseActivity
{

    public CropImageView cropView;
    public Button saveButton;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        rootLayout = findViewById(R.id.rootViewGroup);
        rootLayout.post(new LayoutReadyRunnable(this));

        // The image comes from the static ImageData.selectedUri rather than an Intent extra, so
        // MainActivity must set it before starting this screen.
        cropView = findViewById(R.id.CropImageView);
        saveButton = findViewById(R.id.img_save);
        //Start the background loading of image
        cropView.setImageUriAsync(ImageData.selectedUri);

        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bitmap bm = cropView.getCroppedImage();
                // Nothing to save until the picture has loaded.
                if (bm == null)
                {
                    return;
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // JPEG at quality 100 keeps the crop as close to lossless as JPEG allows; the
                // whole file is held in memory before writing.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();
                try
                {
                    // Same folder and file name that MainActivity.refreshBackground reads, so each
                    // save replaces the previous crop.
                    File f = new File(getFilesDir(), getResources().getString(R.string.app_name));
                    if (!f.exists())
                    {
                        f.mkdirs();
                    }


                    File file = new File(f, "image.jpg");
                    // Try-with-resources closes the stream even when write throws.
                    try (FileOutputStream fos = new FileOutputStream(file))
                    {
                        fos.write(bitmapdata);
                    }
                } catch (IOException e)
                {
                    // A failed write is only logged; the flag below is still set, and
                    // refreshBackground then falls back to the preset image when image.jpg does
                    // not exist.
                    e.printStackTrace();

                }
                PrefsHelper.putBoolean(ImageCropActivity.this, "key_choose_bg", true);
                finish();

            }
        });

    }


}
