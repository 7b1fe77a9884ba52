/*
 * Supplies rows for a list of live channels. setChannels stores the list, and getView turns each
 * LiveStream into a row showing a three-digit number, the name, a logo and favorite, lock and
 * archive markers. The favorite and lock setters change the given LiveStream in place and then
 * notify the list so visible rows are redrawn. Row views are recycled, with their ViewHolder kept
 * in each view's tag.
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

import model.LiveStream;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LiveAdapter extends BaseAdapter {

    private Context context;
    private List<LiveStream> channels;

    public LiveAdapter(Context c) {
        this.context = c;
    }

    /**
     * Returns null when no list is set or it is empty; otherwise pos must be inside the list or
     * get throws.
     */
    public LiveStream getChannel(int pos) {
        if (channels == null || channels.isEmpty()) return null;
        return channels.get(pos);
    }

    /**
     * The given channel is changed even if it is not in the stored list; the call is skipped only
     * when the list is missing or empty.
     */
    public void setChannelFavorite(LiveStream channel, int favorite) {
        if (channels == null || channels.isEmpty()) return;
        channel.setFavorite(favorite);
        notifyDataSetChanged();
    }

    public void setChannels(List<LiveStream> channels) {
        // A null list is ignored, so the previous channels stay shown.
        if (channels == null) return;
        this.channels = channels;
        notifyDataSetChanged();

    }

    public void setChannelLock(LiveStream channel, int locked) {
        if (channels == null || channels.isEmpty()) return;
        channel.setLocked(locked);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (channels == null) return 0;
        else return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // channel is null only for an empty or missing list, and getCount then reports zero rows,
        // so the list does not ask for a view in that case.
        LiveStream channel = getChannel(position);
        ViewHolder viewHolder;
        // A row is inflated and its holder stored in the tag only when no recycled view is passed
        // in; a recycled view already carries its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A marker shows only for a value of exactly 1, and any other value hides it with GONE.
        // Each marker is set both ways so a recycled row does not keep an earlier channel's state.
        if (channel.getFavorite() == 1) viewHolder.channelFav.setVisibility(View.VISIBLE);
        else viewHolder.channelFav.setVisibility(View.GONE);


        if (channel.getLocked() == 1) viewHolder.channelLock.setVisibility(View.VISIBLE);
        else viewHolder.channelLock.setVisibility(View.GONE);

        if (channel.getArchive() == 1) viewHolder.channelArchive.setVisibility(View.VISIBLE);
        else viewHolder.channelArchive.setVisibility(View.GONE);


        // Position 0 becomes "001" and position 41 becomes "042"; from position 999 on, the number
        // grows past three digits. The ENGLISH locale keeps the digits ASCII.
        String channelNumber = String.format(Locale.ENGLISH, "%03d", position + 1);// one based index

        viewHolder.channelNumber.setText(channelNumber);
        viewHolder.channelName.setText(channel.getName());

        String img = channel.getImage();

        try {
            // The logo is center-cropped, and the app logo shows while it loads and if the load
            // fails. All versions are kept in the disk cache. Exceptions thrown while starting the
            // load are swallowed, so one bad row does not break the list.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.app_logo).error(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
            Glide.with(context).load(img).apply(options).into(viewHolder.channelImage);
        } catch (Exception ignored) {

        }

        return convertView;
    }

    /**
     * Holds the six row views, which ButterKnife fills from the row layout.
     */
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
