/*
 * Backs a list view with a list of Vocabulary entries, drawing each one in a VocItemView; the
 * adapter keeps the caller's list itself rather than a copy.
 */
package com.welvotor.dictionarylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvotor.dictionarylibrary.entities.Vocabulary;
import com.welvotor.dictionarylibrary.view.VocItemView;

import java.util.List;

/**
 * Word list adapter: each row is a {@link VocItemView}.
 */
public class VocListViewAdapter extends BaseAdapter {
    Context mContext;
    List<Vocabulary> vocs;

    public VocListViewAdapter(Context context, List<Vocabulary> vocs) {
        this.mContext = context;
        this.vocs = vocs;
    }

    @Override
    public int getCount() {
        return vocs.size();
    }

    @Override
    public Object getItem(int position) {
        return vocs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an id follows the position, not the entry, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is already a VocItemView; any other view is
        // replaced by a new one, which setVoc then fills.
        VocItemView item = convertView instanceof VocItemView ? (VocItemView) convertView : new VocItemView(mContext);
        item.setVoc(vocs.get(position));
        return item;
    }
}
