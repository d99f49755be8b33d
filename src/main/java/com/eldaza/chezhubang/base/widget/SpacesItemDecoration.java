package com.eldaza.chezhubang.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same spacing on each side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect space;

    public SpacesItemDecoration(Rect space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space);
    }
}
