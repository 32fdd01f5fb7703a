/*
 * Shows a tappable list whose rows come from two string lists passed in the host activity's
 * intent: titles fill the rows and ids are kept in a parallel array. All rows share one icon.
 * Tapping a row starts List_Story with the id stored at the same position. The adapter is built
 * from the finished row list before it is attached to the ListView.
 */
package cysanex.com.toictest;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Easy_Reading_Fragment_Basic extends Fragment {
    /**
     * Intent key under which the tapped row's id is handed to List_Story.
     */
    public  static final String  ID_ARTICAL_SHORT_CONVERSATION="com.example.toictest.MESSAGE_CONVERSATION";
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    private ListView listview;
    private ArrayList< NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);



        ArrayList<String> mang_title_tmp=new ArrayList<String>();
        ArrayList<String> mang_content_tmp=new ArrayList<String>();


        int i;
        // Fixed capacity: the loop writes one slot per id from the intent, so the id list must
        // hold at most 400 entries.
        int den=400;
        String[] mang_id_tmp= new String[den] ;

        navMenuTitles= getResources().getStringArray(R.array.speaking_english_lessons);
        navMenuIcons= getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);

        listview=(ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);

        navDrawerItems = new ArrayList< NavDrawerItem>();

        Intent intent=getActivity().getIntent();


        // Both lists are indexed with the same i below, so the title list must be at least as long
        // as the id list, and the id list must be present for size() to work.
        ArrayList<String> daytext1=intent.getStringArrayListExtra(
                "com.example.studyenglishwithfullaudio.val_mang_id_easy_read");

        ArrayList<String> daytext2=intent.getStringArrayListExtra(
                "com.example.studyenglishwithfullaudio.val_mang_title_easy_read");


        int chuoi_length=daytext1.size();

        for (i = 0 ; i < chuoi_length; i++) {
            // Every row uses the icon at index 7 of the icon array, or -1 if that entry has no
            // resource.
            navDrawerItems.add(new NavDrawerItem(daytext2.get(i), navMenuIcons.getResourceId(7, -1)));

            // Row i and mang_id_tmp[i] stay aligned, which lets a click position map straight back
            // to its id.
            mang_id_tmp[i] = daytext1.get(i);



        }

        adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent , View view, int position, long id) {
                speaking_english_lession_click(position, mang_id_tmp);
            }
        });
        // Recycled only after the loop has finished all its getResourceId calls.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);
        return rootView;
    }

    /**
     * The position is used directly as the array index, so tapping the third row (position 2)
     * sends mang_id_tmp[2].
     */
    public void speaking_english_lession_click(int mEn, String[] mang_id_tmp) {
        Intent intent=new Intent(getActivity(),List_Story.class);
        intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION,mang_id_tmp[mEn].toString());
        startActivity(intent);
    }




}
