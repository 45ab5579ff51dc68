/*
 * Shows one enum-typed function parameter as a vertical pick list with a check icon on the
 * selected row. bind copies the spec's options into a list that the inner adapter also holds,
 * finds the row matching the last selected value (or row 0), and calls the adapter's select.
 * select reports that option to the listener at once, and each later row tap reports the tapped
 * option. The holder and adapter share the option list, and the adapter keeps the selection and
 * listener between binds.
 */
package com.dravonor.scene.widget;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.dravonor.common.bean.response.smart.EnumOption;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.scene.R;

import java.util.ArrayList;
import java.util.List;

public class EnumParamsViewHolder extends RecyclerView.ViewHolder {

    private EnumValueAdapter adapter;
    /**
     * The adapter is given this same list instance, so bind refills it in place and the adapter
     * shows the new options without being replaced.
     */
    private final List<EnumOption> items = new ArrayList<>();

    public EnumParamsViewHolder(@NonNull View itemView, boolean isCanForChange) {
        super(itemView);
        setupViews(isCanForChange);
    }

    private void setupViews(boolean isCanForChange) {
        // Initial visibility only; bind recomputes it and also hides the label when the spec has
        // no name.
        itemView.findViewById(R.id.paramsType).setVisibility(isCanForChange ? View.VISIBLE : View.GONE);
        RecyclerView paramsList = itemView.findViewById(R.id.paramsList);
        paramsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        paramsList.setAdapter(adapter = new EnumValueAdapter(items));
    }

    public static EnumParamsViewHolder create(ViewGroup parent, boolean isCanForChange) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_scene_bool_attr_params, parent, false);
        // Overrides the inflated layout params so each row fills the parent's width and wraps its
        // height.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EnumParamsViewHolder(itemView, isCanForChange);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bind(FunctionSpec functionSpec, boolean isCanForChange, Observer<EnumOption> listener) {
        try {
            TextView maxRepeatCount = itemView.findViewById(R.id.paramsType);
            maxRepeatCount.setVisibility(TextUtils.isEmpty(functionSpec.getName()) || !isCanForChange ? View.GONE : View.VISIBLE);
            maxRepeatCount.setText(functionSpec.getName());
            // The cast requires the stored last value to be an EnumOption; otherwise the
            // ClassCastException is caught below and nothing is selected.
            EnumOption lastSelectedValue = (EnumOption) functionSpec.getDefinition().getLastSelectedValue();
            List<EnumOption> enumOptions = functionSpec.getDefinition().getEnumValues();
            items.clear();
            items.addAll(enumOptions);
            // Preselect the option matching the last selected value, falling back to the first one
            int index = -1;
            // The null check in the loop condition skips the search entirely when there is no last
            // value. A match needs both the key and the description to agree.
            for (int i = 0; lastSelectedValue != null && i < enumOptions.size(); i++) {
                EnumOption enumOption = enumOptions.get(i);
                if (enumOption.getKey() == lastSelectedValue.getKey()
                        && enumOption.getDesc().equals(lastSelectedValue.getDesc())) {
                    index = i;
                    break;
                }
            }
            // No match leaves index at -1, which Math.max turns into 0, so the first option is
            // selected and reported.
            adapter.select(Math.max(0, index), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class EnumValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<EnumOption> values;
        private int selectedPosition = 0;
        private Observer<EnumOption> listener;

        public EnumValueAdapter(List<EnumOption> values) {
            this.values = values;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void select(int position, Observer<EnumOption> listener) {
            this.listener = listener;
            this.selectedPosition = position;
            this.notifyDataSetChanged();
            this.listener.onChanged(values.get(selectedPosition));
        }

        private void onItemClick(RecyclerView.ViewHolder holder, EnumOption item, View view) {
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays correct if rows have moved since.
            selectedPosition = holder.getLayoutPosition();
            // A full refresh is needed because the previously checked row must also switch back to
            // the unchecked icon.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onChanged(item);
            }
        }

        @Override
        public int getItemCount() {
            return values == null ? 0 : values.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EnumOption variable = values.get(position);
            TextView txtVertical = holder.itemView.findViewById(R.id.name);
            ImageView btnCheck = holder.itemView.findViewById(R.id.ic_check);
            txtVertical.setText(variable.getDesc());
            btnCheck.setImageResource(selectedPosition == position
                    ? com.dravonor.widget.R.drawable.ic_check : com.dravonor.widget.R.drawable.ic_uncheck);
            // The click handler is set again on every bind because recycled holders would
            // otherwise keep the previous row's option.
            holder.itemView.setOnClickListener(to -> onItemClick(holder, variable, to));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pick_list_item, parent, false);
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }
}
