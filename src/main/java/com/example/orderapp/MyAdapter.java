/*
 * Shows a list of ListItem entries as scrollable rows, each with a name, a rate, an editable
 * quantity and an image loaded by Glide. Each bind wires the row's plus and minus buttons and its
 * quantity field back to the same ListItem, so quantity changes made on screen are written into
 * the list the adapter holds. A click on a whole row is passed to the RecyclerViewClickListener
 * with its position.
 */
package com.example.orderapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private Context context;

    private List<ListItem> listItems;
    RequestOptions option;
    private RecyclerViewClickListener listener;
    public MyAdapter(List<ListItem> listItems, Context context, RecyclerViewClickListener listener) {
        this.listItems = listItems;
        this.context = context;
        this.listener = listener;

        // Images are centre-cropped and show the same loading drawable while they load and when
        // the load fails.
        option = new RequestOptions().centerCrop().
                placeholder(R.drawable.loading_shape).
                error(R.drawable.loading_shape);
    }

    /**
     * Swaps in a new list by reference and redraws every row; later edits change the items of that
     * new list.
     */
    public void setFilteredList(List<ListItem> filteredList) {
        this.listItems = filteredList;
        notifyDataSetChanged();
    }
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the single item layout

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

        // Bind the item at this position

        final ListItem listItem = listItems.get(position);
        holder.textViewStkName.setText(listItem.getstkName());
        holder.textViewStkRate.setText(listItem.getstkRate());
        holder.textViewStkQty.setText(String.valueOf(listItem.getstkQty()));

        String imgUrl = listItem.getImg();
        // The stored image value is treated as a file name and appended to a fixed base address.
        imgUrl = "http://media.example:2103/store/template/uploadStkImg/"+imgUrl;

        Log.d("MyAdapter", "Image URL: " + imgUrl);
        Glide.with(context)
                .load(imgUrl)
                .apply(option)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        Log.e("ContentValues", "Glide Load Failed: " + (e != null ? e.getMessage() : "Unknown error"));
                        // Returning false in both callbacks only logs, and lets Glide put the
                        // placeholder, error drawable or loaded image into the view as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("ContentValues", "Glide Resource Ready");
                        return false;
                    }
                })
                .into(holder.idstkImg);
        // Listeners are set on every bind and replace those from the previous bind, so they act on
        // the ListItem now shown in this holder.
        holder.idAddItem.setOnClickListener(v -> {
            // An empty field counts as zero
            String qtyText = holder.textViewStkQty.getText().toString().trim();
            // The count starts from the text on screen, not from the model; for example, a field
            // showing 3 becomes 4 and the item quantity is set to 4.
            int qty = qtyText.isEmpty() ? 0 : Integer.parseInt(qtyText);
            qty++;
            listItem.setstkQty(qty);
            holder.textViewStkQty.setText(String.valueOf(qty));
        });

        holder.idRemoveItem.setOnClickListener(v -> {
            String qtyText = holder.textViewStkQty.getText().toString().trim();
            int qty = qtyText.isEmpty() ? 0 : Integer.parseInt(qtyText);
            // Decrements only above zero, so the minus button never takes the quantity below 0.
            if (qty > 0) {
                qty--;
                listItem.setstkQty(qty);
                holder.textViewStkQty.setText(String.valueOf(qty));
            }
        });
        holder.textViewStkQty.setOnFocusChangeListener((v, hasFocus) -> {
            // Typed quantities reach the model only when the field loses focus. Text that is not
            // an integer leaves the model unchanged, and an empty field sets it to 0.
            if (!hasFocus) {
                // When EditText loses focus, validate and update the quantity
                String qtyStr = holder.textViewStkQty.getText().toString();
                if (!qtyStr.isEmpty()) {
                    try {
                        int qty = Integer.parseInt(qtyStr.trim());
                        listItem.setstkQty(qty);
                    } catch (NumberFormatException e) {
                        // Handle the case where the entered value is not a valid integer
                        e.printStackTrace();
                    }
                } else {
                    // If the EditText is empty, set the quantity to zero
                    listItem.setstkQty(0);
                }
            }
        });

    }
    @Override
    public int getItemCount() { return listItems.size(); }

    @Override
    public long getItemId(int position) {
        // The id is simply the row's position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row holder is only recycled for the same
        // position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewStkName, textViewStkRate;

        public EditText  textViewStkQty;

        public LinearLayout  idAddItem, idRemoveItem;

        public ImageView idstkImg;

        public ViewHolder(View itemView) {

            //initializing the views
            super(itemView);

            textViewStkName = itemView.findViewById(R.id.idTextStkName);
            textViewStkRate = itemView.findViewById(R.id.idTextStkRate);
            textViewStkQty = itemView.findViewById(R.id.idtxtQty);
            idAddItem = itemView.findViewById(R.id.idAddItem);
            idRemoveItem= itemView.findViewById(R.id.idRemoveItem);
            idstkImg = itemView.findViewById(R.id.idstkImg);

            // The whole row is clickable; the buttons and the quantity field have their own
            // listeners, set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getBindingAdapterPosition gives the row's current position in this adapter, or
                // NO_POSITION when the holder is no longer bound.
                listener.onClick(v, getBindingAdapterPosition());
            }
        }
    }

    public interface RecyclerViewClickListener{
        void onClick(View view, int position );

    }

}
