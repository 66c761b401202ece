/*
 * Wraps an AlertDialog as a loading indicator. The constructor builds and shows the dialog at
 * once, swaps in a custom layout with an animated image and a text view, and starts the frame
 * animation. Callers then set text with showWord and hide the dialog with dismiss. show, dismiss
 * and isShowing check the dialog's state first, so repeated calls do nothing.
 */
package com.jay.vest.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jay.vest.R;

/**
 * 加载中对话框
 */
public class LoadingDialog {
    private final TextView tvWord;
    private AlertDialog ad;
    private AnimationDrawable animationDrawable;
    private ImageView mImageView;

    public LoadingDialog(Context context) {

        ad = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, since AlertDialog installs
        // its own layout when it is first shown and would overwrite the custom one.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.widget_loadingdialog);
        tvWord = window.findViewById(R.id.tv_word);
        mImageView = window.findViewById(R.id.imageView1);

        mImageView.setImageResource(R.drawable.data_loading);
        // The cast requires the data_loading drawable to be a frame animation.
        animationDrawable = (AnimationDrawable) mImageView.getDrawable();//获取动画
        animationDrawable.start();

    }

    /**
     * Overload for styled text.
     */
    public void showWord(SpannableStringBuilder content) {
        tvWord.setVisibility(View.VISIBLE);
        tvWord.setText(content);
    }

    public void showWord(String content) {
        if (tvWord != null) {
            tvWord.setVisibility(View.VISIBLE);
            tvWord.setText(content);
        }
    }

    public void setCancelable(
            Boolean cancelable) {
        // Null is treated as false, and the call goes to the primitive overload below.
        setCancelable(cancelable != null && cancelable.booleanValue());

    }

    public boolean isShowing() {
        if (ad != null) {
            return ad.isShowing();
        } else {
            return false;
        }
    }

    public void show() {
        if (ad != null) {
            if (!ad.isShowing()) {
                ad.show();
            }
        }
    }

    public void dismiss() {
        if (ad != null) {
            if (ad.isShowing()) {
                ad.dismiss();
            }
        }
    }

    public void setCancelable(boolean cancelable) {
        // ad is always set by the constructor, so it is never null here.
        ad.setCancelable(cancelable);
    }
}
