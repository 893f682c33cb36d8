/*
 * Feeds the auto image slider from the items list. getCount reports the list size, each new holder
 * wraps a fresh full-size ImageView, and binding puts the item's icon drawable into the holder's
 * view. Callers fill items; the adapter keeps no other state.
 */
package com.minovan.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import app.sticker.files.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides for the home and premium sliders: one full-size image per item, taken from its icon.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {
    public Context context;
    /**
     * Starts empty, so getCount is 0 and the slider has no pages until callers add items.
     */
    public List<ImageInfo> items = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP keeps the icon's aspect ratio, fills the whole slide and trims whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SliderHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        holder.imageView.setImageDrawable(items.get(position).icon);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;

        public SliderHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
