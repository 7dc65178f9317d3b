/*
 * Holds one document's title and banner link; ordering compares titles only.
 */
package com.dalridex.museu_tokusatsu.model;

/**
 * A video document of a category, ordered by title.
 */
public class VideoDocument implements Comparable<VideoDocument> {
    private String title;
    /**
     * Null when the record has no link, as for Bravo in the test data.
     */
    private String linkBanner;

    public String getTitle() {
        return this.title;
    }

    public String getLinkBanner() {
        return this.linkBanner;
    }

    public int compareTo(VideoDocument other) {
        return this.title.compareTo(other.title);
    }
}
