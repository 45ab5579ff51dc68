/*
 * Gives typed access to the frag_search_device layout, whose ConstraintLayout root holds thirteen
 * required children: animation, list, text, image and button views. bind resolves each one in a
 * fixed order under the root and stores them in public final fields. If any is absent, it throws a
 * NullPointerException naming the first missing id. Both inflate overloads build the layout and
 * then delegate to bind, so every instance has all thirteen fields non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravonor.home.R;
import com.dravonor.widget.common.TitleBar;
import com.dravonor.widget.roundview.RoundConstraintLayout;
import com.dravonor.widget.roundview.RoundTextView;

/**
 * A view binding helper class for the 'frag_search_device' layout file.
 */
public final class FragSearchDeviceBinding implements ViewBinding {

  /**
   * Private and returned by getRoot as a ConstraintLayout, so callers get that type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout bottomDeviceContainer;

  @NonNull
  public final RoundTextView buttonRetry;

  @NonNull
  public final RecyclerView childDeviceList;

  @NonNull
  public final ImageView ivSearchDeviceError;

  @NonNull
  public final TextView multipleDevicesFound;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final RoundTextView openSearchDevices;

  @NonNull
  public final TextView result;

  /**
   * Typed as a LottieAnimationView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView searchAnimate;

  @NonNull
  public final FrameLayout searchAnimateContainer;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this constructor, after confirming that each argument was found, which is what
   * backs the NonNull annotations on the fields.
   */
  private FragSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout bottomDeviceContainer,
      @NonNull RoundTextView buttonRetry, @NonNull RecyclerView childDeviceList,
      @NonNull ImageView ivSearchDeviceError, @NonNull TextView multipleDevicesFound,
      @NonNull TextView nextStep, @NonNull RoundTextView openSearchDevices,
      @NonNull TextView result, @NonNull LottieAnimationView searchAnimate,
      @NonNull FrameLayout searchAnimateContainer, @NonNull TextView tip,
      @NonNull LinearLayout tipsContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomDeviceContainer = bottomDeviceContainer;
    this.buttonRetry = buttonRetry;
    this.childDeviceList = childDeviceList;
    this.ivSearchDeviceError = ivSearchDeviceError;
    this.multipleDevicesFound = multipleDevicesFound;
    this.nextStep = nextStep;
    this.openSearchDevices = openSearchDevices;
    this.result = result;
    this.searchAnimate = searchAnimate;
    this.searchAnimateContainer = searchAnimateContainer;
    this.tip = tip;
    this.tipsContainer = tipsContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchDeviceBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so it names the failing view when a break
    // leaves the block.
    int id;
    missingId: {
      // The thirteen lookups run in the order listed, and the first null stops the search. For
      // example, if bottomDeviceContainer and buttonRetry resolve but childDeviceList does not, id
      // is R.id.childDeviceList when the block exits, and no later id is checked.
      id = R.id.bottomDeviceContainer;
      RoundConstraintLayout bottomDeviceContainer = rootView.findViewById(id);
      if (bottomDeviceContainer == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      // findViewById takes its return type from the assigned variable, so a view with this id that
      // is not a RoundTextView throws ClassCastException instead of being reported as missing.
      RoundTextView buttonRetry = rootView.findViewById(id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.childDeviceList;
      RecyclerView childDeviceList = rootView.findViewById(id);
      if (childDeviceList == null) {
        break missingId;
      }

      id = R.id.ivSearchDeviceError;
      ImageView ivSearchDeviceError = rootView.findViewById(id);
      if (ivSearchDeviceError == null) {
        break missingId;
      }

      id = R.id.multipleDevicesFound;
      TextView multipleDevicesFound = rootView.findViewById(id);
      if (multipleDevicesFound == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.openSearchDevices;
      RoundTextView openSearchDevices = rootView.findViewById(id);
      if (openSearchDevices == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.searchAnimate;
      // The same rule applies here: a view with this id of a non-Lottie type fails with
      // ClassCastException rather than taking the break.
      LottieAnimationView searchAnimate = rootView.findViewById(id);
      if (searchAnimate == null) {
        break missingId;
      }

      id = R.id.searchAnimateContainer;
      FrameLayout searchAnimateContainer = rootView.findViewById(id);
      if (searchAnimateContainer == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      LinearLayout tipsContainer = rootView.findViewById(id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The cast then requires the root to be
      // a ConstraintLayout.
      return new FragSearchDeviceBinding((ConstraintLayout) rootView, bottomDeviceContainer,
          buttonRetry, childDeviceList, ivSearchDeviceError, multipleDevicesFound, nextStep,
          openSearchDevices, result, searchAnimate, searchAnimateContainer, tip, tipsContainer,
          titleBar);
    }
    // Resolves the saved id to its package:type/entry resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. When attaching is
    // requested, addView adds that root to parent afterwards, and bind still receives the inflated
    // view.
    View root = inflater.inflate(R.layout.frag_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied against any container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }
}
