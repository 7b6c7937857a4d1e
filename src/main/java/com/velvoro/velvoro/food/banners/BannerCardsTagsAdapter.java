/*
 * Inflates one text chip per tag for a TagFlowLayout and sets the tag text. When the tag colour is
 * a valid #RGB or #RRGGBB string, the text takes that colour and the background takes the same
 * colour at 1A alpha with a zero-width stroke. Otherwise the layout's default styling stays.
 */
package com.velvoro.velvoro.food.banners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.TagsEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannerCardsTagsAdapter extends TagAdapter<TagsEntity> {
    /**
     * Only '#' followed by exactly 3 or 6 hex digits matches; an alpha form like #AARRGGBB is
     * rejected.
     */
    private static final String HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";

    BannerCardsTagsAdapter(List<TagsEntity> datas) {
        super(datas);


    }

    @Override
    public View getView(FlowLayout parent, int position, TagsEntity item) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.fragment_banner_card_tag_item, parent, false);
        TextView tv = view.findViewById(R.id.tv_name);
        // A null entry still yields an empty chip, so the chip count matches the list size.
        if (item == null) {
            return view;
        }
        tv.setText(item.getTag());

        // 背景颜色：标签色加 1A 透明度，文字用标签色
        //------------------------
        GradientDrawable background = (GradientDrawable) tv.getBackground().mutate();

        String bgColor = item.getColor();
        if (validateColor(bgColor)) {
            if (bgColor.length() == 4) {
                // Each hex digit is doubled and the '#' is left alone: "#F80" becomes "#FF8800",
                // so the insert below always works on six digits.
                bgColor = bgColor.replaceAll("([A-Fa-f0-9])", "$1$1");
            }

            StringBuilder sb = new StringBuilder(bgColor);
            // Inserting after '#' gives #AARRGGBB: "#FF8800" becomes "#1AFF8800", an alpha of
            // 26/255, about 10%.
            sb.insert(1, "1A");
            background.setColor(Color.parseColor(sb.toString()));
            background.setStroke(0, Color.parseColor("#00000000"));
            tv.setTextColor(Color.parseColor(bgColor));
        }
        return view;

    }

    //正则验证
    private boolean validateColor(String hexValue) {
        Pattern pattern = Pattern.compile(HEX_PATTERN);
        // A null colour returns false here, so the caller never calls length() on null.
        if (hexValue == null) {
            return false;
        }
        Matcher matcher = pattern.matcher(hexValue);
        return matcher.matches();
    }

}
