/*
 * A ConstraintLayout that inflates an option row with a name label and a tips label, filling them
 * from XML attributes at construction and later through the setters. Every constructor chains to
 * the three-argument one, which runs initViews, so both labels exist before any setter can be
 * called.
 */
package com.dravonor.scene;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ConditionOptionLayout extends ConstraintLayout {

    private TextView nameView;
    private TextView tipsView;

    public ConditionOptionLayout(@NonNull Context context) {
        this(context, null);
    }

    public ConditionOptionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConditionOptionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initViews(context,attrs);
    }

    private void initViews(Context context,AttributeSet attrs){
        View view = ViewGroup.inflate(context, R.layout.constraint_option, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ConditionOptionLayout);

        String name=typedArray.getString(R.styleable.ConditionOptionLayout_option_name);
        // A missing or empty string falls back to a string resource id under the same attribute;
        // with neither, the label shows an empty string. Tips below follow the same rule.
        if(TextUtils.isEmpty(name)){
            int resID=typedArray.getResourceId(R.styleable.ConditionOptionLayout_option_name,-1);
            if (resID!=-1){
                name=getResources().getString(resID);
            }else{
                name="";
            }
        }

        String tips=typedArray.getString(R.styleable.ConditionOptionLayout_option_tips);
        if(TextUtils.isEmpty(tips)){
            int resID=typedArray.getResourceId(R.styleable.ConditionOptionLayout_option_tips,-1);
            if (resID!=-1){
                tips=getResources().getString(resID);
            }else{
                tips="";
            }
        }

        // Tips are shown unless option_tips_visibility is false; hidden tips use GONE, so they
        // take no layout space.
        boolean tipsVisibility=typedArray.getBoolean(R.styleable.ConditionOptionLayout_option_tips_visibility,true);

        // The layout was inflated into this view, so the labels are looked up within this layout.
        nameView=view.findViewById(R.id.name);
        tipsView=view.findViewById(R.id.tips);

        nameView.setText(name);
        tipsView.setText(tips);
        tipsView.setVisibility(tipsVisibility?VISIBLE:GONE);

        // Recycled only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    public void setName(@StringRes int strRes){
        nameView.setText(strRes);
    }
    public void setName(String name){
        nameView.setText(name);
    }

    public void setTips(@StringRes int strRes){
        tipsView.setText(strRes);
    }

    public void setTips(String tips){
        tipsView.setText(tips);
    }

}
