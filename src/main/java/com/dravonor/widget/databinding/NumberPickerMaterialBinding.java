/*
 * Binds a layout whose root is itself a NumberEditText, so getRoot and the numberEditText field
 * refer to the same view. inflate builds the layout and passes it to bind. bind does no child
 * lookups: it checks the root for null and casts it.
 */
package com.dravonor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravonor.widget.R;
import com.dravonor.widget.timepicker.NumberEditText;

public final class NumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final NumberEditText rootView;

  @NonNull
  public final NumberEditText numberEditText;

  private NumberPickerMaterialBinding(@NonNull NumberEditText rootView,
      @NonNull NumberEditText numberEditText) {
    this.rootView = rootView;
    this.numberEditText = numberEditText;
  }

  @Override
  @NonNull
  public NumberEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerMaterialBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView, not later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NumberEditText numberEditText = (NumberEditText) rootView;

    return new NumberPickerMaterialBinding((NumberEditText) rootView, numberEditText);
  }
}
