/*
 * Binds the views of the frag_message_list layout to typed fields, so callers reach them without
 * their own lookups. Both inflate methods end in bind, and bind can also be called on a view tree
 * that already exists. bind resolves every view before it builds the object, so a returned binding
 * never holds a null field; a missing view ends in a NullPointerException instead.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.mine.R;

/**
 * Only bind creates instances, filling all six view fields from one inflated tree; because the
 * fields are final, a binding stays tied to that tree for its whole life.
 */
public final class FragMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editMessage;

  @NonNull
  public final AppCompatImageView selectAllIcon;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView messageType;

  @NonNull
  public final LinearLayout noMessageContainer;

  @NonNull
  public final LinearLayout selectAllContainer;

  private FragMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editMessage, @NonNull AppCompatImageView selectAllIcon,
      @NonNull RecyclerView messageList, @NonNull TextView messageType,
      @NonNull LinearLayout noMessageContainer, @NonNull LinearLayout selectAllContainer) {
    this.rootView = rootView;
    this.editMessage = editMessage;
    this.selectAllIcon = selectAllIcon;
    this.messageList = messageList;
    this.messageType = messageType;
    this.noMessageContainer = noMessageContainer;
    this.selectAllContainer = selectAllContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters built for it; attaching is
    // always left off here and done by hand below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.frag_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMessageListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // holding the ID that failed; only a full run of lookups reaches the return.
    missingId: {
      id = R.id.edit_message;
      AppCompatImageView editMessage = rootView.findViewById(id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.ivSelectedAll;
      AppCompatImageView selectAllIcon = rootView.findViewById(id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.listContainer;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.messageType;
      TextView messageType = rootView.findViewById(id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.no_message;
      LinearLayout noMessageContainer = rootView.findViewById(id);
      if (noMessageContainer == null) {
        break missingId;
      }

      id = R.id.selectAllContainer;
      LinearLayout selectAllContainer = rootView.findViewById(id);
      if (selectAllContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragMessageListBinding((ConstraintLayout) rootView, editMessage, selectAllIcon,
          messageList, messageType, noMessageContainer, selectAllContainer);
    }
    // For example, if no view has ID listContainer, the message ends with the full resource name
    // in package:id/listContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
