/*
 * Feeds a Gallery one ImageView per drawable resource id in the list, each sized 180 by 320 dp and
 * center-cropped. getItem returns the resource id and getItemId the position.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each built-in background drawable in the gallery.
 */
public final class ImageAdapter extends BaseAdapter
{
    public final Context context;
    public final ArrayList<Integer> images;

    public ImageAdapter(Context context, ArrayList<Integer> images)
    {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount()
    {
        return images.size();
    }

    @Override
    public Object getItem(int position)
    {
        return images.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused only when it is an ImageView; anything else is replaced by a
        // new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // dp are scaled to pixels by screen density and truncated, e.g. density 2.0 gives 360 by
        // 640 px and density 1.5 gives 270 by 480.
        imageView.setLayoutParams(new Gallery.LayoutParams((int) (180 * density), (int) (320 * density)));
        // Fills the whole cell, cutting off whichever edges overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images.get(position));
        return imageView;
    }
}
