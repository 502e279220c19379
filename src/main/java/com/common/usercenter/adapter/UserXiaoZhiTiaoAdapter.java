/*
 * Binds a list of XiaoZhiTiao items to rows of the usercenter_xiaozhitiao_item layout. The
 * question half of every row shows the nick and avatar of the user looked up once in the
 * constructor, not anything from the item. The reply half appears only when the item has non-empty
 * jiepan content. Rows are recycled through a ListItemView holder kept in the row's tag. The
 * answer view carries its item as a tag, so the shared click listener can open TiWenActivity for
 * that item's newId and problemType.
 */
package com.common.usercenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.common.utils.StringUtils;
import com.common.common.wediget.CircularImage;
import com.common.jiepanxia.R;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;
import com.common.usercenter.TiWenActivity;
import com.common.usercenter.domain.XiaoZhiTiao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class UserXiaoZhiTiaoAdapter extends BaseAdapter implements OnHttpFinishListener {


    /**
     * Used both to build the inflater and to start TiWenActivity from the click listener.
     */
    private Context context;
    private AppContext appContext;
    private LayoutInflater listContainer;
    private User user;
    private List<XiaoZhiTiao> listItems;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;
    private boolean pause;


    public UserXiaoZhiTiaoAdapter(Context context, AppContext appContext, List<XiaoZhiTiao> data) {
        this.context = context;
        this.appContext = appContext;
        listContainer = LayoutInflater.from(context);
        this.listItems = data;
        // Resolved once, so a later change of the stored user is not shown until a new adapter is
        // built; getView calls methods on this object for every row, so it must be non-null.
        user = UserUtils.getUser(appContext, CommentUtils.getUserid(appContext));
        mImageLoader = ImageLoader.getInstance();
        // The default avatar covers loading, empty URL and failed download; RGB_565 uses two bytes
        // per pixel instead of four for ARGB_8888, halving decoded bitmap memory.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_touxiang)
                .showImageForEmptyUri(R.drawable.default_touxiang)
                .showImageOnFail(R.drawable.default_touxiang)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }


    public void onDestory() {
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    /**
     * The id is just the position, so ids do not follow an item when the list is reordered or
     * changed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ListItemView listItemView;
        // Inflation and all findViewById lookups happen only for a new row; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.usercenter_xiaozhitiao_item, null);
            listItemView = new ListItemView();
            listItemView.des = (TextView) convertView.findViewById(R.id.des);
            listItemView.head_image = (CircularImage) convertView.findViewById(R.id.head_image);
            listItemView.nick = (TextView) convertView.findViewById(R.id.nick);
            listItemView.problemContent = (TextView) convertView.findViewById(R.id.problemContent);
            listItemView.problemDate = (TextView) convertView.findViewById(R.id.problemDate);
            listItemView.jiepanContert = (TextView) convertView.findViewById(R.id.jiepanContert);
            listItemView.jiepanDate = (TextView) convertView.findViewById(R.id.jiepanDate);
            listItemView.answer = (TextView) convertView.findViewById(R.id.answer);
            listItemView.layout_huida = (RelativeLayout) convertView.findViewById(R.id.layout_huida);
            listItemView.head_image_jiepanshi = (CircularImage) convertView.findViewById(R.id.head_image_jiepanshi);
            listItemView.jiepanshi = (TextView) convertView.findViewById(R.id.jiepanshi);
            listItemView.jiepanContert = (TextView) convertView.findViewById(R.id.jiepanContert);
            listItemView.jiepanDate = (TextView) convertView.findViewById(R.id.jiepanDate);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        XiaoZhiTiao xiaoZhiTiao = listItems.get(position);
        // Every row shows the same nick and avatar, both taken from the adapter's user rather than
        // from the item.
        listItemView.nick.setText(user.getNick());
        listItemView.problemContent.setText(xiaoZhiTiao.getProblemContent());
        listItemView.problemDate.setText(xiaoZhiTiao.getProblemDate());

        mImageLoader.displayImage(user.getHeadimgurl(), listItemView.head_image, options);
        // The shared listener acts only on views whose id is R.id.answer, so a click on this
        // avatar starts nothing.
        listItemView.head_image.setTag(xiaoZhiTiao);
        listItemView.head_image.setOnClickListener(onClickListener);


        // The tag is reset on every bind, so a recycled row always refers to the item now at this
        // position.
        listItemView.answer.setTag(xiaoZhiTiao);
        listItemView.answer.setOnClickListener(onClickListener);

        // Both branches set all three visibilities, because a recycled row may still be in the
        // other state; for example, a row first bound to an item with a reply, then reused for one
        // with empty content, gets des shown and answer and the reply block hidden.
        if(!StringUtils.isEmpty(xiaoZhiTiao.getJiepanContert())){
            listItemView.des.setVisibility(View.GONE);
            listItemView.answer.setVisibility(View.VISIBLE);
            listItemView.layout_huida.setVisibility(View.VISIBLE);
            listItemView.jiepanshi.setText(xiaoZhiTiao.getNick());
            listItemView.jiepanContert.setText(xiaoZhiTiao.getJiepanContert());
            listItemView.jiepanDate.setText(xiaoZhiTiao.getJiepanDate());
            // The reply avatar comes from the item's own headimgurl, unlike the question avatar
            // above.
            mImageLoader.displayImage(xiaoZhiTiao.getHeadimgurl(), listItemView.head_image_jiepanshi, options);;
        }else{
            listItemView.des.setVisibility(View.VISIBLE);
            listItemView.answer.setVisibility(View.GONE);
            listItemView.layout_huida.setVisibility(View.GONE);
        }


        return convertView;

    }


    /**
     * Android's DataSetObservable throws IllegalArgumentException for a null observer, so a null
     * is dropped here instead of being passed on.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }


    /**
     * One listener instance serves every row; it tells clicks apart by view id and finds the item
     * through the view's tag.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.answer:
                    XiaoZhiTiao detail = (XiaoZhiTiao) v.getTag();
                    intent.setClass(context, TiWenActivity.class);
                    // Only these two values go to TiWenActivity; the rest of the item is not
                    // passed.
                    intent.putExtra("newId", detail.getNewId());
                    intent.putExtra("problemType", detail.getProblemType());
                    context.startActivity(intent);
                    break;

            }
        }
    };

    @Override
    public void onFinish(HttpMain http) {
    }

    /**
     * One holder per inflated row, kept in the row's tag so that recycled rows skip the view
     * lookups.
     */
    static class ListItemView {


        private TextView des;
        private CircularImage head_image;
        private TextView nick;
        private TextView problemContent;
        private TextView problemDate;
        private TextView jiepanContert;
        private TextView jiepanDate;
        private TextView answer;

        /**
         * Container for the whole reply block, toggled together with answer and des in getView.
         */
        private RelativeLayout layout_huida;

        private CircularImage head_image_jiepanshi;
        private TextView jiepanshi;


    }

}
