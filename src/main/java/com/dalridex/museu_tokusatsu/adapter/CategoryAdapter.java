/*
 * Binds a list of VideoCategory to category_list_item rows that show only the category name.
 * Tapping a row stores that category and the row's icon view in the DataHolder singleton. It then
 * asks MainActivity to switch to a new VideoListFragment, which reads the stored category. The
 * context passed in must therefore be a MainActivity, or the click's cast fails.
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

import com.dalridex.museu_tokusatsu.MainActivity;
import com.dalridex.museu_tokusatsu.R;
import com.dalridex.museu_tokusatsu.VideoListFragment;
import com.dalridex.museu_tokusatsu.helper.DataHolder;
import com.dalridex.museu_tokusatsu.model.VideoCategory;

import java.util.List;

public class CategoryAdapter extends BasicAdapter {
    /**
     * Holds only the item from the most recent bind; the click handler looks up its own item
     * instead of using this.
     */
    private VideoCategory currentVideoCategory;
    private Context context;
    private List<VideoCategory> listaVideoCategory;

    private class GameVersionViewHolder extends RecyclerView.ViewHolder {
        final ImageView icone;
        final TextView info1;
        final TextView info2;
        final LinearLayout itemId;
        final LinearLayout llBgCategory;
        final TextView titulo;

        public GameVersionViewHolder(View view) {
            super(view);
            this.icone = (ImageView) view.findViewById(R.id.icone);
            this.titulo = (TextView) view.findViewById(R.id.titulo);
            this.info1 = (TextView) view.findViewById(R.id.info1);
            this.info2 = (TextView) view.findViewById(R.id.info2);
            this.itemId = (LinearLayout) view.findViewById(R.id.itemId);
            this.llBgCategory = (LinearLayout) view.findViewById(R.id.llBgCategory);
        }
    }

    public CategoryAdapter(List<VideoCategory> listaVideoCategory, Context context) {
        this.listaVideoCategory = listaVideoCategory;
        this.context = context;
    }

    public int getItemCount() {
        // The list is used without a null check, so callers must pass a non-null list.
        return this.listaVideoCategory.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GameVersionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.category_list_item, viewGroup, false));
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final GameVersionViewHolder gameVersionViewHolder = (GameVersionViewHolder) viewHolder;
        this.currentVideoCategory = this.listaVideoCategory.get(i);
        gameVersionViewHolder.titulo.setText(this.currentVideoCategory.getCategoryName());
        // Category rows show the title only; the info lines take no space.
        gameVersionViewHolder.info1.setVisibility(View.GONE);
        gameVersionViewHolder.info2.setVisibility(View.GONE);
        gameVersionViewHolder.itemId.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is read at click time instead of capturing i. A recycled or shifted
                // row then selects the item it currently shows.
                DataHolder.getInstance().setVideoCategorySelected(CategoryAdapter.this.getItem(gameVersionViewHolder.getAdapterPosition()));
                // The tapped row's icon view is handed over along with the selection for the next
                // screen to read from DataHolder.
                DataHolder.getInstance().setImageView(gameVersionViewHolder.icone);
                ((MainActivity) CategoryAdapter.this.context).ativarFragment(new VideoListFragment());
            }
        });
    }

    private VideoCategory getItem(int position) {
        return this.listaVideoCategory.get(position);
    }
}
