/*
 * Binds the frag_auto_match layout and splits its views into required and optional ones. Six views
 * are required and checked. The other ten are looked up and stored even when absent, so their
 * fields are @Nullable and callers must null-check them before use. The root is kept as a plain
 * View and never cast, so any root class is accepted. Inflating builds the layout and hands its
 * root to bind. bind either returns the filled binding or throws a NullPointerException naming the
 * first required id it could not find.
 */
package com.dravonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravonor.home.R;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.roundview.RoundFrameLayout;
import com.dravonor.widget.roundview.RoundTextView;

public final class FragAutoMatchBinding implements ViewBinding {
  /**
   * Unlike in the other bindings, this root is stored without a cast, so bind never throws
   * ClassCastException.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundFrameLayout addChildDevice;

  @Nullable
  public final LinearLayout bottomDeviceContainer;

  @Nullable
  public final RoundTextView buttonRetry;

  @NonNull
  public final RecyclerView childDeviceList;

  @NonNull
  public final TextView chooseGatewayName;

  @Nullable
  public final AppCompatImageView gatewayArrow;

  @Nullable
  public final ImageView ivSearchDeviceError;

  @NonNull
  public final TextView multipleDevicesFound;

  @Nullable
  public final RoundConstraintLayout multipleDevicesFoundContainer;

  @NonNull
  public final TextView nextStep;

  @Nullable
  public final RoundTextView openSearchDevices;

  @Nullable
  public final TextView result;

  @NonNull
  public final View searchAnimate;

  @Nullable
  public final FrameLayout searchAnimateContainer;

  @Nullable
  public final TextView tip;

  @Nullable
  public final ConstraintLayout tipsContainer;

  private FragAutoMatchBinding(@NonNull View rootView, @NonNull RoundFrameLayout addChildDevice,
      @Nullable LinearLayout bottomDeviceContainer, @Nullable RoundTextView buttonRetry,
      @NonNull RecyclerView childDeviceList, @NonNull TextView chooseGatewayName,
      @Nullable AppCompatImageView gatewayArrow, @Nullable ImageView ivSearchDeviceError,
      @NonNull TextView multipleDevicesFound,
      @Nullable RoundConstraintLayout multipleDevicesFoundContainer, @NonNull TextView nextStep,
      @Nullable RoundTextView openSearchDevices, @Nullable TextView result,
      @NonNull View searchAnimate, @Nullable FrameLayout searchAnimateContainer,
      @Nullable TextView tip, @Nullable ConstraintLayout tipsContainer) {
    this.rootView = rootView;
    this.addChildDevice = addChildDevice;
    this.bottomDeviceContainer = bottomDeviceContainer;
    this.buttonRetry = buttonRetry;
    this.childDeviceList = childDeviceList;
    this.chooseGatewayName = chooseGatewayName;
    this.gatewayArrow = gatewayArrow;
    this.ivSearchDeviceError = ivSearchDeviceError;
    this.multipleDevicesFound = multipleDevicesFound;
    this.multipleDevicesFoundContainer = multipleDevicesFoundContainer;
    this.nextStep = nextStep;
    this.openSearchDevices = openSearchDevices;
    this.result = result;
    this.searchAnimate = searchAnimate;
    this.searchAnimateContainer = searchAnimateContainer;
    this.tip = tip;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAutoMatchBinding bind(@NonNull View rootView) {
    // Only some views are required; optional ones may be null in some layout variants.
    int id;
    missingId: {
      id = R.id.addChildDevice;
      RoundFrameLayout addChildDevice = rootView.findViewById(id);
      if (addChildDevice == null) {
        break missingId;
      }

      // Optional: no break follows, so a null result is kept. id is overwritten by the next
      // assignment, so a later break never reports an optional id.
      id = R.id.bottomDeviceContainer;
      LinearLayout bottomDeviceContainer = rootView.findViewById(id);

      id = R.id.buttonRetry;
      RoundTextView buttonRetry = rootView.findViewById(id);

      // At a break here, id holds childDeviceList, because id is set just before each lookup.
      id = R.id.childDeviceList;
      RecyclerView childDeviceList = rootView.findViewById(id);
      if (childDeviceList == null) {
        break missingId;
      }

      id = R.id.chooseGatewayName;
      TextView chooseGatewayName = rootView.findViewById(id);
      if (chooseGatewayName == null) {
        break missingId;
      }

      // Optional like bottomDeviceContainer. The lookup only fills the field.
      id = R.id.gatewayArrow;
      AppCompatImageView gatewayArrow = rootView.findViewById(id);

      id = R.id.ivSearchDeviceError;
      ImageView ivSearchDeviceError = rootView.findViewById(id);

      id = R.id.multipleDevicesFound;
      TextView multipleDevicesFound = rootView.findViewById(id);
      if (multipleDevicesFound == null) {
        break missingId;
      }

      id = R.id.multipleDevicesFoundContainer;
      RoundConstraintLayout multipleDevicesFoundContainer = rootView.findViewById(id);

      id = R.id.nextStep;
      TextView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.openSearchDevices;
      RoundTextView openSearchDevices = rootView.findViewById(id);

      id = R.id.result;
      TextView result = rootView.findViewById(id);

      id = R.id.searchAnimate;
      // Typed as plain View, so any view class under this id satisfies the check.
      View searchAnimate = rootView.findViewById(id);
      if (searchAnimate == null) {
        break missingId;
      }

      id = R.id.searchAnimateContainer;
      FrameLayout searchAnimateContainer = rootView.findViewById(id);

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);

      id = R.id.tipsContainer;
      ConstraintLayout tipsContainer = rootView.findViewById(id);

      // All six required views are non-null here. The ten optional ones are passed through as
      // found, possibly null.
      return new FragAutoMatchBinding(rootView, addChildDevice, bottomDeviceContainer, buttonRetry,
          childDeviceList, chooseGatewayName, gatewayArrow, ivSearchDeviceError,
          multipleDevicesFound, multipleDevicesFoundContainer, nextStep, openSearchDevices, result,
          searchAnimate, searchAnimateContainer, tip, tipsContainer);
    }
    // Only a required lookup can lead here, so the message always names a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragAutoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens below so that the inflated root is
    // what bind receives. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_auto_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAutoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }
}
