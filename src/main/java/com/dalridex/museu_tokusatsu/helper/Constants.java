/*
 * Names of Firebase database nodes; COLLECTION_MAIN_CATEGORY is the node CategoryListFragment
 * reads.
 */
package com.dalridex.museu_tokusatsu.helper;

public class Constants {
    public static final String COLLECTION_MAIN_CATEGORY = "mainCategory";
    public static final String COLLECTION_MESSAGES = "messages";
    public static final String COLLECTION_SECOND_CATEGORY = "secondCategory";
}
