/*
 * Shows short conversation titles handed over in the hosting activity's intent as a list, each row
 * with the same icon. Clicking a row opens List_Story with the id at that row. The ids and titles
 * arrive as two parallel lists that are walked together. The ids are copied into an array that the
 * click listener keeps and reads by position.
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

public class Short_Conversation_Fragment_Basic_Three_03 extends Fragment {

	/**
	 * Extra key under which the clicked conversation id is sent to List_Story.
	 */
	public final static String ID_ARTICAL_SHORT_CONVERSATION = "com.example.toictest.MESSAGE_CONVERSATION";
	// nav drawer title
	private String[] navMenuTitles;
	// nav drawer icons
	private TypedArray navMenuIcons;
	private ListView listview;
	private NavDrawerListAdapter adapter;
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
		ArrayList<String>  mang_id_short_conversation_Basic_three_03 = new ArrayList<String>(); 
		ArrayList<String>  	mang_title_short_conversation_Basic_three_03 = new ArrayList<String>();
		
		// Row-indexed copy of the ids, filled in the loop below and read by the click listener.
		String[] mang_id_tmp = new String[400];
		// load slide menu items
		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
		navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		
		listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		
		
		
		//Lay du lieu do activity truyen qua
		Intent intent = getActivity().getIntent();
		
		// The titles list is read at the same indexes as this id list, so it must be at least as
		// long.
		mang_id_short_conversation_Basic_three_03 = intent.getStringArrayListExtra("com.example.toictest.val_mang_id_short_conversation_11");
		mang_title_short_conversation_Basic_three_03 = intent.getStringArrayListExtra("com.example.toictest.val_mang_title_short_conversation_11");
		
		//Sau khi lay duoc Danh sach tu activity truyen qua xong
		
		//set tittle
		for(int row = 0 ; row < mang_id_short_conversation_Basic_three_03.size() ; row++){
			// Every row takes the resource id at index 7 of the icon array.
			navDrawerItems.add(new NavDrawerItem(mang_title_short_conversation_Basic_three_03.get(row)
					, navMenuIcons.getResourceId(7, -1)));
			mang_id_tmp[row] = mang_id_short_conversation_Basic_three_03.get(row);
		}
		
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);   
		
		listview.setOnItemClickListener(new ListView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// The clicked position equals the loop's row index, so it selects the matching id.
				speaking_english_lession_click(position,mang_id_tmp);
			}
		}); 
		
		// recycling the typed array
		navMenuIcons.recycle();
		listview.setAdapter(adapter);
		return rootView;
	}
	/*Xứ ly xu kien khi click vao的item trong danh sach short_conversation_Basic_three_03*/
	public void speaking_english_lession_click(int position,String[] mang_id_tmp){
		Intent intent = new Intent(getActivity(),List_Story.class);
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, mang_id_tmp[position].toString()); 
		startActivity(intent);
	}

}
