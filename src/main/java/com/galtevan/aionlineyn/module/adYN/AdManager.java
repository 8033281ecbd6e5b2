/*
 * Shows a delayed pop-up of ad images that the user can page through. The constructor stores the
 * activity and the image list and writes screen metrics into DisplayUtil's static fields. The
 * chained setters adjust layout, timing, animation and listeners. showAdDialog reads these options
 * as it inflates the content, attaches the pager adapter and indicator, configures AnimDialogUtils
 * and schedules the show on a Handler. dismissAdDialog cancels the pending show and closes the
 * dialog, so it needs showAdDialog to have run first, because both the handler and the dialog
 * helper are created there.
 */
package com.galtevan.aionlineyn.module.adYN;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.adYN.indicator.CirclePageIndicator;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告弹窗
 */
public class AdManager {
    private Activity context;
    private AnimDialogUtils animDialogUtils;
    private Handler handler;
    /**
     * The constructor replaces this list with the caller's list. The adapter reads it on every
     * call, so the page count and each page reflect its contents at that moment.
     */
    List<AdInfo> adInfoList = new ArrayList<AdInfo>();
    private AdAdapter adapter;
    private CirclePageIndicator mIndicator;
    private RelativeLayout adRootContent;
    /**
     * Reused by setRootContainerHeight, which refills it from the default display each time it
     * runs.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    //---外部可设置的参数------------------------------------------------------------------------------------------------------------------------
    //广告图片左右边距
    private int padding = 44;
    //弹窗显示的延迟时间
    private int time = 1000;
    //图片宽高比 默认3:4=0.75
    private float widthPerHeight = 0.75f;
    //展示窗口的时候是否需要透视
    private boolean isAnimBackViewTransparent = false;
    //窗口是否可关闭
    private boolean isDialogCloseable = true;
    //点击关闭按钮的处理接口，可以自己处理关闭事件
    private View.OnClickListener onCloseClickListener = null;
    //展示窗显示后，窗口以外部分的背景颜色
    private int backViewColor = Color.parseColor("#bf000000");
    //弹性动画的弹性
    private double bounciness = 8;
    //弹性动画的速度
    private double speed = 2;
    //viewPager的动画效果，传入PageTransformer实现不同的动画效果
    private ViewPager.PageTransformer pageTransformer = null;
    //是否遮挡住状态栏
    private boolean isOverScreen = true;
    //--------------------------------------------------------------------------------------------------------------------------------

    /**
     * 初始化 ，传入的图片可以是本地图   也可以是网络图
     */
    public AdManager(Activity context, List<AdInfo> adInfoList) {
        this.context = context;
        this.adInfoList = adInfoList;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // These are static fields, so the values written here are shared through the class, and
        // each new AdManager overwrites what an earlier one stored.
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(context, dm.heightPixels);
    }


    //=======================================================================================================================================


