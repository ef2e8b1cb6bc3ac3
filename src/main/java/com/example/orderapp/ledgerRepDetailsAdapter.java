/*
 * Binds voucher lines into RecyclerView rows that show the date, voucher number, type, and debit
 * and credit amounts. The owning activity passes the full list and a click listener, swaps in
 * filtered lists through setFilteredList, and receives the tapped row's adapter position through
 * RecyclerViewClickListener.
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

public class ledgerRepDetailsAdapter  extends RecyclerView.Adapter<ledgerRepDetailsAdapter.ViewHolder>{
    private List<ledgerRepDetailsListItem> listItems;
    private Context context;
    private RecyclerViewClickListener listener;
    private JSONArray jsonArray;
    private boolean isOnTextChanged = false;



    public ledgerRepDetailsAdapter(List<ledgerRepDetailsListItem> listItems, Context context, RecyclerViewClickListener listener) {
        this.listItems = listItems;
        this.context = context;
        this.listener = listener;
        this.jsonArray = new JSONArray();
    }


    /**
     * Stores the caller's list by reference and redraws all rows. Positions reported by clicks
     * afterwards index into this list, not the one passed to the constructor.
     */
    public void setFilteredList(List<ledgerRepDetailsListItem> setFilteredList ){
        this.listItems = setFilteredList;
        notifyDataSetChanged();

    }

    /**
     * Each position becomes its own view type, so a holder is reused only for the same position.
     * The inflated layout is the same for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledrepdetails_listitem, parent, false);

        // Create ViewHolder
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView idTextDate ;
        public ImageView idstkImg ;
        public TextView idvchNo ;
        public TextView idTextVchType ;
        public TextView textDebit ;
        public TextView textCredit ;

        public ViewHolder(View itemView) {
            super(itemView);

            idTextDate = itemView.findViewById(R.id.idTextDate);
            idTextVchType = itemView.findViewById(R.id.idTextVchType);
            idvchNo = itemView.findViewById(R.id.idvchNo);
            textDebit = itemView.findViewById(R.id.textDebit);
            textCredit = itemView.findViewById(R.id.textCredit);

            itemView.setOnClickListener(this);

        }
        /**
         * The position may be RecyclerView.NO_POSITION (-1) while the row is being removed or
         * rebound, and it is passed on unchanged.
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

      ledgerRepDetailsListItem listItem = listItems.get(position);

        holder.idTextDate.setText(listItem.getDate());
        holder.idvchNo.setText(listItem.getVchNo());
        holder.idTextVchType.setText(listItem.getVchType());
         // Amounts are shown as the server sent them with the rupee sign in front, so "1500.00"
         // appears as ₹1500.00, with no number formatting.
         holder.textDebit.setText("₹"+listItem.getDbtAmount());
        holder.textCredit.setText("₹"+listItem.getCrAmount());

    }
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
