/*
 * Presents a finite list as an endless one for a ListView. It reports Integer.MAX_VALUE rows and
 * maps each position back into the list with a modulo, so the list can scroll a long way in either
 * direction. Rows are recycled through a ViewHolder stored in the view's tag. The list must be
 * non-empty, or every modulo throws ArithmeticException.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class LoopAdapter extends BaseAdapter {
    private List items;
    private LayoutInflater inflater;

    public LoopAdapter(Context context, List items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position % this.items.size());
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The id repeats every items.size() positions, so rows that show the same entry share an
        // id.
        return position % this.items.size();
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent inflates the row without attaching it; the ListView attaches the
            // returned view itself.
            convertView = this.inflater.inflate(2130903178, (ViewGroup) null);
            holder.label = (TextView) convertView.findViewById(2131558680);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The label index is shifted by MaskCalculator's half visible count. For example, with six
        // items and a half count of 2, position 0 shows item 2 (abs(-2) % 6) and position 2 shows
        // item 0.
        holder.label.setText((CharSequence) this.items.get(Math.abs(position - MaskCalculator.getHalfVisibleCount()) % this.items.size()));
        return convertView;
    }
}
