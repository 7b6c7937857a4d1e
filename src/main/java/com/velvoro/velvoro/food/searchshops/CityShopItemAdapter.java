/*
 * RecyclerView adapter that shows one row per city shop, displaying its name and reporting row
 * taps to a listener. Rows are inflated from item_search_shop, and their holder binds the name
 * view through ButterKnife. Each bind attaches a click handler for the entity at that position.
 */
package com.velvoro.velvoro.food.searchshops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CityShopEntity;

import java.util.List;

public class CityShopItemAdapter extends RecyclerView.Adapter<CityShopItemAdapter.ViewHolder> {
    private ICityShopItemClickListener listener;
    private List<CityShopEntity> list;

    public CityShopItemAdapter(ICityShopItemClickListener listener, List<CityShopEntity> list) {
        this.listener = listener;
        // The list is kept by reference, so changes to it appear only after the adapter is
        // notified.
        this.list = list;
    }

    @Override
    public CityShopItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_shop, parent, false);
        CityShopItemAdapter.ViewHolder viewHolder = new CityShopItemAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CityShopItemAdapter.ViewHolder holder, int position) {
        CityShopEntity cityShopEntity = list.get(position);
        holder.txtShopName.setText(cityShopEntity.getName());

        // The entity is captured at bind time, and a null listener turns taps into no-ops.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCityShopItemClick(cityShopEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ICityShopItemClickListener {
        void onCityShopItemClick(CityShopEntity cityShopEntity);
    }
}
