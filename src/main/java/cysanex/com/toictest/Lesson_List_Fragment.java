/*
 * A lesson list tab: newInstance stores the intent keys, the target activity and the extra name in
 * the fragment's arguments, and onCreateView reads the id and title lists from the host activity's
 * intent under those keys, shows them numbered, and starts the target with the tapped lesson's id.
 * Keeping the setup in arguments lets the framework rebuild the fragment with it.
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

/**
 * A tab listing the lessons whose ids and titles the screen's intent holds under the given keys;
 * a lesson opens in the given activity with its id under the given extra.
 */
public class Lesson_List_Fragment extends Fragment {
    private static final String KEY_ID = "key_id", KEY_TITLE = "key_title", TARGET = "target", EXTRA = "extra";

    public static Lesson_List_Fragment newInstance(String key_id, String key_title, Class<?> target, String extra) {
        Lesson_List_Fragment fragment = new Lesson_List_Fragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, key_id);
        args.putString(KEY_TITLE, key_title);
        // The class travels by name and is started through setClassName.
        args.putString(TARGET, target.getName());
        args.putString(EXTRA, extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
        final Bundle args = getArguments();
        Intent intent = getActivity().getIntent();
        // The ids are read untyped, so integer and string id lists both work; toString turns the
        // chosen one into the string extra.
        final ArrayList<?> mang_id = (ArrayList<?>) intent.getExtras().get(args.getString(KEY_ID));
        ArrayList<String> mang_title = intent.getStringArrayListExtra(args.getString(KEY_TITLE));
        TypedArray navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
        ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
        // One row per id; the title list must hold at least as many entries, or get throws. Labels
        // number from 1, e.g. row 0 with title Greetings shows 1. Greetings.
        for (int row = 0; row < mang_id.size(); row++) {
            // Every row uses the icon at index 7 of the icon array, or -1 if that entry is not a
            // resource.
            navDrawerItems.add(new NavDrawerItem((row + 1) + ". " + mang_title.get(row), navMenuIcons.getResourceId(7, -1)));
        }
        // recycle releases the typed array once the one icon id is read.
        navMenuIcons.recycle();
        ListView listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);
        listview.setAdapter(new NavDrawerListAdapter(getActivity(), navDrawerItems));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent lesson = new Intent().setClassName(getActivity(), args.getString(TARGET));
                lesson.putExtra(args.getString(EXTRA), mang_id.get(position).toString());
                startActivity(lesson);
            }
        });
        return rootView;
    }
}
