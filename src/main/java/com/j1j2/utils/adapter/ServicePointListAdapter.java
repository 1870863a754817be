/*
 * Lists service points with a name, opening hours, an address, an open or closed badge, a call
 * button, a photo and a route distance. getView binds each row from servicePoints.get(position).
 * It chooses the badge look and the call handler by isOpen, loads the photo from the server base
 * plus the entry's image path, and shows the distance only when a route result exists. Tapping the
 * content layout hands the position to ServicePointMapClickListener.
 */
package com.j1j2.utils.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.j1j2.priverix.R;
import com.telneza.utils.PriceCalculator;
import com.shop.vo.ServicePointInfo;
import com.shop.vo.ServicePoint;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * Lists ServicePointInfo entries as service points. myLatLng is only stored here, through setLocation.
 */
public class ServicePointListAdapter extends BaseAdapter
{
    FragmentActivity activity;

    /**
     * getView casts each element to ServicePointInfo, so every element must be one.
     */
    List<ServicePoint> servicePoints;

    LatLng myLatLng;

    public void setLocation(LatLng point)
    {
        myLatLng = point;
    }

    private DisplayImageOptions options;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The raw List parameter is assigned unchecked to the typed field.
     */
    public ServicePointListAdapter(FragmentActivity activity, List servicePoints)
    {
        this.activity = activity;
        this.servicePoints = servicePoints;
    }

    @Override
    public int getCount()
    {
        return servicePoints.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ServicePointViewHolder holder;
        // Refreshes options before any row is bound, so displayImage below never sees null.
        initDisplayImageOptions();
        // Inflates service_point_list_item only when no row is recycled; the holder in the tag
        // carries all eight widgets for reuse.
        if (convertView == null)
        {
            convertView =
                LayoutInflater.from(activity)
                    .inflate(R.layout.service_point_list_item, parent, false);
            holder = new ServicePointViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.service_point_list_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.service_point_img);
            holder.phoneView = (TextView) convertView.findViewById(R.id.service_point_list_num);
            holder.addressView = (TextView) convertView.findViewById(R.id.service_point_list_distance);
            holder.distanceView = (TextView) convertView.findViewById(R.id.service_point_list_time);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.service_point_content);
            holder.callButton = (Button) convertView.findViewById(R.id.service_point_list_call);
            holder.priceView = (TextView) convertView.findViewById(R.id.service_point_list_state);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ServicePointViewHolder) convertView.getTag();
        }

        // The holder's field names differ from what they show: distanceView gets the opening
        // hours, phoneView the address, addressView the distance and priceView the open state.
        holder.nameView.setText(((ServicePointInfo) servicePoints.get(position)).getName());
        holder.distanceView.setText("营业时间：" + ((ServicePointInfo) servicePoints.get(position)).getServiceTime());
        holder.phoneView.setText("地址：" + ((ServicePointInfo) servicePoints.get(position)).getAddress());
        // isOpen selects the open state ("营业中"). Both branches set the background, the text
        // and the click listener, so a recycled row never keeps the other state's look or handler.
        if (((ServicePointInfo) servicePoints.get(position)).isOpen())
        {
            holder.priceView.setBackgroundResource(R.drawable.orange_btn_conner);
            holder.priceView.setText("营业中");
            holder.callButton.setBackgroundResource(R.drawable.green_alibuybutton);
            // The open case passes the position so the listener knows which point to call, while
            // the closed case's listener gets only the adapter.
            holder.callButton.setOnClickListener(new CallServicePointClickListener(this, position));
        }
        else
        {
            holder.priceView.setBackgroundResource(R.drawable.gray_btn_conner_tag);
            holder.priceView.setText("下班啦");
            holder.callButton.setBackgroundResource(R.drawable.gray_btn_conner);
            holder.callButton.setOnClickListener(new ServicePointClickListener(this));
        }
        // The image URI is a fixed server base followed by getImagePath. The loading listener
        // receives the position twice, plus the holder.
        imageLoader.displayImage(
            com.telneza.utils.HttpHelper.baseUrl(9091) + "/"
                + ((ServicePointInfo) servicePoints.get(position)).getImagePath(), holder.imageView,
            options, new ServicePointImageLoadingListener(this, position, position, holder),
            new ServicePointProgressListener(this));
        // The distance needs a route result. The first route line's getDistance is divided by
        // 1000.0 and passed to roundTo with 1, so 2345 becomes 2.345 before rounding.
        if (((ServicePointInfo) servicePoints.get(position)).getRouteResult() != null)
        {
            holder.addressView.setText("距离："
                + PriceCalculator.roundTo((((ServicePointInfo) servicePoints.get(position))
                    .getRouteResult().getRouteLines().get(0).getDistance() / 1000.0), 1) + "km");
        }

        // Set on every bind, so a recycled row always carries the current position.
        holder.layout.setOnClickListener(new ServicePointMapClickListener(this, position));
        return convertView;
    }

    public void initDisplayImageOptions()
    {
        // Loading, an empty URI and a failed load each get their own drawable here, unlike the
        // single ic_nopic of the order and confirmation adapters.
        options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_pic_loading) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_pic_null) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_pic_failed) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
            .displayer(new RoundedBitmapDisplayer(0)) // 设置成圆角图片
            .build();
    }
}
