/*
 * Shows the main video categories as a vertical list, read live from the Firebase node named by
 * Constants.COLLECTION_MAIN_CATEGORY. onCreateView finds the RecyclerView and attaches a value
 * listener. Each snapshot's children become VideoCategory objects, which are sorted by their own
 * ordering and handed to CategoryAdapter. The reference and listener are kept in fields so
 * onDestroyView can detach that same listener. The menu callback makes the activity toolbar
 * visible, and onStart resets the title to the app name.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalridex.museu_tokusatsu.adapter.CategoryAdapter;
import com.dalridex.museu_tokusatsu.dao.GameDocumentDao;
import com.dalridex.museu_tokusatsu.helper.Constants;
import com.dalridex.museu_tokusatsu.model.VideoCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryListFragment extends Fragment {
    private RecyclerView recyclerView;
    private DatabaseReference eventsRef;
    private ValueEventListener listener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        setHasOptionsMenu(true);
        // Assigned before the listener is added because loadListView writes into this field
        // whenever data arrives.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rcCategory);
        retrieveDataFromFirebase();
        return view;
    }

    private void retrieveDataFromFirebase() {
        this.eventsRef = GameDocumentDao.getDataBaseRef(Constants.COLLECTION_MAIN_CATEGORY);
        // Fires once with the current data and again on every later change, so the list is rebuilt
        // with a fresh adapter each time, until onDestroyView removes the listener.
        this.listener = this.eventsRef.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<VideoCategory> list = new ArrayList();
                for (DataSnapshot categorySnapshot : dataSnapshot.getChildren()) {
                    // Each child node is mapped onto VideoCategory. Collections.sort then relies
                    // on VideoCategory being Comparable, so its compareTo decides the row order.
                    list.add(categorySnapshot.getValue(VideoCategory.class));
                }
                Collections.sort(list);
                CategoryListFragment.this.loadListView(list);
            }

            // A cancelled read is ignored, so the list keeps whatever it last showed, or nothing
            // if no data ever arrived.
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void loadListView(List<VideoCategory> lista) {
        // A new adapter and layout manager are set on every data change rather than updating the
        // existing ones.
        this.recyclerView.setAdapter(new CategoryAdapter(lista, getContext()));
        RecyclerView.LayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layout);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Uses the stored listener, which must be the same object that was added, so that no
        // callbacks reach a recycler view whose layout is gone.
        this.eventsRef.removeEventListener(this.listener);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().supportInvalidateOptionsMenu();
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setVisibility(View.VISIBLE);
    }

    public void onStart() {
        super.onStart();
        // Done on each start because VideoListFragment replaces the title with a category name,
        // and coming back here must restore it.
        getActivity().setTitle(R.string.app_name);
    }
}
