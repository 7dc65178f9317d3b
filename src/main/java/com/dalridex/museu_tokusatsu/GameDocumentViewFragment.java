/*
 * Builds the full-screen view of one document: it hides the activity's toolbar, then shows the
 * title of DataHolder's selected document and reuses the drawable of the image view DataHolder
 * keeps, so nothing is fetched here. Both must be set in DataHolder before this fragment is
 * created.
 */
package com.dalridex.museu_tokusatsu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalridex.museu_tokusatsu.helper.DataHolder;

/**
 * Shows the document selected in DataHolder, with the image of the row that was tapped, full
 * screen: the toolbar is hidden until a list fragment shows it again.
 */
public class GameDocumentViewFragment extends Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_game_document_view, container, false);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText(DataHolder.getInstance().getVideoDocumentSelected().getTitle());
        ((ImageView) view.findViewById(R.id.banner)).setImageDrawable(DataHolder.getInstance().getImageView().getDrawable());
        return view;
    }
}
