/*
 * Binds a list of ledger entries into RecyclerView rows, each showing the item's ledger name and
 * user SQL id. The owner passes the list, a context and a click listener. setFilteredList later
 * swaps in another list. A row tap reports that row's adapter position through the nested
 * RecyclerViewClickListener, so the owner can look up the item itself.
 */
package com.example.orderapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;

public class ledgerRepAdapter  extends RecyclerView.Adapter<ledgerRepAdapter.ViewHolder>{
    // the list shown now, filtered or not: its positions are the ones a row click passes on
    List<ledgerRepListItem> listItems;
    private Context context;
    private RecyclerViewClickListener listener;
    private JSONArray jsonArray;
    private boolean isOnTextChanged = false;



    public ledgerRepAdapter(List<ledgerRepListItem> listItems, Context context, RecyclerViewClickListener listener) {
        this.listItems = listItems;
        this.context = context;
        this.listener = listener;
        this.jsonArray = new JSONArray();
    }


    /**
     * Keeps the caller's list by reference instead of copying it, then redraws every row.
     */
    public void setFilteredList(List<ledgerRepListItem> setFilteredList ){
        this.listItems = setFilteredList;
        notifyDataSetChanged();

    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position. onCreateViewHolder ignores the type and inflates the same layout for every
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledgerrep_listitem, parent, false);

        // Create ViewHolder
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView idstkImg ;
        public TextView idTextLedName;
        public TextView idTextSqlId;



        public ViewHolder(View itemView) {
            super(itemView);

            idTextLedName = itemView.findViewById(R.id.idTextLedName);
            idTextSqlId = itemView.findViewById(R.id.idTextSqlId);
            itemView.setOnClickListener(this);

        }
        /**
         * getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
         * removed or rebound, and that value is passed on to the listener unchanged.
         */
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(view, getBindingAdapterPosition());
            }
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ledgerRepListItem listItem = listItems.get(position);

        holder.idTextLedName.setText(listItem.getLedgerName());
        holder.idTextSqlId.setText(listItem.getUserSqlId());

    }
    /**
     * Ids equal positions, so an item's id changes whenever filtering moves it to another row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public interface RecyclerViewClickListener {
        void onClick(View view, int position);
    }
}
