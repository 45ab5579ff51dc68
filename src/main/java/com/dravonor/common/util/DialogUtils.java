/*
 * Builds and shows XPopup dialogs in the app's dark style: bottom sheets holding a custom view or
 * a radio list, confirm dialogs, message dialogs and rename dialogs. The methods that build a
 * dialog create the widget, hand it the caller's listeners, and install a property setter that
 * applies colours, texts and padding. They then show it through an XPopup.Builder on which both
 * back presses and outside touches are set not to dismiss. The other methods fill in fixed strings
 * or layouts and delegate to one of these. Where default styling is installed, the caller's
 * PopupCallback runs after it, so it can override any default.
 */
package com.dravonor.common.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.R;
import com.dravonor.common.widget.BottomCustomDialog;
import com.dravonor.common.widget.BottomRadioListDialog;
import com.dravonor.common.widget.RenameDialog;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

public class DialogUtils {
    // 展示APPbackground底部自定义弹框
    public static void showBottomCustomDialog(Context context,
                                              String title,
                                              View contentView,
                                              BottomCustomDialog.ClickInterceptor confirmInterceptor,
                                              BottomCustomDialog.ClickInterceptor cancelInterceptor,
                                              PopupInfo listener){
        // The two ClickInterceptor arguments are handed to the dialog as its cancel and confirm
        // callbacks.
        final BottomCustomDialog dialog = new BottomCustomDialog(context);
        dialog.setTitle(title);
        dialog.setHasTitleButtons(true);
        // add content view
        dialog.setCustomView(contentView);
        // Tagging the content view with its dialog lets code that only holds contentView get the
        // dialog back through getTag().
        contentView.setTag(dialog);

        // config intercept
        dialog.setCancelCallback(cancelInterceptor);
        dialog.setConfirmCallback(confirmInterceptor);

        // 创建BasePopup
        XPopup.Builder popBuilder = new XPopup.Builder(context).isCoverSoftInput(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);

        BasePopupView basePopupView = popBuilder.asCustom(dialog);
        // popupInfo is assigned only when one is given, so null leaves popupInfo as it was.
        if (listener!=null) basePopupView.popupInfo = listener;
        basePopupView.show();
    }

    // 底部radio选择弹框
    public static void showBottomRadioListDialog(Context context,
                                          String title, String[] lables, int[] ids, int selectedIndex,
                                          @LayoutRes int headView, @LayoutRes int layoutResId,
                                          final BottomRadioListDialog.ItemBindListener ibl,
                                          OnSelectListener l){
        // Same as the setter variant with a null PopupCallback, so no extra property setter is
        // applied.
        showBottomRadioListDialogWithSetter(context, title, lables,ids,selectedIndex, headView,layoutResId,ibl, l,null);

    }

