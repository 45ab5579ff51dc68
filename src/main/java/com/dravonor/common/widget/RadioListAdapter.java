/*
 * RecyclerView adapter for BottomRadioListDialog that reads items, icons, selectedIndex and the
 * listeners straight from its owner instead of holding copies, so changes to those fields show on
 * the next bind. onCreateViewHolder inflates the owner's item layout or a default text row.
 * onBindViewHolder fills in the text, icon and check state and attaches an ItemClickListener for
 * that position.
 */
package com.dravonor.common.widget;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.CheckView;
import com.dravonor.common.R;

class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final BottomRadioListDialog owner;

    final LayoutInflater inflater;

    RadioListAdapter(BottomRadioListDialog owner, LayoutInflater inflater) {
        this.owner = owner;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // The count comes from the owner's items array, which must be set with setItems before the
        // list is shown.
        return owner.items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            TextView textView = holder.itemView.findViewById(R.id.tv_text);
            if (textView != null) {
                textView.setText(owner.items[position]);
            }
            ImageView imageView = holder.itemView.findViewById(R.id.iv_image);
            CheckView checkView = holder.itemView.findViewById(R.id.check_view);
            // Example: with 3 icons and 5 items, rows 3 and 4 hide their image view.
            if (owner.icons != null && owner.icons.length > position) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(owner.icons[position]);
                }
            } else {
                if (imageView != null) imageView.setVisibility(View.GONE);
            }

            // In selection mode the selected row shows a check and the primary color, and other
            // rows use the title color. Text is aligned END when the layout is RTL and START
            // otherwise.
            if (owner.selectedIndex != -1) {
                if (checkView != null) {
                    checkView.setVisibility(position == owner.selectedIndex ? View.VISIBLE : View.GONE);
                    checkView.setColor(XPopup.getPrimaryColor());
                }
                if (textView != null) {
                    textView.setTextColor(position == owner.selectedIndex ? XPopup.getPrimaryColor() : owner.getResources().getColor(R.color._xpopup_title_color));
                    textView.setGravity(XPopupUtils.isLayoutRtl(owner.getContext()) ? Gravity.END : Gravity.START);
                }
            } else {
                if (checkView != null) checkView.setVisibility(View.GONE);
                if (textView != null) textView.setGravity(Gravity.CENTER);
            }

            // A new listener on each bind captures the current position, so a recycled view always
            // reports the row it now shows.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));

            if (owner.itemBindListener != null) {
                // The bind hook runs last, so it can override anything set above.
                owner.itemBindListener.onBind(holder.itemView, owner.items[position], position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = owner.itemLayoutRes == 0 ? R.layout._xpopup_adapter_text_match : owner.itemLayoutRes;
        View view = inflater.inflate(layoutId, parent, false);
        return new RadioItemViewHolder(this, view);
    }

}
