/*
 * Binds a list of Adhyay to rows that show only the title, and reports row taps through an
 * AdapterView.OnItemClickListener called with a null parent. The click handler is attached once
 * per holder in onCreateViewHolder rather than on each bind, and reads the position only when
 * tapped, so it stays correct after the holder is reused for another row.
 */
package seldelin.chankythoughts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import seldelin.chankythoughts.Model.Adhyay;
import seldelin.chankythoughts.R;

/**
 * Chapter list adapter: a row shows the chapter's title, and a tap on it is passed to the
 * OnItemClickListener with the row's adapter position.
 */
public class AdhyayListAdapter extends RecyclerView.Adapter<AdhyayListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Adhyay> arrayList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public AdhyayListAdapter(Context context, ArrayList<Adhyay> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adhyay_row, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // setOnItemClickListener must have been called before any tap, as the listener is
                // used unchecked; the position is -1 (RecyclerView.NO_POSITION) if the row left
                // the adapter before the tap, and the id is -1 because no stable ids are set.
                onItemClickListener.onItemClick(null, view, holder.getAdapterPosition(), holder.getItemId());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(arrayList.get(position).getchniti_title());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_chapter_title);
        }
    }
}
