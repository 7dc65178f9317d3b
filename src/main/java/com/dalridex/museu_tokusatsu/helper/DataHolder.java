/*
 * Process-wide singleton that carries the user's current selections between screens. Adapters set
 * the chosen category or document, and the tapped row's icon view, just before switching
 * fragments. The next fragment then reads them back. The instance is created when the class loads;
 * its fields start null and are overwritten on each tap.
 */
package com.dalridex.museu_tokusatsu.helper;

import android.widget.ImageView;

import com.dalridex.museu_tokusatsu.model.VideoCategory;
import com.dalridex.museu_tokusatsu.model.VideoDocument;

public class DataHolder {
    private static final DataHolder holder = new DataHolder();
    private ImageView imageView;
    private VideoCategory videoCategorySelected;
    private VideoDocument videoDocumentSelected;

    public ImageView getImageView() {
        return this.imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public static DataHolder getInstance() {
        return holder;
    }

    public VideoCategory getVideoCategorySelected() {
        return this.videoCategorySelected;
    }

    public void setVideoCategorySelected(VideoCategory videoCategorySelected) {
        this.videoCategorySelected = videoCategorySelected;
    }

    public VideoDocument getVideoDocumentSelected() {
        return this.videoDocumentSelected;
    }

    public void setVideoDocumentSelected(VideoDocument videoDocumentSelected) {
        this.videoDocumentSelected = videoDocumentSelected;
    }
}
