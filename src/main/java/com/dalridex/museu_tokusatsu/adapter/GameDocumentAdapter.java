/*
 * Binds a list of VideoDocument to generic_list_item rows, each showing a banner image loaded
 * through Picasso and a title. Tapping a row stores the document and the row's icon view in
 * DataHolder. It then asks MainActivity to show a new GameDocumentViewFragment, which reads that
 * selection. The context must be a MainActivity for that cast. A null list counts as zero rows,
 * unlike CategoryAdapter.
 */
package com.dalridex.museu_tokusatsu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalridex.museu_tokusatsu.GameDocumentViewFragment;
import com.dalridex.museu_tokusatsu.MainActivity;
import com.dalridex.museu_tokusatsu.R;
import com.dalridex.museu_tokusatsu.helper.DataHolder;
import com.dalridex.museu_tokusatsu.model.VideoDocument;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameDocumentAdapter extends BasicAdapter {
    private VideoDocument currentVideoDocument;
    private Context context;
    private List<VideoDocument> listaVideoDocument;

    private class GameDocumentViewHolder extends RecyclerView.ViewHolder {
        final ImageView icone;
        final TextView info1;
        final TextView info2;
        final LinearLayout itemId;
        final TextView titulo;

        public GameDocumentViewHolder(View view) {
            super(view);
            this.icone = (ImageView) view.findViewById(R.id.icone);
            this.titulo = (TextView) view.findViewById(R.id.titulo);
            this.info1 = (TextView) view.findViewById(R.id.info1);
            this.info2 = (TextView) view.findViewById(R.id.info2);
            this.itemId = (LinearLayout) view.findViewById(R.id.itemId);
        }
    }

    public GameDocumentAdapter(List<VideoDocument> listaVideoDocument, Context context) {
        this.listaVideoDocument = listaVideoDocument;
        this.context = context;
    }

    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder is never called and the get in it
        // cannot hit the null list.
        return this.listaVideoDocument == null ? 0 : this.listaVideoDocument.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GameDocumentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.generic_list_item, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final GameDocumentViewHolder gameDocumentViewHolder = (GameDocumentViewHolder) viewHolder;
        this.currentVideoDocument = this.listaVideoDocument.get(i);
        // Picasso tracks requests per ImageView, so loading into a recycled row's icon replaces
        // any earlier request still pending for that view.
        loadImage(this.currentVideoDocument, gameDocumentViewHolder.icone);
        gameDocumentViewHolder.titulo.setText(this.currentVideoDocument.getTitle());
        // Document rows show only banner and title.
        gameDocumentViewHolder.info1.setVisibility(View.GONE);
        gameDocumentViewHolder.info2.setVisibility(View.GONE);
        gameDocumentViewHolder.itemId.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The item is looked up by the holder's current adapter position when the row is
                // tapped, so a reused row selects what it shows now.
                DataHolder.getInstance().setVideoDocumentSelected(GameDocumentAdapter.this.getItem(gameDocumentViewHolder.getAdapterPosition()));
                DataHolder.getInstance().setImageView(gameDocumentViewHolder.icone);
                ((MainActivity) GameDocumentAdapter.this.context).ativarFragment(new GameDocumentViewFragment());
            }
        });
    }

    private VideoDocument getItem(int position) {
        return this.listaVideoDocument.get(position);
    }

    private void loadImage(VideoDocument currentVideoDocument, ImageView img) {
        // The ic_file placeholder shows until the banner comes from Picasso's caches or the
        // network. onlyScaleDown shrinks large images toward 300x300 (a 1200x900 banner is
        // reduced) but leaves smaller ones, such as 200x150, at their own size.
        Picasso.with(this.context).load(currentVideoDocument.getLinkBanner()).placeholder(R.drawable.ic_file).resize(300, 300).onlyScaleDown().into(img);
    }
}
