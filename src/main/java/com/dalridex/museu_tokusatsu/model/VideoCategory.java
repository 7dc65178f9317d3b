/*
 * Holds one category read from the database, with its documents under their child keys; ordering
 * uses only the name, so categories with equal names compare as equal.
 */
package com.dalridex.museu_tokusatsu.model;

import java.util.Map;

/**
 * A category of the mainCategory collection, ordered by name.
 */
public class VideoCategory implements Comparable<VideoCategory> {
    private String categoryName;
    /**
     * The category's documents by their child key; null when it has none.
     */
    private Map<String, VideoDocument> videoDocuments;

    public String getCategoryName() {
        return this.categoryName;
    }

    public Map<String, VideoDocument> getVideoDocuments() {
        return this.videoDocuments;
    }

    public int compareTo(VideoCategory other) {
        // A category without a categoryName throws NullPointerException here when the list is
        // sorted.
        return this.categoryName.compareTo(other.categoryName);
    }
}