    public static void showBottomRadioListDialogWithSetter(Context context,
                                            String title, String[] lables, int[] ids, int selectedI,
                                            @LayoutRes int layoutTR, @LayoutRes int layoutResId,
                                            final BottomRadioListDialog.ItemBindListener ibl,
                                            OnSelectListener l, PopupCallback<BottomRadioListDialog> propertySetter){
        // layoutTR is the head layout that showBottomRadioListDialog passes as headView, and
        // layoutResId is the item layout.
        final BottomRadioListDialog dialog = new BottomRadioListDialog(context, layoutTR, layoutResId);

        // set items
        dialog.setItems(title, lables, ids);
        // select index
        dialog.selectIndex(selectedI);
        // set bind listener
        dialog.setItemBindListener(ibl);
        // set click listener
        dialog.setItemClickListener(l);
        // set style
        dialog.setPropertySetter(propertySetter);

        // create and show
        XPopup.Builder popBuilder = new XPopup.Builder(context).isCoverSoftInput(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        BasePopupView basePopupView = popBuilder.asCustom(dialog);
        basePopupView.show();
    }

    public static void showBottomRadioList(Context context, String[] items, OnSelectListener listener) {
        showBottomRadioListWithSetter(context, items, listener, null);
    }

    public static void showBottomRadioListWithSetter(Context context, String[] items, OnSelectListener listener,
                                                     PopupCallback<BottomRadioListDialog> propertySetter){
        // Uses the stock list and item layouts, no title, no ids and selectedIndex -1; each item's
        // label is written into the item view's R.id.content TextView. The String cast holds
        // because the labels come from the String[] items.
        showBottomRadioListDialogWithSetter(context,null,items,null,-1,
                R.layout.dialog_bottom_radio_list, R.layout.dialog_bottom_radio_list_item,
                new BottomRadioListDialog.ItemBindListener(){
                    @Override
                    public void onBind(View itemView, Object label, int index) {
                        TextView tvContent = itemView.findViewById(R.id.content);
                        tvContent.setText((String) label);
                    }
                },
                listener, propertySetter);
    }

    // confirm/cancel dialog
    public static void showAcceptInvitationDialog(Context context, String inviterName, OnConfirmListener confirmCallback, OnCancelListener cancelCallback,
                                                 PopupCallback<ConfirmDialog> propertySetter){
        // All four strings are resolved before the dialog is built; inviterName fills the format
        // argument of accept_invitation_content.
        String title = context.getString(R.string.accept_invitation_title);
        String content = context.getString(R.string.accept_invitation_content, inviterName);
        String confirm = context.getString(R.string.accept_invitation);
        String cancel = context.getString(R.string.refuse_join);
        // These texts are set inside the setter, after showConfirmDialogWithSetter's default
        // styling has run, so they replace its placeholder title and content; the caller's
        // propertySetter runs after them and may change them again.
        showConfirmDialogWithSetter(context, confirmCallback, cancelCallback, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog dialog) {
                dialog.getTitleTextView().setText(title);
                dialog.getContentTextView().setText(content);
                dialog.getConfirmTextView().setText(confirm);
                dialog.getCancelTextView().setText(cancel);
                if (propertySetter!=null) propertySetter.onPopupEvent(dialog);
            }
        });
    }

    public static void showConfirmDialog(Context context, String content, OnConfirmListener action) {
        // An empty setter keeps showMessageConfirmDialog's defaults: a hidden title, the given
        // content, and isHideCancel set.
        showMessageConfirmDialog(context, content, action, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog dialog) {

            }
        });
    }

    public static void showConfirmDialogWithSetter(Context context, OnConfirmListener confirmCallback, OnCancelListener cancelCallback, PopupCallback<ConfirmDialog> propertySetter){
        // Either listener may be null; showOrdinaryMemberNotice passes null for cancel.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setListener(confirmCallback,cancelCallback);
        // The setter is stored on the dialog, which invokes it with itself as hostPopup; the title
        // and content set there are placeholders that the wrapper methods overwrite.
        dialog.setPropertySetter(new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog hostPopup) {

                // Background colour 0 is a fully transparent fill. Only the 0.5dp border with 12dp
                // corners is drawn, and the 12dp radius matches the borderRadius below.
                ViewBackgroundUtils.setBackgroundStroke(hostPopup.getPopupImplView(), 0,
                        DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 0.5f), Color.parseColor("#535556"));
                // [divider]
                hostPopup.setDividerColor(Color.parseColor("#535556"));
                hostPopup.setContainerBackground(ContextCompat.getColor(context, R.color.color_292B2D));
                hostPopup.setTextStyle(hostPopup.getTitleTextView(), "标题",Color.WHITE, 16);
                hostPopup.setTextStyle(hostPopup.getContentTextView(), "内容", Color.parseColor("#dddddd"), 12);

                hostPopup.setTextStyle(hostPopup.getCancelTextView(), context.getString(R.string.button_cancel), Color.parseColor("#999999"), 16);
                hostPopup.setTextStyle(hostPopup.getConfirmTextView(), context.getString(R.string.button_ok), Color.parseColor("#00D8C3"), 16);

                if (propertySetter!=null) propertySetter.onPopupEvent(hostPopup);
            }
        });

        XPopup.Builder popBuilder = new XPopup.Builder(context).borderRadius(DensityUtils.dp2px(context, 12))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);

        BasePopupView basePopupView = popBuilder.asCustom(dialog);
        basePopupView.show();
    }

    // confirm dialog
    public static void showOrdinaryMemberNoticeDefault(Context context){
        showOrdinaryMemberNotice(context, null);
    }

    public static void showOrdinaryMemberNotice(Context context, OnConfirmListener confirmCallback){
        String title = context.getString(R.string.ordinary_members_cannot_operate);
        String content = context.getString(R.string.owner_empower);
        String confirm = context.getString(R.string.button_know);
        // With a null cancel callback and the cancel button hidden in the setter, only the confirm
        // button, labelled button_know, is left.
        showConfirmDialogWithSetter(context, confirmCallback, null, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog dialog) {
                dialog.hideCancelButton();
                dialog.getTitleTextView().setText(title);
                dialog.getContentTextView().setText(content);
                dialog.getConfirmTextView().setText(confirm);
            }
        });
    }

    // confirm/cancel dialog contentTV is empty
    public static void showEmptyContentConfirmDialog(Context context, OnConfirmListener confirmCallback, OnCancelListener cancelCallback,
                                                PopupCallback<ConfirmDialog> propertySetter){
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setListener(confirmCallback,cancelCallback);
        dialog.setPropertySetter(new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog hostPopup) {
                // [divider]
                hostPopup.setDividerColor(Color.parseColor("#535556"));
                hostPopup.setContainerBackground(ContextCompat.getColor(context, R.color.color_292B2D));
                // The content starts empty and the title is hidden below, so unless propertySetter
                // fills in the content, only the buttons carry text.
                hostPopup.setTextStyle(hostPopup.getContentTextView(), "", Color.parseColor("#dddddd"), 16);
                hostPopup.setTextStyle(hostPopup.getCancelTextView(), context.getString(R.string.button_cancel), Color.parseColor("#999999"), 16);
                hostPopup.setTextStyle(hostPopup.getConfirmTextView(), context.getString(R.string.button_ok), Color.parseColor("#00D8C3"), 16);

                TextView titleTV = hostPopup.getTitleTextView();
                titleTV.setVisibility(View.GONE);
                TextView contentTV = hostPopup.getContentTextView();
                // Assumes the content TextView's direct parent is a LinearLayout, since any other
                // parent makes this cast throw ClassCastException. Top and bottom padding become
                // 32dp and 24dp, while left and right keep their current values.
                LinearLayout contentVG = (LinearLayout) contentTV.getParent();
                contentVG.setPadding(contentVG.getPaddingLeft(), DensityUtils.dp2px(context, 32), contentVG.getPaddingRight(), DensityUtils.dp2px(context, 24));

                if (propertySetter!=null) propertySetter.onPopupEvent(hostPopup);
            }
        });

        XPopup.Builder popBuilder = new XPopup.Builder(context).borderRadius(DensityUtils.dp2px(context, 12))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);

        BasePopupView basePopupView = popBuilder.asCustom(dialog);
        basePopupView.show();
    }

    public static void showMessageConfirmDialog(Context context, String content, OnConfirmListener confirmCallback,
                                                PopupCallback<ConfirmDialog> propertySetter){
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setListener(confirmCallback,null);
        // isHideCancel is set and no cancel listener is passed; the cancel text is still styled
        // below.
        dialog.isHideCancel = true;
        dialog.setPropertySetter(new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog hostPopup) {
                // [divider]
                hostPopup.setDividerColor(Color.parseColor("#535556"));
                hostPopup.setContainerBackground(ContextCompat.getColor(context, R.color.color_292B2D));
                // Unlike showEmptyContentConfirmDialog, the caller's content is shown here; the
                // rest of the setter matches that method.
                hostPopup.setTextStyle(hostPopup.getContentTextView(), content, Color.parseColor("#dddddd"), 16);
                hostPopup.setTextStyle(hostPopup.getCancelTextView(), context.getString(R.string.button_cancel), Color.parseColor("#999999"), 16);
                hostPopup.setTextStyle(hostPopup.getConfirmTextView(), context.getString(R.string.button_ok), Color.parseColor("#00D8C3"), 16);

                TextView titleTV = hostPopup.getTitleTextView();
                titleTV.setVisibility(View.GONE);
                TextView contentTV = hostPopup.getContentTextView();
                LinearLayout contentVG = (LinearLayout) contentTV.getParent();
                contentVG.setPadding(contentVG.getPaddingLeft(), DensityUtils.dp2px(context, 32), contentVG.getPaddingRight(), DensityUtils.dp2px(context, 24));

                if (propertySetter!=null) propertySetter.onPopupEvent(hostPopup);
            }
        });

        XPopup.Builder popBuilder = new XPopup.Builder(context).borderRadius(DensityUtils.dp2px(context, 12))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);

        BasePopupView basePopupView = popBuilder.asCustom(dialog);
        basePopupView.show();

    }

    public static void showRenameDialog(Context context, String title, String content,
                                              RenameDialog.OnConfirmListener confirm,
                                              OnCancelListener cancelCallback,
                                              PopupCallback<RenameDialog> setter){
        RenameDialog dialog = new RenameDialog(context);
        dialog.setListeners(confirm,cancelCallback);
        // content becomes the starting text of the edit field rather than a message line.
        dialog.setDefaultText(content);

        dialog.setPropertySetter(new PopupCallback<RenameDialog>() {
            @Override
            public void onPopupEvent(RenameDialog hostPopup) {

                // Applies the same transparent fill, 0.5dp border and 12dp corners as
                // showConfirmDialogWithSetter.
                ViewBackgroundUtils.setBackgroundStroke(hostPopup.getPopupImplView(), 0,
                        DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 0.5f), Color.parseColor("#535556"));
                // [divider]
                hostPopup.setDividerColor(Color.parseColor("#535556"));
                hostPopup.setContainerBackground(ContextCompat.getColor(context, R.color.color_292B2D));

                hostPopup.styleText(hostPopup.getTitleView(), title, Color.WHITE, 16);
                hostPopup.styleText(hostPopup.getCancelTextView(), context.getString(R.string.button_cancel), Color.parseColor("#999999"), 16);
                hostPopup.styleText(hostPopup.getConfirmTextView(), context.getString(R.string.button_ok), Color.parseColor("#00D8C3"), 16);

                // The title comes from the caller, and the editable text is coloured color_dddddd.
                hostPopup.getEditTextView().setTextColor(ContextCompat.getColor(context, R.color.color_dddddd));

                if (setter!=null) setter.onPopupEvent(hostPopup);
            }
        });

        XPopup.Builder popBuilder = new XPopup.Builder(context).borderRadius(DensityUtils.dp2px(context, 12))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);

        BasePopupView basePopupView = popBuilder.asCustom(dialog);
        basePopupView.show();
    }

    public static void showRenameDialogWithSetter(Context context, String title, String defaultText,
                                                  RenameDialog.OnConfirmListener confirmCallback,
                                                  PopupCallback<RenameDialog> setter){
        // Delegates with a null cancel callback.
        showRenameDialog(context, title, defaultText, confirmCallback, null, setter);
    }
}
