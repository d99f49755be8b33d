package com.eldaza.chezhubang.base.view.picbrowse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of a set of pictures full screen; a tap closes it.
 */
public class PicBrowseDialog {

    private final Context context;
    private final List<Uri> uris = new ArrayList<>();
    private int position;

    public PicBrowseDialog(Context context) {
        this.context = context;
    }

    public void setUris(List<Uri> uris, int position) {
        this.uris.clear();
        this.uris.addAll(uris);
        this.position = position;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (position >= 0 && position < uris.size()) image.setImageURI(uris.get(position));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.show();
        return dialog;
    }
}
