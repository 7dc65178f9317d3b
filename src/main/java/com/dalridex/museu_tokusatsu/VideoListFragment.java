/*
 * Lists the videos of the category that CategoryAdapter stored in DataHolder before opening this
 * fragment. The category's video-document map is read once in onCreateView, with no database
 * listener. Its values are copied and sorted, then given to GameDocumentAdapter, and the activity
 * title becomes the category name. A later change to the selection has no effect until a new
 * instance is created.
 */
package com.dalridex.museu_tokusatsu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalridex.museu_tokusatsu.adapter.GameDocumentAdapter;
import com.dalridex.museu_tokusatsu.helper.DataHolder;
import com.dalridex.museu_tokusatsu.model.VideoDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoListFragment extends Fragment {
    private RecyclerView recyclerView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        setHasOptionsMenu(true);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.game_document_list_recycler);
        // With no selected category, or a category whose document map is null, the recycler gets
        // no adapter and the title stays as it was.
        if (DataHolder.getInstance().getVideoCategorySelected() != null && DataHolder.getInstance().getVideoCategorySelected().getVideoDocuments() != null) {
            // The map's values are copied into a new list so that sorting does not depend on the
            // map's own iteration order.
            List<VideoDocument> lista = new ArrayList(DataHolder.getInstance().getVideoCategorySelected().getVideoDocuments().values());
            Collections.sort(lista);
            loadListView(lista);
            getActivity().setTitle(DataHolder.getInstance().getVideoCategorySelected().getCategoryName());
        }
        return view;
    }

    private void loadListView(List<VideoDocument> lista) {
        this.recyclerView.setAdapter(new GameDocumentAdapter(lista, getContext()));
        RecyclerView.LayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layout);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().supportInvalidateOptionsMenu();
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setVisibility(View.VISIBLE);
    }
}
