/*
 * Feeds a list of seasons, given at construction, to an Android list view, using the same
 * live_group_item row layout as the episode list. Each row gets a ViewHolder kept in the view's
 * tag and reused when the view is recycled. A null list yields zero rows.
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

import model.Season;

import java.util.List;

public class SeasonAdapter extends BaseAdapter {

    private List<Season> seasons;
    private LayoutInflater inflater;

    public SeasonAdapter(Context context, List<Season> seasons) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        return seasons != null ? seasons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A tagged recycled view reuses its holder; otherwise a row is inflated and its views are
        // bound once.
        if (convertView != null && convertView.getTag() != null) holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Season item = (Season) getItem(position);

        // Both views show the season number: for number 3, the name view reads "Season 3" and the
        // number view reads "3".
        holder.seasonName.setText(String.format("Season %s", String.valueOf(item.getNumber())));
        holder.seasonNum.setText(String.valueOf(item.getNumber()));

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.group_name)
        TextView seasonName;
        @BindView(R.id.group_num)
        TextView seasonNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
