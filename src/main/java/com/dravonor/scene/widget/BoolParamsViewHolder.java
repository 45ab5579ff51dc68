/*
 * Shows one boolean parameter as a single-choice list. bind copies the spec's bool options into a
 * list that the holder shares with an inner adapter, then checks the option matching the
 * definition's last selected value, or else the first option. Both that initial choice and every
 * later tap are passed to the Observer given to bind. The name label above the list shows only
 * when the flag is set and the spec has a name.
 */
package com.dravonor.scene.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonor.common.bean.response.smart.BoolOption;
import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.scene.R;

import java.util.ArrayList;
import java.util.List;

public class BoolParamsViewHolder extends RecyclerView.ViewHolder {

    private BoolValueAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so bind refills it in place and the
     * adapter sees the new options without being replaced.
     */
    private final List<BoolOption> values = new ArrayList<>();

    public BoolParamsViewHolder(@NonNull View itemView, boolean multiSelect) {
        super(itemView);
        initViews(multiSelect);
    }

    private void initViews(boolean multiSelect) {

        TextView paramsType = itemView.findViewById(R.id.paramsType);
        // This is only the initial visibility; bind recomputes it once the spec's name is known.
        paramsType.setVisibility(multiSelect ? View.VISIBLE : View.GONE);

        RecyclerView paramsList = itemView.findViewById(R.id.paramsList);
        paramsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new BoolValueAdapter(values);
        paramsList.setAdapter(adapter);
    }

    public static BoolParamsViewHolder create(@NonNull ViewGroup parent, boolean multiSelect) {
        View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_scene_bool_attr_params, parent, false);
        // Replaces the inflated params so the row fills the list's width and wraps its content
        // height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentView.setLayoutParams(layoutParams);
        return new BoolParamsViewHolder(parentView, multiSelect);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bind(FunctionSpec item, boolean multiSelect, Observer<BoolOption> observer) {
        try {
            TextView paramsType = itemView.findViewById(R.id.paramsType);
            paramsType.setVisibility(!TextUtils.isEmpty(item.getName())
                    && multiSelect ? View.VISIBLE : View.GONE);
            paramsType.setText(item.getName());

            Definition definition = item.getDefinition();
            // If the last selected value is not a BoolOption, this cast throws before the list is
            // cleared, and the catch below leaves the previous options showing.
            BoolOption lastSelected = (BoolOption) definition.getLastSelectedValue();
            List<BoolOption> mValues = definition.getBoolValues();
            values.clear();
            values.addAll(mValues);

            int initSelect = -1;
            // A match needs both an equal key and an equal description; if the second option
            // matches, initSelect becomes 1 and the loop stops.
            for (int index = 0; lastSelected != null && index < mValues.size(); index++) {
                BoolOption boolOption = mValues.get(index);
                if (boolOption.getKey() == lastSelected.getKey()
                        && boolOption.getDesc().equals(lastSelected.getDesc())) {
                    initSelect = index;
                    break;
                }
            }

            // With no match, initSelect stays -1 and Math.max turns it into 0, so the first option
            // is checked and reported. An empty option list makes select fail on get(0); the
            // exception is printed and the observer receives nothing.
            adapter.select(Math.max(0, initSelect), observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class BoolValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<BoolOption> items;
        private int selectedPosition = 0;
        private Observer<BoolOption> observer;

        public BoolValueAdapter(List<BoolOption> items) {
            this.items = items;
        }

        private void onItemClick(@NonNull RecyclerView.ViewHolder holder,
                                 BoolOption item, View view) {
            // The position is read at click time, so it follows the row's current layout rather
            // than the position it had when bound.
            selectedPosition = holder.getLayoutPosition();
            // Every row is redrawn so that the old check icon clears and the new one appears.
            notifyDataSetChanged();
            if (observer != null) {
                observer.onChanged(item);
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void select(int position, Observer<BoolOption> observer) {
            this.observer = observer;
            this.selectedPosition = position;
            this.notifyDataSetChanged();
            // Reports the chosen option straight away, so the caller has a value even if the user
            // never taps.
            this.observer.onChanged(items.get(selectedPosition));
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView name = holder.itemView.findViewById(R.id.name);
            ImageView imageView = holder.itemView.findViewById(R.id.ic_check);

            BoolOption item = items.get(position);
            name.setText(item.getDesc());
            // Only the row at selectedPosition gets the check drawable; every other row gets the
            // unchecked one.
            imageView.setImageResource(selectedPosition == position
                    ? com.dravonor.widget.R.drawable.ic_check : com.dravonor.widget.R.drawable.ic_uncheck);
            holder.itemView.setOnClickListener(v -> {
                onItemClick(holder, item, v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View parentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_pick_list_item, parent, false);

            return new RecyclerView.ViewHolder(parentView) {
            };
        }
    }

}
