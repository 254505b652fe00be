/*
 * Supplies the cells of a picture grid from a list of strings, inflating griditem_addpic for each
 * position. An entry equal to "A" shows the bundled add-picture drawable, and any other entry is
 * treated as an image source and loaded by Glide with GlideRoundTransform. setdata replaces the
 * whole list and asks the attached view to redraw.
 */
package com.zq.cofofitapp.page.personinfo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseAdapter implements ListAdapter {
    Context context;
    /**
     * Owned by the adapter: setdata copies entries into it, so the caller's list is never held.
     */
    List<String> list = new ArrayList<>();//我们的图片数组
    public FeedBackAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size() ;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the string at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so any recycled convertView is replaced; with a
        // null parent, the XML root's layout params are not applied.
        convertView= LayoutInflater.from(context).inflate(R.layout.griditem_addpic,null);
        ViewHolder viewHolder=null;
        // After the inflate above, convertView is non-null, so a new holder is attached each time
        // and the else branch does not run.
        if (convertView!=null){
            viewHolder=new ViewHolder();
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.img=convertView.findViewById(R.id.img);


        // For example, ["p1.jpg", "A"] yields a photo cell and then the add tile.
        if ("A".equals(list.get(position))){
            Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.iv_add_the_pic);
            viewHolder.img.setImageBitmap(image);
        }else {
            Glide.with(context).load(list.get(position)).transform(new GlideRoundTransform(context) ).into(viewHolder.img);
        }


        return convertView;
    }
    /**
     * Clears and then copies, so later edits to the caller's list show only after another setdata
     * call; a null argument throws from addAll.
     */
    public void setdata(List<String> list){
        if (this.list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();//刷新适配器
    }

    class ViewHolder{
        ImageView img;//图片
    }
}