    /**
     * 是否显示小圆点
     */
    private void isShowIndicator() {
        // With one page or none, the dots are hidden with INVISIBLE rather than GONE, so the
        // indicator keeps its space in the layout.
        if (adapter.getCount() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置窗口比例
     */
    private void setRootContainerHeight() {
        //设置根容器大小
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // padding is in dp and applies to both sides, hence padding * 2 converted to pixels. For
        // example, if that comes to 264 px on a screen 1080 px wide, the dialog is 816 px wide and
        // 816 / 0.75 = 1088 px tall.
        int dialogwidth = displayMetrics.widthPixels - DisplayUtil.dip2px(context, padding * 2);
        int dialogHeight = (int) (dialogwidth / widthPerHeight);
        // Only the height is changed, by editing the layout params in place. adRootContent must
        // already have been found, which is why showAdDialog calls this only after inflating the
        // content.
        adRootContent.getLayoutParams().height = dialogHeight;
    }

    /**
     * 显示弹窗
     */
    public void showAdDialog(final int animType) {
        // Each call inflates fresh content and builds a new adapter, so setter values apply from
        // the next call. Bounciness and speed are read only when the delayed task runs.
        View contentView = LayoutInflater.from(context).inflate(R.layout.ad_dialog_content_layout, null);
        adRootContent = (RelativeLayout) contentView.findViewById(R.id.ad_root_content);
        ViewPager mViewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        mIndicator = (CirclePageIndicator) contentView.findViewById(R.id.indicator);
        adapter = new AdAdapter();
        mViewPager.setAdapter(adapter);
        // Without a transformer the pager keeps its default page change. Passing true makes the
        // pager draw pages in reverse order.
        if (pageTransformer != null) {
            mViewPager.setPageTransformer(true, pageTransformer);
        }
        mIndicator.setViewPager(mViewPager);
        //根据页数显示小圆点
        isShowIndicator();

        //弹窗的参数要在弹窗前设置
        animDialogUtils = AnimDialogUtils.getInstance(context)
                //设置窗口透明效果
                .setAnimBackViewTransparent(isAnimBackViewTransparent)
                //设置弹窗是否可关闭
                .setDialogCloseable(isDialogCloseable)
//              设置外部其他view的颜色
                .setDialogBackViewColor(backViewColor)
                .setOnCloseClickListener(onCloseClickListener)
                .setOverScreen(isOverScreen)
                .initView(contentView);
        // Runs after initView has received the content and uses the padding and widthPerHeight
        // current at this call.
        setRootContainerHeight();
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one, normally the main thread. The delay is time milliseconds; a dismiss within it, or a
        // finished activity, drops the show.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!context.isFinishing())
                    animDialogUtils.show(animType, bounciness, speed);
            }
        }, time);

    }

    //======================================================================================================================

    /**
     * 关闭弹窗
     */
    public void dismissAdDialog() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed show task.
        handler.removeCallbacksAndMessages(null);
        animDialogUtils.dismiss(1);
    }


    //=========================================================================================================================
    //--------------------链式调用设置参数------------------------------------------------------------------------

    /**
     * 窗口背景透视效果 默认false
     */
    public AdManager setAnimBackViewTransparent(boolean animBackViewTransparent) {
        isAnimBackViewTransparent = animBackViewTransparent;
        return this;
    }

    /**
     * 设置弹窗显示边距
     */
    public AdManager setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * 弹窗显示延迟时间
     */
    public AdManager setDelayTime(int time) {
        this.time = time;
        return this;
    }

    /**
     * 设置宽高比 默认0.75
     */
    public AdManager setWidthPerHeight(float widthPerHeight) {
        this.widthPerHeight = widthPerHeight;
        return this;
    }

    /**
     * 设置窗口是否可关闭
     */
    public AdManager setDialogCloseable(boolean dialogCloseable) {
        isDialogCloseable = dialogCloseable;
        return this;
    }

    /**
     * 设置内部关闭按钮的事件
     */
    public AdManager setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }

    /**
     * 设置弹窗以外背景颜色
     */
    public AdManager setBackViewColor(int backViewColor) {
        this.backViewColor = backViewColor;
        return this;
    }

    /**
     * 动画弹性效果
     */
    public AdManager setBounciness(double bounciness) {
        this.bounciness = bounciness;
        return this;
    }

    /**
     * 弹窗动画速度
     */
    public AdManager setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    /**
     * viewPager的切换动画效果
     */
    public AdManager setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    /**
     * 广告图点击事件
     */
    public interface OnImageClickListener {
        void onImageClick(View view);
    }

    private OnImageClickListener onImageClickListener = null;

    /**
     * imageOnClickListener reads this listener at click time, so it can be set before or after
     * showAdDialog.
     */
    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    /**
     * 是否遮挡状态栏
     */
    public AdManager setOverScreen(boolean overScreen) {
        isOverScreen = overScreen;
        return this;
    }
//--------------------链式调用设置参数------------------------------------------------------------------------

    //===========================adapter和内部监听===========================================================================================


    private View.OnClickListener imageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One instance serves every page. The view passed on is the ImageView that was
            // clicked, and a click does nothing while no listener is set.
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(v);
            }
        }
    };


    /**
     * ViewPager适配器
     */
    class AdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return adInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page layout itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = null;
            try {
                imageLayout = LayoutInflater.from(context).inflate(R.layout.viewpager_item, null);
                final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageview);
                // The page fills the pager in both directions.
                container.addView(imageLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                imageView.setOnClickListener(imageOnClickListener);
                // A non-empty URL is loaded from that source. Otherwise the entry's drawable is
                // loaded into the same ImageView.
                if (!StringUtils.isEmpty(adInfoList.get(position).getUrl())) {
                    // Glide is given the application context, so the load follows the
                    // application's lifecycle rather than the activity's.
                    Glide.with(App.getAppContext())
                            .load(adInfoList.get(position).getUrl())
                            .into(imageView);
                } else {
                    Glide.with(App.getAppContext())
                            .load(adInfoList.get(position).getDrawable())
                            .into(imageView);
                }
            } catch (Exception e) {
                // On an exception the stack trace is printed, and the method returns the layout as
                // far as it got, which is null if inflation itself failed.
                e.printStackTrace();
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since that view is also the key
            // object ViewPager passes back here.
            container.removeView((View) object);
        }
    }

}
