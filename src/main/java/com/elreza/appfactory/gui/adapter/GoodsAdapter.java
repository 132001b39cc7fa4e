/*
 * Renders goods DTOs into goods_item rows that show an image, a video badge, a name, current and
 * struck-through old prices, and a description. getView inflates a row once, keeps its child views
 * in a GoodsViewHolder set as the tag, and then rebinds every field from the DTO at that position.
 * Each view is set visible or gone explicitly, so a recycled row carries nothing over from an
 * earlier item. Thumbnails load through the injected ImageLoader at 80dp square.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.NormalGoodsDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/** 商品项适配器 */
public class GoodsAdapter extends BaseAdapter {

    private Activity activity;

    /**
     * Supplied by the caller and used for every thumbnail, with small loading and failure
     * drawables.
     */
    private ImageLoader imageLoader;


    /** 商品项 */
    private List<NormalGoodsDto> goods;

    /**
     * 构造
     * @param activity
     * @param goods
     */
    public GoodsAdapter(Activity activity,List<NormalGoodsDto> goods,ImageLoader imageLoader){
        super();
        this.activity = activity;
        this.goods = goods;
        this.imageLoader = imageLoader;
    }

    /** 获取项个数 */
    @Override
    public int getCount(){
        // A null list and an empty list both give 0 rows.
        return (this.goods != null && this.goods.size() != 0)
                ? this.goods.size()
                : 0;
    }

    /** 获取项 */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /** itemID */
    @Override
    public long getItemId(int position){
        return 0;
    }

    /** 获取每项View */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        GoodsViewHolder holder = null;
        // 对convertView的重用，ViewHolder进行了优化。
        // 当返回的convertView为空时，创建一个新的行视图，
        // 还有一个ViewHolder对象，将holder的子元素存入ViewHolder中。
        if (convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.goods_item, null);
            holder = new GoodsViewHolder(this);

            holder.name = (TextView) convertView.findViewById(R.id.goods_name);

            holder.description = (TextView) convertView.findViewById(R.id.goods_description);

            holder.image = (ImageView) convertView.findViewById(R.id.goods_image);

            holder.videoIcon = (ImageView) convertView.findViewById(R.id.vedio_icon);

            holder.newPrice = (TextView) convertView.findViewById(R.id.goods_newprice);

            holder.oldPrice = (TextView) convertView.findViewById(R.id.goods_oldprice);
            convertView.setTag(holder);
        }
        else{
            // 当convertView之前有赋值，向其tag添加holder对象，利用这个holder对象
            // 获取相应的控件的引用，在对其进行各项重新赋值。
            holder = (GoodsViewHolder) convertView.getTag();
        }

        //填充数据
        NormalGoodsDto goodsDto =goods.get(position);

        // A null or empty URL hides the image view instead of leaving the loading placeholder up.
        if(goodsDto.getImg() != null && !goodsDto.getImg().equals("")){
            holder.image.setVisibility(View.VISIBLE);
            imageLoader.loadImage(goodsDto.getImg(), holder.image,
                    R.drawable.smallloading, R.drawable.smallloadfail,
                    AppUtils2.dipToPx(activity, 80f), AppUtils2.dipToPx(activity, 80f));
        }else{
            holder.image.setVisibility(View.GONE);
        }

        // Any hasMedia value other than null or "0" shows the video icon, for example "1" or "2".
        if(goodsDto.getHasMedia() != null&&!goodsDto.getHasMedia().equals("0")){
            holder.videoIcon.setVisibility(View.VISIBLE);
        }else{
            holder.videoIcon.setVisibility(View.GONE);
        }

        holder.name.setText(goodsDto.getGoodsname());

        //有价格且不为￥0.00则显示现价
        String nowPrice = goodsDto.getShowprice();
        String oldPrice = goodsDto.getPrice();
        // Spaces are stripped before the comparison, so " ￥ 12.50" passes and is shown as
        // "￥12.50", while null, "" and "￥0.00" hide the price. When a price is shown the
        // description gets 2 lines, otherwise 3.
        if(nowPrice != null && !nowPrice.equals("")&&!nowPrice.replace(" ", "").equals("￥0.00")){
            nowPrice = nowPrice.replace(" ", "");
            holder.newPrice.setText(nowPrice);
            holder.newPrice.setVisibility(View.VISIBLE);
            holder.description.setMaxLines(2);
            holder.newPrice.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
        }else{
            holder.newPrice.setVisibility(View.GONE);
            holder.description.setMaxLines(3);
        }

        //如果有原价，显示原价
        if(oldPrice != null && !oldPrice.equals("")&&(nowPrice == null || !nowPrice.trim().equals("￥0.00"))){
            oldPrice = oldPrice.replace(" ", "");
            holder.oldPrice.setText(oldPrice);
            holder.oldPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain
            // on this text.
            holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else{
            holder.oldPrice.setVisibility(View.GONE);
        }

        String descri = goodsDto.getGoodsdesc();
        // The first replace removes the literal four characters backslash, r, backslash, n
        // wherever they appear in the text. The second removes real line breaks, so the
        // description reads as one paragraph.
        descri = descri.replace("\\r\\n", "").replace("\n", "");
        holder.description.setText(descri);

        return convertView;
    }

}
