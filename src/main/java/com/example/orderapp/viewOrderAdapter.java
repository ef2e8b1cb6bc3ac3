/*
 * Adapts order lines for the RecyclerView on viewOrder. Each row's ViewHolder caches five text
 * views, and onBindViewHolder writes one viewOrderListItem's strings into them with fixed
 * prefixes. The list is held as passed, so its current size is the row count.
 */
package com.example.orderapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class viewOrderAdapter extends RecyclerView.Adapter<viewOrderAdapter.ViewHolder> {
    private List<viewOrderListItem> listItems;

    public viewOrderAdapter(List<viewOrderListItem> listItems) {
        this.listItems = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because the RecyclerView adds it itself; the parent still
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vieworder_list, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView idvchNo;
        public TextView idTextDate;
        public TextView idTextStkName;
        public TextView idTextStkQty;
        public TextView idTextStkRate;

        public ViewHolder(View itemView) {
            super(itemView);

            idvchNo = itemView.findViewById(R.id.idvchNo);
            idTextDate = itemView.findViewById(R.id.idTextDate);
            idTextStkName = itemView.findViewById(R.id.idTextStkName);
            idTextStkQty = itemView.findViewById(R.id.idTextStkQty);
            idTextStkRate = itemView.findViewById(R.id.idTextStkRate);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        viewOrderListItem listItem = listItems.get(position);

        // The labels only add text: order "1" shows "Order 1", quantity "2" shows "Qty: 2", and
        // rate "345.00" shows "₹345.00".
        holder.idvchNo.setText("Order " + listItem.getOrderId());
        holder.idTextDate.setText(listItem.getDate());
        holder.idTextStkName.setText(listItem.getstkName());
        holder.idTextStkQty.setText("Qty: " + listItem.getstkQty());
        holder.idTextStkRate.setText("₹" + listItem.getstkRate());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }
}
