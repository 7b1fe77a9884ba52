/*
 * Feeds a list of episodes to an Android list view, one row per episode, with each row showing the
 * episode's name and number. Rows use the live_group_item layout. The first time a row view is
 * built, a ViewHolder is created and stored in the view's tag, so recycled views skip the view
 * lookup. Until setEpisodes supplies a list, the adapter reports zero rows.
 */
package com.britetro.macgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.macgo.fiber4k.R;

import model.Episode;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter {

    private List<Episode> episodes;
    private LayoutInflater inflater;

    public EpisodeAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view does not call getItem before setEpisodes
        // supplies data.
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is treated as new and inflated again, because the cast
        // below needs a stored holder.
        if (convertView != null && convertView.getTag() != null) holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Episode episode = (Episode) getItem(position);
        holder.episodeName.setText(episode.getName());
        holder.episodeNum.setText(episode.getNumber());

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.group_name)
        TextView episodeName;
        @BindView(R.id.group_num)
        TextView episodeNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
