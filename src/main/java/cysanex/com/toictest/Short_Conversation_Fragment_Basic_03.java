/*
 * Builds a list of short-conversation lesson titles from two string lists passed in the host
 * activity's intent, and opens List_Story for the tapped entry. onCreateView gives every title the
 * same icon and copies the matching ids into an array in the same order. The click listener then
 * maps the tapped position back to its id and sends it on through speaking_english_lession_click.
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

public class Short_Conversation_Fragment_Basic_03 extends Fragment {
	/**
	 * Extra key under which the chosen lesson id reaches List_Story.
	 */
	public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.toictest.MESSAGE_CONVERSATION"; 

	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	private ListView listview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
		ArrayList<String> mang_id = new ArrayList<String>();
		ArrayList<String> mang_title = new ArrayList<String>();
		// Fixed capacity, so at most 400 ids fit here.
		String[] mang_id_tmp = new String[400];

		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
		// nav drawer icons from resources
		navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);

		navDrawerItems = new ArrayList<NavDrawerItem>();

		//Get Intent from the previous Activity
		Intent intent = getActivity().getIntent();
		//Get Array contain ID  & Title
		mang_id 	= intent.getStringArrayListExtra("com.example.toictest.val_mang_id_short_conversation_05");
		mang_title 	= intent.getStringArrayListExtra("com.example.toictest.val_mang_title_short_conversation_05");
		
		// The id count bounds the loop, so the title list must hold at least as many entries.
		for ( int i = 0; i < mang_id.size(); i++){
			// Every row gets the icon at index 7 of the icon array.
			navDrawerItems.add(new NavDrawerItem(mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
			mang_id_tmp[i] = mang_id.get(i);
		} 
		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		
		//Click Item 
        listview.setOnItemClickListener(new ListView.OnItemClickListener() {
                      public void onItemClick(AdapterView<?> parent, View view,
                                   int position, long id) {
                    	  // Rows were added in id order, so the list position indexes the same id,
                    	  // e.g. position 2 sends mang_id_tmp[2].
                    	  speaking_english_lession_click(position, mang_id_tmp);
	        }
	     });

		// Recycle the typed array
		navMenuIcons.recycle();
		
	

		listview.setAdapter(adapter);
		return rootView;	
	}

	/**
	 * position must be a valid index into id.
	 */
	public void speaking_english_lession_click(int position, String[] id) {
		Intent intent = new Intent(getActivity(), List_Story.class);
		//Put extra to send with intent  
		intent.putExtra(Short_Conversation_Fragment_Basic_03.ID_ARTICAL_SHORT_CONVERSATION, id[position].toString());

		//Start Activity 
		startActivity(intent); 
	}
}
