/*
 * Fills a RecyclerView grid from a list of AppData, one app_grid_item cell per entry, with the
 * name set directly and the icon fetched by Picasso from the entry's icon string. Touches are not
 * handled by the adapter: RecyclerTouchListener, added to the RecyclerView, turns gestures into
 * ClickListener calls carrying the touched cell and its adapter position, which the caller maps
 * back to its own list.
 */
package seldelin.chankythoughts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * App-grid adapter: each cell shows the app's icon, loaded by Picasso, and its name.
 */
public class AdDataAdapter extends RecyclerView.Adapter<AdDataAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so a later change to this list appears only after the owner calls one of
     * the adapter's notify methods.
     */
    private ArrayList<AppData> appLists;

    public AdDataAdapter(Context context, ArrayList<AppData> appLists) {
        this.context = context;
        this.appLists = appLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppData appData = appLists.get(position);
        holder.appName.setText(appData.getAppName());
        Picasso.with(context).load(appData.getAppIcon()).into(holder.appIcon);
    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appIcon;
        TextView appName;

        ViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports a tap on a cell as onClick and a long press as onLongClick, with the cell and its
     * adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the
                    // finger-up of a tap, which is the signal onInterceptTouchEvent uses to fire
                    // onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press fires on the detector's timer, so the cell is looked up from
                    // the press's coordinates; a press over the gap between cells finds no child
                    // and is dropped.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and
            // cells get their own touches, while each event keeps passing through here to feed the
            // detector.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
