/*
 * Lets the user choose a city in one of three ways: from an indexed list that the presenter loads,
 * from a fixed grid in the list header, or by resolving the device location into a city name.
 * initData sets up the views and then asks the presenter for the location and the city list. The
 * results come back through the contract callbacks, which switch to the UI thread before touching
 * views. Every selection path puts the choice into the launching Intent under the extra "city",
 * sets RESULT_OK and finishes. That extra holds a CityBean from the list and location paths but a
 * String from the header paths. getMapSuccess compares against cityDw, so it relies on
 * initListener having run first.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.adapter.CYBChangeCityGridViewAdapter;
import com.galtevan.aionlineyn.adapter.ContactYNAdapter;
import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.bean.MapBean;
import com.galtevan.aionlineyn.module.authyn.presenter.CityPickerPresenter;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.authentication.CityPickerYNContract;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.view.QGridView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerYNActivity extends BaseActivity implements CityPickerYNContract.View {

    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.tv_city_dw)
    TextView tvCityDw;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;

    private Intent intent;
    private ContactYNAdapter mAdapter;
    private IndexableLayout indexableLayout;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private CityPickerPresenter mPresenter;
    private String cityName;
    private String cityDw;

    /**
     * Entries shown in the header grid, copied into list on each header bind; it has one entry.
     */
    private String[] city = {"YAJIADA"};
    /**
     * Replaced by getCitySuccess before initAdapter reads it, so the adapter never sees this empty
     * default once data arrives.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds positive results to
     * the nearest pixel; for example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs first so that intent and indexableLayout are set before any presenter callback can
        // use them; the location label stays unclickable until getMapSuccess finds a city.
        initview();
        tvCityDw.setClickable(false);
        title.setText(getString(R.string.city_pick));
        mPresenter.getMap();
        mPresenter.getCity();
    }

    @Override
    protected void initListener() {
        cityDw = getString(R.string.city_dw);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CityPickerPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public void getCityByMapSuccess(CityBean cityBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cityBean != null) {
                    intent.putExtra("city", cityBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    T.showShort(getString(R.string.map_fail1));
                }
            }
        });
    }

    @Override
    public void getCitySuccess(List<CityBean> cityBeanList) {
        // Stored before posting to the UI thread, because initAdapter reads the field rather than
        // taking a parameter.
        this.cityBeanList = cityBeanList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter must exist before onlisten attaches the item click listener to it.
                initAdapter();
                onlisten();
            }
        });
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_city_picker;
    }

    @Override
    public String getMapCity() {
        cityName = tvCityDw.getText().toString().trim();
        return cityName;
    }

    @Override
    public void getMapFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCityDw.setClickable(false);
                tvCityDw.setText(getString(R.string.map_fail));
            }
        });
    }

    @Override
    public void getMapFailByNoGps() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCityDw.setClickable(false);
                tvCityDw.setText(getString(R.string.map_fail));
            }
        });
    }

    @Override
    public void getMapSuccess(final MapBean mapBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mapBean.getResults().get(0).getAddress_components().size(); i++) {
                    if (mapBean.getResults().get(0).getAddress_components().get(i).getTypes()
                            .contains("administrative_area_level_2")) {
                        tvCityDw.setText(mapBean.getResults().get(0).getAddress_components()
                                .get(i).getShort_name());
                        tvCityDw.setClickable(true);
                        return;
                    }
                }
                if (cityDw.equals(tvCityDw.getText().toString().trim())) {
                    tvCityDw.setClickable(false);
                    tvCityDw.setText(getString(R.string.map_fail));
                }
            }
        });
    }

    @Override
    public void noData() {

    }

    @Override
    public void submitError(String msg) {

    }

    /**
     * A single header section with the index "↑"; the one placeholder entity passed in initAdapter
     * produces one header row, which holds the city grid and the location label.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String indexTitle, List list) {
            super(index, indexTitle, list);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            // Each bind rebuilds list from city and sets a new grid adapter. A grid click returns
            // the String at that position. A click on the header's location text returns that text
            // as a String.
            GridHeaderViewHolder headerHolder = (GridHeaderViewHolder) holder;
            list = new ArrayList<>();
            for (int i = 0; i < city.length; i++) {
                list.add(city[i]);
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerYNActivity.this, list);
            headerHolder.cityGridView.setAdapter(cybChangeCityGridViewAdapter);
            headerHolder.cityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intent.putExtra("city", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            headerHolder.cityDwText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("city", headerHolder.cityDwText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerYNActivity.this).inflate(R.layout.item_city_header, parent, false);

            return new GridHeaderViewHolder(view);
        }

        /**
         * Holds the header's grid and location text; the grid view is looked up as a QGridView.
         */
        private class GridHeaderViewHolder extends RecyclerView.ViewHolder {
            GridView cityGridView;
            TextView cityDwText;

            public GridHeaderViewHolder(View itemView) {
                super(itemView);

                cityGridView = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                cityDwText = (TextView) itemView.findViewById(R.id.item_header_city_dw);
            }
        }
    }

    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    private ArrayList<String> list;

    /**
     * The header adapter gets a single "" entity only so that one header row is created; the
     * actual content comes from city in onBindContentViewHolder.
     */
    public void initAdapter() {
        mAdapter = new ContactYNAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(cityBeanList);
        List<String> list = new ArrayList<>();
        list.add("");
        // "↑" is the index-bar letter for the header, and there is no section title.
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, list);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    public void initview() {
        // The launching Intent is reused as the result, so the caller's extras come back along
        // with "city".
        intent = getIntent();

        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter once the activity is gone so its callbacks stop reaching it.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @OnClick({R.id.tv_city_dw, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city_dw:
                // Reachable only after getMapSuccess has made the label clickable; the answer
                // comes back in getCityByMapSuccess.
                mPresenter.getCityByMap();
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    public void onlisten() {
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityBean>() {
            @Override
            public void onItemClick(View v, int originalPostion, int currentPosition, CityBean entity) {
                // Only entries with a non-negative original position return a result; any other
                // click is ignored.
                if (originalPostion >= 0) {
                    intent.putExtra("city", entity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
