/*
 * List adapter that turns NavDrawerItem_progressbar entries into rows built from
 * layout_basic_progressbar, each showing an icon, a title, an optional counter and an optional
 * progress bar. The constructor keeps the caller's list itself, not a copy, so getCount and
 * getView read its current contents on every call.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cysanex.com.toictest.R;

public class NavDrawerListAdapter_progress extends BaseAdapter {

        private Context context;
        private ArrayList<NavDrawerItem_progressbar> navDrawerItems;

        public NavDrawerListAdapter_progress(Context context, ArrayList<NavDrawerItem_progressbar> navDrawerItems){
                this.context = context;
                this.navDrawerItems = navDrawerItems;
        }

        @Override
        public int getCount() {
                return navDrawerItems.size();
        }

        @Override
        public Object getItem(int position) {
                return navDrawerItems.get(position);
        }

        @Override
        public long getItemId(int position) {
                // The row id is just the position, so ids are not stable if items are reordered or
                // removed.
                return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is passed in and inflates only when convertView
                // is null; with a null parent, the inflated root ignores the layout params it
                // would get from a parent.
                if (convertView == null) {
                        LayoutInflater mInflater = (LayoutInflater)
                                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = mInflater.inflate(R.layout.layout_basic_progressbar, null);
                }

                ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
                TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
                txtTitle.setTextAppearance(context,R.style.style_normal);

                    // Every render marks the item as not a header, so it changes the data as well
                    // as drawing it.
                    navDrawerItems.get(position).setHeader(false);
                        // displaying count
                        // check whether it set visible or not
                        TextView txtCount = (TextView) convertView.findViewById(R.id.counter);
                        ProgressBar progressBar =(ProgressBar) convertView.findViewById(R.id.progressBar1);
                        imgIcon.setImageResource(navDrawerItems.get(position).getIcon());
                        txtTitle.setText(navDrawerItems.get(position).getTitle());

                        navDrawerItems.get(position).getHeader();

                        // Every visibility is set in both branches because rows are recycled;
                        // skipping one would leave the previous item's state on the reused view.
                        if(navDrawerItems.get(position).getCounterVisibility()){
                                txtCount.setText(navDrawerItems.get(position).getCount());
                                txtCount.setVisibility(View.VISIBLE);
                        }else{
                                // hide the counter view
                                txtCount.setVisibility(View.GONE);
                        }

                        if(navDrawerItems.get(position).getProgressVisibility()){
                                // The progress bar and icon use INVISIBLE, which keeps their space
                                // so titles stay aligned, while the counter uses GONE and frees
                                // its space.
                                progressBar.setVisibility(View.VISIBLE);
                        }else{
                                // hide the progress bar
                                progressBar.setVisibility(View.INVISIBLE);
                        }


                if(navDrawerItems.get(position).getisioconVisible()){
                        imgIcon.setVisibility(View.VISIBLE);
                }else{
                        // hide the icon
                        imgIcon.setVisibility(View.INVISIBLE);

                }

                return convertView;
        }

}
