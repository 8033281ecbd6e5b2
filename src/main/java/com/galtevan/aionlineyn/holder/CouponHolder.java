/*
 * Renders one CouponBean as a row of an easyrecyclerview list, using the item_coupon layout. The
 * constructor inflates the layout into the parent and caches four TextViews and the row
 * LinearLayout, so each later setData call only rewrites backgrounds and texts. setData chooses
 * drawables and labels first by coupon status and then by coupon type, formats the value line
 * according to the type, and finally writes the validity period. All strings come from
 * App.getAppContext(), so the application context must be available before any row is bound.
 */
package com.galtevan.aionlineyn.holder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CouponHolder extends BaseViewHolder<CouponBean> {

    /**
     * Cached once by the constructor and rewritten on each bind; tvItemCouponName receives both a
     * text and a background.
     */
    private TextView tvItemCouponName;
    private TextView tvItemCouponLx;
    private TextView tvItemCouponData;
    private TextView tvItemCouponTime;
    /**
     * Row container whose background drawable is chosen per status and type.
     */
    private LinearLayout llItemCoupon;

    /**
     * super inflates R.layout.item_coupon against parent, and the $ lookups then search that
     * inflated item view, so every id used here must exist in item_coupon.
     */
    public CouponHolder(ViewGroup parent) {
        super(parent, R.layout.item_coupon);
        tvItemCouponName = $(R.id.tv_item_coupon_name);
        tvItemCouponLx = $(R.id.tv_item_coupon_lx);
        tvItemCouponData = $(R.id.tv_item_coupon_data);
        llItemCoupon = $(R.id.ll_item_coupon);
        tvItemCouponTime = $(R.id.tv_item_coupon_time);
    }

    @Override
    public void setData(CouponBean data) {
        super.setData(data);
        // The prefix and suffix are built once per bind. The money label gets a trailing space and
        // the day label a leading space. An amount-type coupon therefore reads as the money label,
        // a space and the formatted amount, and a 7-day coupon reads as 7, a space and the day
        // label.
        String money = App.getAppContext().getString(R.string.borrow_money) + " ";
        String day = " " + App.getAppContext().getString(R.string.borrow_day);
        // Background and labels depend on the coupon status, then on the coupon type
        switch (data.getStatus()) {
            // Status 1 uses the base colour drawables. Within each status, types 1 and 2 share the
            // blue pair and the coupon_type1_1 name, type 3 uses red, type 4 orange and type 5
            // green. The drawables ending in l go on the name TextView and those ending in u go on
            // the whole row.
            case Constant.COUPON_STATUS_1:
                switch (data.getCouponType()) {
                    // Types 1, 3 and 5 all show the money prefix plus ArithUtils.formatTosepara of
                    // getCouponAmount; only the colours and the two label strings differ between
                    // them.
                    case Constant.COUPON_TYPE_1:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_bluel);
                        llItemCoupon.setBackgroundResource(R.drawable.t_blueu);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_1));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_1));
                        break;
                    // Type 2 shows a day count instead of an amount: getCouponDays is concatenated
                    // with the day suffix, so 3 gives 3 followed by a space and the day label.
                    case Constant.COUPON_TYPE_2:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_bluel);
                        llItemCoupon.setBackgroundResource(R.drawable.t_blueu);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_2));
                        tvItemCouponData.setText(data.getCouponDays() + day);
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_1));
                        break;
                    case Constant.COUPON_TYPE_3:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_redl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_redu);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_3));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_2));
                        break;
                    // Type 4 shows getCouponInterest followed by a percent sign with no extra
                    // formatting, so the value appears exactly as its string conversion; for
                    // example, 1.5 becomes 1.5%.
                    case Constant.COUPON_TYPE_4:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_orangel);
                        llItemCoupon.setBackgroundResource(R.drawable.t_orangeu);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_4));
                        tvItemCouponData.setText(data.getCouponInterest() + "%");
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_3));
                        break;
                    case Constant.COUPON_TYPE_5:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_greenl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_greenu);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_5));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_4));
                        break;
                    // An unknown type writes nothing. Because RecyclerView reuses holders, the row
                    // then keeps the backgrounds and texts of the item it showed before, while the
                    // validity line below is still updated.
                    default:
                        break;
                }
                break;
            // Status 2 repeats the status-1 texts and value formats; only the drawables change to
            // the low variants, for example t_bluellow and t_blueulow for types 1 and 2.
            case Constant.COUPON_STATUS_2:
                switch (data.getCouponType()) {
                    case Constant.COUPON_TYPE_1:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_bluellow);
                        llItemCoupon.setBackgroundResource(R.drawable.t_blueulow);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_1));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_1));
                        break;
                    case Constant.COUPON_TYPE_2:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_bluellow);
                        llItemCoupon.setBackgroundResource(R.drawable.t_blueulow);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_2));
                        tvItemCouponData.setText(data.getCouponDays() + day);
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_1));
                        break;
                    case Constant.COUPON_TYPE_3:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_redllow);
                        // Type 3 in this status pairs the t_redllow name background with
                        // t_redulow1 for the row.
                        llItemCoupon.setBackgroundResource(R.drawable.t_redulow1);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_3));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_2));
                        break;
                    case Constant.COUPON_TYPE_4:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_orangellow);
                        llItemCoupon.setBackgroundResource(R.drawable.t_orangeulow);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_4));
                        tvItemCouponData.setText(data.getCouponInterest() + "%");
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_3));
                        break;
                    case Constant.COUPON_TYPE_5:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_greenllow);
                        llItemCoupon.setBackgroundResource(R.drawable.t_greenulow);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_5));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_4));
                        break;
                    default:
                        break;
                }
                break;
            // Status 3 again keeps the same texts and formats and switches to the black drawable
            // variants; type 5 uses t_greenbl and t_greenbu.
            case Constant.COUPON_STATUS_3:
                switch (data.getCouponType()) {
                    case Constant.COUPON_TYPE_1:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_blueblackl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_blueblacku);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_1));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_1));
                        break;
                    case Constant.COUPON_TYPE_2:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_blueblackl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_blueblacku);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_2));
                        tvItemCouponData.setText(data.getCouponDays() + day);
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_1));
                        break;
                    case Constant.COUPON_TYPE_3:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_redblackl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_redblacku);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_3));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_2));
                        break;
                    case Constant.COUPON_TYPE_4:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_orangeblackl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_orangeblacku);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_4));
                        tvItemCouponData.setText(data.getCouponInterest() + "%");
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_3));
                        break;
                    case Constant.COUPON_TYPE_5:
                        tvItemCouponName.setBackgroundResource(R.drawable.t_greenbl);
                        llItemCoupon.setBackgroundResource(R.drawable.t_greenbu);
                        tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_5));
                        tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                        tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_4));
                        break;
                    default:
                        break;
                }
                break;
            // Status 4 ignores getCouponType entirely, so every coupon in this status is drawn as
            // a type-3 coupon. It uses the t_redllow name background that status 2 type 3 also
            // uses, the t_redcircle row background, the coupon_type_3 and coupon_type1_2 labels,
            // and the formatted amount.
            case Constant.COUPON_STATUS_4:
                tvItemCouponName.setBackgroundResource(R.drawable.t_redllow);
                llItemCoupon.setBackgroundResource(R.drawable.t_redcircle);
                tvItemCouponLx.setText(App.getAppContext().getString(R.string.coupon_type_3));
                tvItemCouponData.setText(money + ArithUtils.formatTosepara(data.getCouponAmount()));
                tvItemCouponName.setText(App.getAppContext().getString(R.string.coupon_type1_2));
                break;
            // Any other status leaves all four coupon views as the recycled holder last set them.
            default:
                break;
        }
        // Runs for every status, matched or not. The coupon_status_4 label is followed directly by
        // the begin time, a hyphen and the end time, with no spaces. A null begin or end time is
        // printed as the text null by string concatenation.
        tvItemCouponTime.setText(App.getAppContext().getString(R.string.coupon_status_4) + data.getStrEffectiveTimeBegin() + "-" + data.getStrEffectiveTimeEnd());
    }

}
