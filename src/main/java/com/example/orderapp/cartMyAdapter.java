/*
 * Binds cart items to editable rows that show a name, a rate, a quantity field, plus and minus
 * buttons and a product image loaded with Glide. A quantity typed into the field, committed when
 * the field loses focus or changed with a button is parsed from the field and written straight
 * into the row's cartListItem, so the list passed in holds the current quantities. Typed edits
 * pass through a text watcher that is swapped on each bind. Row taps go to the
 * RecyclerViewClickListener with the row's adapter position.
 */
package com.example.orderapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cartMyAdapter extends RecyclerView.Adapter<cartMyAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list object itself; setFilteredList swaps in another list,
     * and binding and getItemCount both read whichever list is current.
     */
    private List<cartListItem> listItems;
    private Context context;
    private RecyclerViewClickListener listener;
    private JSONArray jsonArray;
    /**
     * One flag shared by all rows: onTextChanged raises it and the next afterTextChanged clears
     * it, so a quantity is parsed only after a real change in some row's field.
     */
    private boolean isOnTextChanged = false;
    /**
     * Built once: images are center-cropped, and the loading shape is shown both while an image
     * loads and when it fails.
     */
    private RequestOptions option;


    public cartMyAdapter(List<cartListItem> listItems, Context context, RecyclerViewClickListener listener) {
        this.listItems = listItems;
        this.context = context;
        this.listener = listener;
        this.jsonArray = new JSONArray();  // Initialize the jsonArray
        this.option = new RequestOptions().centerCrop().placeholder(R.drawable.loading_shape).error(R.drawable.loading_shape);
    }
    public void setFilteredList(List<cartListItem> setFilteredList) {
        // The list is replaced, not copied, and notifyDataSetChanged rebinds every visible row
        // against it.
        this.listItems = setFilteredList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The watcher and listeners below capture listItem, so each binding writes quantities into
        // the item at this position.
        cartListItem listItem = listItems.get(position);
        holder.textViewStkName.setText(listItem.getstkName());
        holder.textViewStkRate.setText(listItem.getstkRate());
        // The watcher of the item that this row showed before must not take the new item's quantity
        holder.textViewStkQty.removeTextChangedListener(holder.qtyWatcher);
        holder.textViewStkQty.setText(String.valueOf(listItem.getstkQty()));

        // The watcher is stored in the holder so the next bind can remove it, because
        // addTextChangedListener adds one more watcher on every call instead of replacing the
        // last.
        holder.textViewStkQty.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isOnTextChanged = true;

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isOnTextChanged) {

                    isOnTextChanged = false;
                    try {
                        // The trimmed text is parsed, so " 12 " gives 12; an empty field, letters
                        // or a number beyond int range such as "99999999999" throw and set the
                        // quantity to 0.
                        int qty = Integer.parseInt(s.toString().trim());
                        listItem.setstkQty(qty);
                    } catch (NumberFormatException e) {
                        // Handle case when input is not a valid integer
                        listItem.setstkQty(0);
                    }

                }

            }
        });


        // setOnFocusChangeListener replaces any earlier listener, so no removal is needed; leaving
        // the field re-reads its text and stores it with the same parsing rules.
        holder.textViewStkQty.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) { // Event handler when focus is lost
                // Get the current text from the EditText
                String text = holder.textViewStkQty.getText().toString();

                try {
                    // Parse the text to an integer
                    int qty = Integer.parseInt(text.trim());

                    // Update the quantity in the listItem
                    listItem.setstkQty(qty);
                } catch (NumberFormatException e) {
                    // Handle case when input is not a valid integer
                    listItem.setstkQty(0);
                }
            }
        });


        String imgUrl = listItem.getImg();
        imgUrl = "http://app.orderhost.example:2103/orderhub/template/uploadStkImg/" + imgUrl;
        Log.d("MyAdapter", "cart Image URL: " + imgUrl);
        // The stored image name is appended to the fixed upload path. The listeners only log and
        // return false, so Glide still puts the image or the error drawable into idstkImg itself.
        Glide.with(context)
                .load( imgUrl)
                .apply(option)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("ContentValues", "Glide Load Failed: " + (e != null ? e.getMessage() : "Unknown error"));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("ContentValues", "Glide Resource Ready");
                        return false;
                    }
                })
                .into(holder.idstkImg);

        // Both buttons read the field rather than the model, so a typed but uncommitted value
        // counts: "4" becomes 5, and an empty field becomes 1.
        holder.idAddItem.setOnClickListener(v -> {
            int qty;
            try {
                qty = Integer.parseInt(holder.textViewStkQty.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Treat an empty or invalid entry as zero
                qty = 0;
            }
            qty++; // Increment quantity
            listItem.setstkQty(qty); // Update the model object
            holder.textViewStkQty.setText(String.valueOf(qty)); // Update the EditText
        });

        holder.idRemoveItem.setOnClickListener(v -> {
            int qty;
            try {
                qty = Integer.parseInt(holder.textViewStkQty.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Treat an empty or invalid entry as zero
                qty = 0;
            }
            // At 0 or with an empty field nothing changes, so removing never lowers a quantity
            // below 0: "1" becomes 0, and "0" stays 0.
            if (qty > 0) {
                qty--; // Decrement quantity
                listItem.setstkQty(qty); // Update the model object
                holder.textViewStkQty.setText(String.valueOf(qty)); // Update the EditText
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a row's holder only for that
        // same position.
        return position;
    }

    /**
     * Finds the first object whose "stockitemname" equals the name of the item at position and
     * sets its "quantity". An entry that lacks the key or is not an object has its JSONException
     * printed, and the loop goes on to the next entry.
     */
    private void updateJsonArray(int position, int newQuantity) {
        if (jsonArray == null) {
            return;
        }
        cartListItem updatedItem = listItems.get(position);
        String itemName = updatedItem.getstkName();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.d("ContentValues", "Updated JSON Object: " + jsonObject.toString());
                if (jsonObject.getString("stockitemname").equals(itemName)) {
                    jsonObject.put("quantity", newQuantity);
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewStkName;
        public TextView textViewStkRate;
        public EditText textViewStkQty;
        public LinearLayout idAddItem;
        public LinearLayout idRemoveItem;
        public ImageView idstkImg;
        /**
         * The watcher now attached to textViewStkQty, kept so that onBindViewHolder can detach it
         * before rebinding.
         */
        TextWatcher qtyWatcher;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewStkName = itemView.findViewById(R.id.idTextStkName);
            textViewStkRate = itemView.findViewById(R.id.idTextStkRate);
            textViewStkQty = itemView.findViewById(R.id.idtxtQty);
            idAddItem = itemView.findViewById(R.id.idAddItem);
            idRemoveItem = itemView.findViewById(R.id.idRemoveItem);
            idstkImg = itemView.findViewById(R.id.idstkImg);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row
                // is not bound, and the listener receives that value unchanged.
                listener.onClick(view, getBindingAdapterPosition());
            }

        }


    }

    public interface RecyclerViewClickListener {
        void onClick(View v, int position);
    }
}
