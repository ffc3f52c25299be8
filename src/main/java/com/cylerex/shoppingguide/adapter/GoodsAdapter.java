/*
 * Binds a JSON array of goods objects to a recycler list, one item_goods row per array element.
 * setData swaps the array and redraws. onBindViewHolder reads the element at the row's position
 * and fills the four text views that the holder looked up once, when the row was inflated.
 */
package com.cylerex.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app231140.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods of a list answer, one item each: title, price, original price and sales.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    private JSONArray goods;

    public GoodsAdapter(JSONArray goods) {
        this.goods = goods;
    }

    public void setData(JSONArray goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // A field missing from an element comes back as optString's empty text or optInt's 0, so a
        // sparse element still binds. For example, an element with no "sales" key shows the sales
        // string with 0.
        JSONObject item = goods.optJSONObject(position);
        Context context = holder.itemView.getContext();
        holder.tvTitle.setText(item.optString("title"));
        holder.tvPrice.setText(context.getString(R.string.goods_price, item.optString("price")));
        holder.tvOrgPrice.setText(context.getString(R.string.goods_price, item.optString("org_price")));
        holder.tvSales.setText(context.getString(R.string.goods_sales, item.optInt("sales")));
    }

    @Override
    public int getItemCount() {
        return goods.length();
    }

    /**
     * Holds the four text views so that binding does not search the row's view tree on every bind.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvOrgPrice;
        final TextView tvSales;

        GoodsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_goods_title);
            tvPrice = itemView.findViewById(R.id.tv_goods_price);
            tvOrgPrice = itemView.findViewById(R.id.tv_goods_org_price);
            tvSales = itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
