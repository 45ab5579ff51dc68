/*
 * View holder for radio list rows that keeps a reference to its adapter. Binding reads child views
 * from itemView directly.
 */
package com.dravonor.common.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class RadioItemViewHolder extends RecyclerView.ViewHolder {

    final RadioListAdapter adapter;

    RadioItemViewHolder(RadioListAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
