/*
 * Supplies rows for a list of categories and reuses the channel row layout. Each row shows a
 * two-digit number, the name, an image and a lock marker. The favorite and archive markers are
 * hidden once, when a row's holder is made. setCategories replaces the list, and setCategoryLocked
 * changes a category's lock in place; both then redraw the list.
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

import com.bumptech.glide.Priority;
import com.britetro.macgo.fiber4k.R;

import model.CategoryItem;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

public class LiveCatAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryItem> categories;

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no list is set. With exactly one category, any pos returns that category;
     * otherwise pos indexes the list and must be in range.
     */
    public CategoryItem getCategory(int pos) {
        if (categories == null) return null;
        return categories.size() == 1 ? categories.get(0) : categories.get(pos);
    }

    /**
     * The category passed in is changed even if it is not in the stored list; the call is skipped
     * only for a missing or empty list.
     */
    public void setCategoryLocked(CategoryItem category, boolean locked) {
        if (categories == null || categories.isEmpty()) return;
        category.setLocked(locked);
        notifyDataSetChanged();
    }

    /**
     * A null list is accepted here and clears the rows, because getCount then returns 0.
     */
    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (categories == null) return 0;
        else return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly rather than through getCategory, so a one-item list also uses
        // the position as given.
        CategoryItem item = categories.get(position);
        // Position 0 gives "01" and position 9 gives "10"; from position 99 on, the number gets
        // three digits.
        String channelNumber = String.format(Locale.ENGLISH, "%02d", position + 1);// one based index

        viewHolder.channelNumber.setText(channelNumber);
        viewHolder.channelName.setText(item.getName());

        // The lock marker is set both ways because rows are recycled.
        if (item.isLocked()) viewHolder.channelLock.setVisibility(View.VISIBLE);
        else viewHolder.channelLock.setVisibility(View.GONE);

        String img = item.getImage();

        try {
            // No disk cache strategy is set here, so Glide's default applies. The app logo covers
            // loading and failure, and exceptions while starting the load are ignored.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.app_logo).error(R.drawable.app_logo).priority(Priority.HIGH);
            Glide.with(context).load(img).apply(options).into(viewHolder.channelImage);
        } catch (Exception ignored) {

        }

        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_channel_number)
        TextView channelNumber;
        @BindView(R.id.tv_channel_name)
        TextView channelName;
        @BindView(R.id.iv_channel_image)
        ImageView channelImage;
        @BindView(R.id.iv_channel_fav)
        ImageView channelFav;
        @BindView(R.id.iv_channel_lock)
        ImageView channelLock;
        @BindView(R.id.iv_channel_archive)
        ImageView channelArchive;

        /**
         * The favorite and archive markers are hidden only here, when the holder is created.
         * getView never shows them, so recycled rows keep them hidden.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            channelFav.setVisibility(View.GONE);
            channelArchive.setVisibility(View.GONE);
        }
    }
}
