package com.dalridex.museu_tokusatsu.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Common base of the list adapters, whose rows use their own RecyclerView.ViewHolder subclasses.
 */
public abstract class BasicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
