/*
 * Shows every registered debug model in a two-column grid, handing the manager's model list to the
 * page adapter once at creation.
 */
package com.xm.ark.debugtools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.CipherHelper;
import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolPageActivity extends AppCompatActivity {

    protected DebugToolPageAdapter adapter;//单个列表adapter
    private RecyclerView recyclerView;//item列表



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_page);

        List<DebugModel> debugModels = DebugToolManager.getInstance(this).getModels();
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DebugToolPageAdapter();
        recyclerView.setAdapter(adapter);
        // Items are set only here, at creation; the notifyDataSetChanged call below then draws the
        // grid from them.
        adapter.setItems(debugModels);

        adapter.notifyDataSetChanged();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
