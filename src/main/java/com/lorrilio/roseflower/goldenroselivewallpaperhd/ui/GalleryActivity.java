/*
 * Shows the first ten preset wallpaper images in a horizontal Gallery and lets the user pick one
 * as the background. The Gallery's selection listener keeps selectedPosition current. The Select
 * button stores that position under key_img_pos, clears key_choose_bg so the preset wins over any
 * cropped photo, and finishes. MainActivity.refreshBackground reads both keys to decide what to
 * display.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;

import adapter.ImageAdapter;

import ui.BaseActivity;
import ui.LayoutReadyRunnable;

import util.ImageData;
import util.PrefsHelper;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity 
{
    public Gallery gallery;
    public Button selectButton;
    /**
     * Position of the current Gallery item, 0 until the user scrolls. The list copies the first
     * ten entries of ImageData.images in order, so position 3 means ImageData.images[3].
     */
    public int selectedPosition;
    public ArrayList<Integer> imageList;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        rootLayout = findViewById(R.id.rootViewGroup);
        // Queued on rootLayout, so the runnable runs after onCreate returns and the view is
        // attached.
        rootLayout.post(new LayoutReadyRunnable(this));

        selectedPosition = 0;
        gallery = findViewById(R.id.gallery);
        selectButton = findViewById(R.id.btnSelect);

        // Initializing a new list
        imageList = new ArrayList<>();

        // Populating list with our images
        Integer[] photosList = ImageData.images;
        // Copies exactly ten entries, so ImageData.images must hold at least ten, or this throws
        // ArrayIndexOutOfBoundsException.
        for(int i=0;i< 10; i++)
        {
            imageList.add(photosList[i]);
        }

        ImageAdapter adapter = new ImageAdapter(this, imageList);

        gallery.setAdapter(adapter);

        selectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Pressing Select without scrolling saves 0, the first image.
                SharedPreferences.Editor editor = getSharedPreferences("nagole_preferences", MODE_PRIVATE).edit();
                editor.putInt("key_img_pos", selectedPosition);
                editor.apply();
                // With key_choose_bg false, refreshBackground ignores any saved image.jpg and
                // loads ImageData.images at key_img_pos.
                PrefsHelper.putBoolean(GalleryActivity.this, "key_choose_bg", false);
                finish();
            }
        });

        gallery.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id)
            {
                // Called on every scroll settle, not only on taps, so the last item centred is the
                // one saved.
                selectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterview)
            {
                //empty
            }

        });
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

}
