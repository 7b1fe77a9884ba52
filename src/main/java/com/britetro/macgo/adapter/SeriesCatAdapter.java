/*
 * Backs a list view of series categories: setItems swaps in the list and refreshes, getView
 * inflates or reuses a row and fills its title, zero-padded count, lock icon and image from the
 * category at that position. Callers pass a category object to setCategoryLocked to flip its lock
 * flag and redraw all rows. The ViewHolder is stored as the row view's tag, so recycled rows skip
 * view lookup.
 */
package com.britetro.macgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.macgo.fiber4k.R;

import model.SeriesCategory;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

public class SeriesCatAdapter extends BaseAdapter {

    /**
     * Stays null until setItems is called; getCount then reports zero rows, while getItem and
     * getView assume it is set.
     */
    private List<SeriesCategory> items;
    private Context context;

    public SeriesCatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null before any list is set; with exactly one item, any position returns that item,
     * e.g. position 3 yields item 0 instead of an index error.
     */
    public SeriesCategory getCategory(int position) {
        if (items == null) {
            return null;
        }
        if (items.size() == 1) {
            return items.get(0);
        }
        return items.get(position);
    }

    /**
     * Changes the given category object directly, which need not belong to the list, and redraws
     * only when the list holds at least one item.
     */
    public void setCategoryLocked(SeriesCategory category, boolean isLocked) {
        if (items != null && !items.isEmpty()) {
            category.setLocked(isLocked);
            notifyDataSetChanged();
        }
    }

    public void setItems(List<SeriesCategory> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SeriesCategory category = items.get(position);
        holder.channelName.setText(category.getTitle());
        // Pads the count to at least three digits with a fixed locale, e.g. 7 becomes "007" and
        // 1234 stays "1234".
        String streamCount = String.format(Locale.ENGLISH, "%03d", category.getCount());
        holder.streamCount.setText(streamCount);
        // Both branches are needed because recycled rows keep the lock visibility of the category
        // they showed before.
        if (category.getIsLocked()) {
            holder.channelLock.setVisibility(View.VISIBLE);
        } else {
            holder.channelLock.setVisibility(View.GONE);
        }
        // The app logo shows while the image loads and when it fails; any exception here is
        // dropped, leaving the text fields already set.
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo);

            Glide
                    .with(context)
                    .load(category.getImageUrl())
                    .apply(options)
                    .into(holder.catImage);
        } catch (Exception e) {
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_channel_name)
        TextView channelName;
        @BindView(R.id.iv_channel_image)
        ImageView catImage;
        @BindView(R.id.tv_stream_count)
        TextView streamCount;
        @BindView(R.id.chnl_lock)
        ImageView channelLock;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
