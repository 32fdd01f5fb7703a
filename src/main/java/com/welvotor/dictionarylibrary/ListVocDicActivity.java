/*
 * Loads every saved vocabulary entry through the DAO from a DicApp session and shows the entries
 * in a list, or shows a message instead when there are none. Tapping a row passes that row's word
 * to DictionaryDialogGlobe.translate. When the list is shown, onResume tells the adapter to
 * redraw.
 */
package com.welvotor.dictionarylibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvotor.dictionarylibrary.adapter.VocListViewAdapter;
import com.welvotor.dictionarylibrary.entities.Vocabulary;
import com.welvotor.dictionarylibrary.entities.VocabularyDao;

import java.util.List;

public class ListVocDicActivity extends AppCompatActivity {
    List<Vocabulary> vocs;
    ListView lv;
    VocListViewAdapter adapter;
    DictionaryDialogGlobe dictionaryDialogGlobe;
    TextView noData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voc_dic);
        DicApp app = new DicApp(ListVocDicActivity.this);
        VocabularyDao vocabularyDao = app.getDaoSession().getVocabularyDao();
        setTitle("Word Lists!");
        // The entries are read only once, here; onResume asks the adapter to redraw but never
        // queries the DAO again.
        vocs = vocabularyDao.loadAll();
        lv = (ListView) findViewById(R.id.listVocs);
        noData = (TextView) findViewById(R.id.noData);
        if (vocs.size()>0)
        {
            lv.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
        else
        {
            lv.setVisibility(View.GONE);
            noData.setText("No word is added in the list, please look up and add word to list first!");
            noData.setVisibility(View.VISIBLE);
            // Returning early leaves the adapter and dialog unset, which is why onResume checks
            // the adapter for null.
            return;
        }
        dictionaryDialogGlobe = new DictionaryDialogGlobe(ListVocDicActivity.this);
        adapter = new VocListViewAdapter(ListVocDicActivity.this, vocs);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same list that was handed to the adapter, so the tapped row
                // and the translated word match.
                dictionaryDialogGlobe.translate(vocs.get(position).getWord());
            }
        });
    }

    @Override
    protected void onResume() {
        // The adapter is null when the list was empty at creation, and then there is nothing to
        // refresh.
        if (adapter!=null) adapter.notifyDataSetChanged();
        super.onResume();
    }
}
