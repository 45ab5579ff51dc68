/*
 * Binds the frag_message_center layout, whose root is a ConstraintLayout rather than the
 * LinearLayout of the sibling bindings. The fields cover a top bar with back, title and complete
 * views, three tab containers each with an icon and a red-dot image, a RefreshLayout and a
 * ViewPager2 for pages, and a bottom edit bar with delete and mark-read views. inflate passes the
 * new root to bind, which checks 23 IDs in order and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.dravonor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.mine.R;
import com.dravonor.widget.RefreshLayout;

public final class FragMessageCenterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind fails with a
   * ClassCastException if the layout's root is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomEditContainer;

  @NonNull
  public final LinearLayout deleteMessage;

  @NonNull
  public final FrameLayout editTitleContainer;

  @NonNull
  public final FrameLayout goBack;

  /**
   * houseContainer, notifyContainer and warnContainer are each looked up next to an icon and a
   * red-point image. bind finds each ID on its own and does not check which view sits inside
   * which.
   */
  @NonNull
  public final FrameLayout houseContainer;

  @NonNull
  public final AppCompatImageView houseRedPoint;

  @NonNull
  public final AppCompatImageView ivHouse;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivNotify;

  @NonNull
  public final AppCompatImageView ivWarn;

  @NonNull
  public final LinearLayout markReadMessage;

  @NonNull
  public final AppCompatImageView messageSet;

  @NonNull
  public final FrameLayout notifyContainer;

  @NonNull
  public final AppCompatImageView notifyRedPoint;

  /**
   * RefreshLayout is a widget of this project. bind only checks that it is present under
   * pageContainer and casts it.
   */
  @NonNull
  public final RefreshLayout pageContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView readDesc;

  /**
   * Here titleBar is a plain ConstraintLayout, not the TitleBar widget used by the other bindings,
   * so only ConstraintLayout members can be reached through this field.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView tvComplete;

  /**
   * bind attaches no adapter to this ViewPager2; it only checks that it is present.
   */
  @NonNull
  public final ViewPager2 viewpagerContainer;

  @NonNull
  public final FrameLayout warnContainer;

  @NonNull
  public final AppCompatImageView warnRedPoint;

  /**
   * Receives all 23 views in bind's lookup order, with no checks of its own.
   */
  private FragMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomEditContainer, @NonNull LinearLayout deleteMessage,
      @NonNull FrameLayout editTitleContainer, @NonNull FrameLayout goBack,
      @NonNull FrameLayout houseContainer, @NonNull AppCompatImageView houseRedPoint,
      @NonNull AppCompatImageView ivHouse, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivNotify, @NonNull AppCompatImageView ivWarn,
      @NonNull LinearLayout markReadMessage, @NonNull AppCompatImageView messageSet,
      @NonNull FrameLayout notifyContainer, @NonNull AppCompatImageView notifyRedPoint,
      @NonNull RefreshLayout pageContainer, @NonNull TextView pageTitle,
      @NonNull TextView readDesc, @NonNull ConstraintLayout titleBar,
      @NonNull ConstraintLayout topContainer, @NonNull AppCompatTextView tvComplete,
      @NonNull ViewPager2 viewpagerContainer, @NonNull FrameLayout warnContainer,
      @NonNull AppCompatImageView warnRedPoint) {
    this.rootView = rootView;
    this.bottomEditContainer = bottomEditContainer;
    this.deleteMessage = deleteMessage;
    this.editTitleContainer = editTitleContainer;
    this.goBack = goBack;
    this.houseContainer = houseContainer;
    this.houseRedPoint = houseRedPoint;
    this.ivHouse = ivHouse;
    this.ivLeft = ivLeft;
    this.ivNotify = ivNotify;
    this.ivWarn = ivWarn;
    this.markReadMessage = markReadMessage;
    this.messageSet = messageSet;
    this.notifyContainer = notifyContainer;
    this.notifyRedPoint = notifyRedPoint;
    this.pageContainer = pageContainer;
    this.pageTitle = pageTitle;
    this.readDesc = readDesc;
    this.titleBar = titleBar;
    this.topContainer = topContainer;
    this.tvComplete = tvComplete;
    this.viewpagerContainer = viewpagerContainer;
    this.warnContainer = warnContainer;
    this.warnRedPoint = warnRedPoint;
  }

  /**
   * Returns the root stored at construction, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, leaving the root for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so when attachToParent is true the root is added through
    // addView on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so the first null result leaves the ID to
   * report in id. The order of the steps below sets which ID is reported when several are missing.
   */
  @NonNull
  public static FragMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the bottom edit bar. If both it and a later view are missing, only
      // bottomEditContainer appears in the error.
      id = R.id.bottomEditContainer;
      LinearLayout bottomEditContainer = (LinearLayout) rootView.findViewById(id);
      if (bottomEditContainer == null) {
        break missingId;
      }

      id = R.id.delete_message;
      LinearLayout deleteMessage = (LinearLayout) rootView.findViewById(id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.editTitleContainer;
      FrameLayout editTitleContainer = (FrameLayout) rootView.findViewById(id);
      if (editTitleContainer == null) {
        break missingId;
      }

      id = R.id.goBack;
      FrameLayout goBack = (FrameLayout) rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.houseContainer;
      FrameLayout houseContainer = (FrameLayout) rootView.findViewById(id);
      if (houseContainer == null) {
        break missingId;
      }

      id = R.id.houseRedPoint;
      AppCompatImageView houseRedPoint = (AppCompatImageView) rootView.findViewById(id);
      if (houseRedPoint == null) {
        break missingId;
      }

      id = R.id.ivHouse;
      AppCompatImageView ivHouse = (AppCompatImageView) rootView.findViewById(id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = (AppCompatImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      AppCompatImageView ivNotify = (AppCompatImageView) rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      AppCompatImageView ivWarn = (AppCompatImageView) rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.mark_read_message;
      LinearLayout markReadMessage = (LinearLayout) rootView.findViewById(id);
      if (markReadMessage == null) {
        break missingId;
      }

      id = R.id.messageSet;
      AppCompatImageView messageSet = (AppCompatImageView) rootView.findViewById(id);
      if (messageSet == null) {
        break missingId;
      }

      id = R.id.notifyContainer;
      FrameLayout notifyContainer = (FrameLayout) rootView.findViewById(id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.notifyRedPoint;
      AppCompatImageView notifyRedPoint = (AppCompatImageView) rootView.findViewById(id);
      if (notifyRedPoint == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      RefreshLayout pageContainer = (RefreshLayout) rootView.findViewById(id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = (TextView) rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.read_desc;
      TextView readDesc = (TextView) rootView.findViewById(id);
      if (readDesc == null) {
        break missingId;
      }

      // The same ID name as the title bars of other layouts is used here. findViewById searches
      // only rootView's own subtree, so it resolves to this layout's view.
      id = R.id.titleBar;
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = (ConstraintLayout) rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AppCompatTextView tvComplete = (AppCompatTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.viewpagerContainer;
      ViewPager2 viewpagerContainer = (ViewPager2) rootView.findViewById(id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      id = R.id.warnContainer;
      FrameLayout warnContainer = (FrameLayout) rootView.findViewById(id);
      if (warnContainer == null) {
        break missingId;
      }

      // The last required view. If it is missing, every earlier lookup has already succeeded, and
      // the error names warnRedPoint.
      id = R.id.warnRedPoint;
      AppCompatImageView warnRedPoint = (AppCompatImageView) rootView.findViewById(id);
      if (warnRedPoint == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all 23 lookups have returned non-null
      // views.
      return new FragMessageCenterBinding((ConstraintLayout) rootView, bottomEditContainer,
          deleteMessage, editTitleContainer, goBack, houseContainer, houseRedPoint, ivHouse, ivLeft,
          ivNotify, ivWarn, markReadMessage, messageSet, notifyContainer, notifyRedPoint,
          pageContainer, pageTitle, readDesc, titleBar, topContainer, tvComplete, viewpagerContainer,
          warnContainer, warnRedPoint);
    }
    // getResourceName turns the stored integer ID into a readable name, so a missing read_desc
    // gives a message ending in id/read_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
