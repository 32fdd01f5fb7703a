/*
 * Shows a list of ListViewItems lessons as one inflated list_item_lesson row per lesson, carrying
 * the lesson's tieu_de text.
 */
package cysanex.com.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cysanex.com.com.dictation.ListViewItems;
import cysanex.com.toictest.R;

/**
 * Lesson list rows: the lesson's title.
 */
public class ListViewItems_Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<ListViewItems> items;

    public ListViewItems_Adapter(Context context, ArrayList<ListViewItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then recycled; the text is set on every call because a
        // recycled row still shows its previous lesson.
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row's layout parameters apply
            // without adding it to the parent, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_lesson, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tieu_de_item)).setText(items.get(position).getTieu_de());
        return convertView;
    }
}
