package com.dravonor.widget.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a LabelFlowLayout and receives its click and selection events.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selectedPositions = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Params for the tag view; null keeps the view's own params.
     */
    public ViewGroup.MarginLayoutParams getItemLayoutParams(View view, int position) {
        return null;
    }

    public void onItemClicked(int position, View view) {
    }

    public void onSelected(int position, View view) {
    }

    public void onUnselected(int position, View view) {
    }

    /**
     * Positions shown as selected when the adapter is set on the layout.
     */
    public void setSelectedPositions(Set<Integer> positions) {
        selectedPositions.clear();
        selectedPositions.addAll(positions);
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }
}
