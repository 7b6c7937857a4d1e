/*
 * Shows five fixed strings as a tappable list: replaceData fills the shared list and triggers a
 * full rebind, onCreateViewHolder builds each row as a plain TextView, and onBindViewHolder sets
 * the text and a click listener that reads the list again at tap time.
 */
package com.velvoro.velvoro.food.aboutus;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.velvoro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Option rows of the about-us screen, in the order the presenter gives them: website, service
 * phone, service email, WeChat account and address. Each row shows its text; a tap reports the
 * row's position and text. No row layout exists for this list, so the rows are built in code.
 */
public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ViewHolder> {

    /**
     * Row texts in display order; replaceData always stores exactly five entries, nulls included,
     * so getItemCount is 0 before the first call and 5 after it.
     */
    private final List<String> mOptions = new ArrayList<>();
    private final AboutUsItemListener mItemListener;

    public interface AboutUsItemListener {
        void onItemClick(int position, String title);
    }

    public AboutUsAdapter(AboutUsItemListener itemListener) {
        mItemListener = itemListener;
    }

    public void replaceData(String website, String phone, String email, String weChat,
                            String address) {
        // Clearing first makes repeated calls replace the rows rather than append to them; the
        // following notifyDataSetChanged rebinds every visible row, since any text may have
        // changed.
        mOptions.clear();
        mOptions.add(website);
        mOptions.add(phone);
        mOptions.add(email);
        mOptions.add(weChat);
        mOptions.add(address);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp converted to pixels and rounded, used as padding on all four sides; on a screen
        // with density 2.0 this gives 32 px.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics()));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
        TypedValue outValue = new TypedValue();
        // The ripple background is set only when the theme resolves this attribute; otherwise no
        // background is set on the row here.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true)) {
            textView.setBackgroundResource(outValue.resourceId);
        }
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String title = mOptions.get(position);
        holder.tvTitle.setText(title);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured during binding, because the
            // row may have moved or been removed since; NO_POSITION taps are ignored, and the text
            // is looked up again for the same reason.
            int adapterPosition = holder.getAdapterPosition();
            if (mItemListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mItemListener.onItemClick(adapterPosition, mOptions.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvTitle = itemView;
        }
    }
}
