/*
 * Renders map markers for clustered shop points. Each single point's default pin is replaced with
 * a bitmap drawn from an inflated layout showing the shop's name and, when present, a discount
 * tag. Cluster markers and the post-render hook keep the default behavior. The layout is inflated
 * through the activity's inflater, so the renderer needs a live activity.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class GoogleMapMarkerRender extends DefaultClusterRenderer<ShopPoint> {
    private Activity mContext;
    public GoogleMapMarkerRender(Activity context, GoogleMap map, ClusterManager<ShopPoint> clusterManager) {
        super(context, map, clusterManager);
        this.mContext = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(ShopPoint item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        // super runs first so its defaults are set, then the icon is replaced. A new bitmap is
        // built for every item rendered.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(item)));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ShopPoint> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    protected void onClusterItemRendered(ShopPoint clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    private Bitmap createStoreMarker(ShopPoint item) {
        View view = mContext.getLayoutInflater().inflate(R.layout.icon_shop_point, null);
        ImageView marker_image = view.findViewById(R.id.marker_image);
        ImageView discount_tag = view.findViewById(R.id.discount_tag);
        TextView marker_name = view.findViewById(R.id.marker_name);
        TextView shop_discount_tag = view.findViewById(R.id.shop_discount_tag);
        marker_image.setImageResource(R.mipmap.icon_shop_point);
        marker_name.setText(item.getTitle());
        // The snippet serves as the discount text. When it is null or empty, both the tag image
        // and its text are set to GONE, so they take no space and the marker shows only the icon
        // and name.
        if(item.getSnippet() != null && !item.getSnippet().equals("")){
            shop_discount_tag.setText(item.getSnippet());
        }else{
            discount_tag.setVisibility(View.GONE);
            shop_discount_tag.setVisibility(View.GONE);
        }
        // The view is never attached to a window, so it is measured with unspecified specs to get
        // its natural size, then laid out at the origin. Without this step the measured width and
        // height stay zero, and createBitmap rejects zero sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view
                .getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }
}
