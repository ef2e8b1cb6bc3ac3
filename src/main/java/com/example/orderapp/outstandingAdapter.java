/*
 * Adapts a list of bills for a RecyclerView. onCreateViewHolder inflates the row layout and caches
 * its five text views in a ViewHolder, and onBindViewHolder fills them from the bill at that
 * position. The adapter keeps the list it is given, not a copy, and the row count is that list's
 * size at each call.
 */
package com.example.orderapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds outstanding bills: each ledgerRepListItem holds one bill's fields.
 */
public class outstandingAdapter extends RecyclerView.Adapter<outstandingAdapter.ViewHolder> {
    private List<ledgerRepListItem> listItems;

    public outstandingAdapter(List<ledgerRepListItem> listItems) {
        this.listItems = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView while still using the parent's layout
        // params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.outstanding_listitem, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView idTextLedgerName;
        public TextView idTextDate;
        public TextView idRefNo;
        public TextView textAmount;
        public TextView textStatus;

        public ViewHolder(View itemView) {
            super(itemView);

            idTextLedgerName = itemView.findViewById(R.id.idTextLedgerName);
            idTextDate = itemView.findViewById(R.id.idTextDate);
            idRefNo = itemView.findViewById(R.id.idRefNo);
            textAmount = itemView.findViewById(R.id.textAmount);
            textStatus = itemView.findViewById(R.id.textStatus);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ledgerRepListItem listItem = listItems.get(position);

        holder.idTextLedgerName.setText(listItem.getLedgerName());
        holder.idTextDate.setText(listItem.getBillDate());
        holder.idRefNo.setText(listItem.getRefname());
        // Values are shown as sent with fixed decoration: balance "1200.00" reads "₹1200.00", and
        // credit period "30" reads "30 days".
        holder.textAmount.setText("₹" + listItem.getClosingBalance());
        holder.textStatus.setText(listItem.getBillCreditPeriod() + " days");
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }
}
