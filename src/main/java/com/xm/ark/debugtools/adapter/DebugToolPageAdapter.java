/*
 * Shows each DebugModel as a centered text cell. Clicking a cell runs the model's clickAction if
 * it has one, and otherwise opens DebugToolSecondPageActivity for that model. setItems copies the
 * models into the adapter's own list but calls no notify method, so the caller has to refresh the
 * view.
 */
package com.xm.ark.debugtools.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试工具首页的格子列表
 */
public class DebugToolPageAdapter extends RecyclerView.Adapter<DebugToolPageAdapter.Holder> {

    private final List<DebugModel> items = new ArrayList<>();

    public void setItems(List<DebugModel> models) {
        items.clear();
        // A null list simply empties the adapter.
        if (models != null) {
            items.addAll(models);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 16 dp converted to pixels; at density 2.0 this gives 32 px of padding on every side.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        // Full width and content height, so each cell spans its column and grows with its text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DebugModel model = items.get(position);
        holder.title.setText(model.showTitle);
        // The listener captures this binding's model, so a recycled view acts on its current item.
        holder.title.setOnClickListener(v -> {
            if (model.clickAction != null) {
                model.clickAction.run();
            } else {
                DebugToolSecondPageActivity.start(v.getContext(), model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
