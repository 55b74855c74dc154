/*
 * Binds a list of CrossAppsModel entries to item_cross_app rows for a RecyclerView. Each bind puts
 * the model's label in the row's TextView, has Glide load the model's image into the ImageView,
 * and sets a row click that passes that model to the CrossAppListener given at construction. The
 * adapter keeps the caller's list reference, so later changes to that list appear only once the
 * caller notifies the adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.custom.CrossAppsModel;

import java.util.List;

/**
 * One item per promoted app, with its icon and label; a click hands the app to the listener.
 */
public final class CrossAppAdapter extends RecyclerView.Adapter<CrossAppAdapter.CrossAppHolder>
{
    /**
     * Receives the model of the row that was tapped.
     */
    public interface CrossAppListener
    {
        void onCrossAppClick(CrossAppsModel crossAppsModel);
    }

    public final List<CrossAppsModel> crossApps;
    public final CrossAppListener listener;

    public CrossAppAdapter(List<CrossAppsModel> crossApps, CrossAppListener listener)
    {
        this.crossApps = crossApps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CrossAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params from it.
        return new CrossAppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cross_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CrossAppHolder holder, int position)
    {
        final CrossAppsModel crossApp = crossApps.get(position);
        holder.label.setText(crossApp.getCrossLabel());
        Glide.with(holder.itemView.getContext()).load(crossApp.getCrossImage()).into(holder.icon);
        // A fresh listener per bind captures this position's model, so a recycled row reports the
        // app it shows now, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onCrossAppClick(crossApp);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows rather than throwing.
        return crossApps == null ? 0 : crossApps.size();
    }

    public static final class CrossAppHolder extends RecyclerView.ViewHolder
    {
        public final ImageView icon;
        public final TextView label;

        public CrossAppHolder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(R.id.imgCrossApp);
            label = itemView.findViewById(R.id.txtCrossApp);
        }
    }
}
