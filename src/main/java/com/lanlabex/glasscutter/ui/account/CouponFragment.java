/*
 * Shows coupons in a ListView through a DataAdapter filled in the constructor with three fixed
 * coupons, one valid, one unvalid and one expired. A row operator finds each row's TextViews and
 * then fills them from a Coupon, colouring the status text. onCreateView binds the adapter,
 * registers an observer that shows a background view and text when the adapter is empty, and
 * finally hands the fragment to the creation listener. Title and listener are kept as fields only.
 */
package com.lanlabex.glasscutter.ui.account;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanlabex.couponview.Coupon;
import com.lanlabex.glasscutter.CutterApp;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.databinding.FragmentCouponListBinding;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is built in the constructor, before any view exists, so it outlives view recreation.
 * The framework recreates the fragment (after a rotation or a restored process) through the
 * no-argument constructor, which builds the same list on the application context.
 */
public class CouponFragment extends Fragment {
    private String title;
    FragmentCouponListBinding binding;
    /**
     * May be null. The no-argument constructor passes null, so a fragment recreated by the
     * framework makes no creation callback.
     */
    private final IOnCouponFragmentCreatedListener onCouponFragmentCreatedListener;
    DataAdapter<Coupon> couponDataAdapter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CouponFragment() {
        // After recreation the title is null, so any tab label read from getTitle is null too.
        this(null, CutterApp.getInstance(), null);
    }

    public CouponFragment(String title, Context activity, IOnCouponFragmentCreatedListener onCouponFragmentCreatedListener) {
        super();
        this.title = title;
        this.onCouponFragmentCreatedListener = onCouponFragmentCreatedListener;
        List<Coupon> coupons = new ArrayList<>();
        Coupon coupon1 = new Coupon(123, 30.0, Coupon.Status.Valid, "2017-12-12 12:12:12", "VIP 年会员优惠券");
        Coupon coupon2 = new Coupon(123, 40.0, Coupon.Status.UnValid, "2017-12-12 12:12:12", "VIP 年会员优惠券");
        Coupon coupon3 = new Coupon(123, 50.0, Coupon.Status.Expired, "2017-12-12 12:12:12", "VIP 年会员优惠券");
        new Coupon(123, 60.0, Coupon.Status.Valid, "2017-12-12 12:12:12", "VIP 2年会员优惠券");
        new Coupon(123, 4000.0, Coupon.Status.Valid, "2017-12-12 12:12:12", "VIP 10年会员优惠券");
        coupons.add(coupon1);
        coupons.add(coupon2);
        coupons.add(coupon3);

        // onSetData writes into the TextViews last stored by onGetData, so for each row onGetData
        // must run before onSetData.
        couponDataAdapter = new DataAdapter<>(activity, R.layout.item_coupon_layout, new IDataAdapterLayoutOperator<Coupon>() {
            TextView money;
            TextView expireTime;
            // This field shadows the fragment's title inside the operator; the code here sets the
            // coupon title, not the tab title.
            TextView title;
            TextView status;

            @Override
            public void onSetData(int position, Coupon data, View v, DataAdapter<Coupon> dataAdapter) {
                money.setText(Double.toString(data.getMoney()));
                expireTime.setText(data.getExpireTime());
                title.setText(data.getTitle());
                status.setText(data.getStatusString());
                // Valid turns the status green, UnValid gray_400 and Expired brown. Any other
                // status leaves the colour as it was.
                switch (data.getStatus()){
                    case Valid:
                        // Colours are resolved through the fragment's own context, not the context
                        // passed to the constructor.
                        status.setTextColor(getContext().getColor(R.color.green));
                        break;
                    case UnValid:
                        status.setTextColor(getContext().getColor(R.color.gray_400));
                        break;
                    case Expired:
                        status.setTextColor(getContext().getColor(R.color.brown));
                        break;
                }
            }

            @Override
            public void onGetData(View v, int position) {
                money = v.findViewById(R.id.money);
                expireTime = v.findViewById(R.id.expireTime);
                title = v.findViewById(R.id.title);
                status = v.findViewById(R.id.status);
            }
        });
        // The coupons are added before any view exists, so the list is already full when
        // onCreateView sets the adapter.
        couponDataAdapter.addAll(coupons);
    }

    public void clear(){

    }

    public void addCoupon(String id){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCouponListBinding.inflate(inflater, container, false);
        binding.listView.setAdapter(couponDataAdapter);
        // The observer reacts only to later data changes. Until the first change, the empty-state
        // views keep whatever visibility the layout gives them.
        couponDataAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (couponDataAdapter.getCount()==0){
                    binding.background.setVisibility(View.VISIBLE);
                    binding.backgroundText.setVisibility(View.VISIBLE);
                    // Brought to the front so the empty-state views draw over the list.
                    binding.background.bringToFront();
                    binding.backgroundText.bringToFront();
                }else{
                    // INVISIBLE hides the views but, unlike GONE, keeps their space in the layout.
                    binding.background.setVisibility(View.INVISIBLE);
                    binding.backgroundText.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Called after the adapter is attached, so the listener can already work on the fragment's
        // list.
        if (onCouponFragmentCreatedListener!=null)
            onCouponFragmentCreatedListener.onCreated(this);
        return binding.getRoot();
    }

    public interface IOnCouponFragmentCreatedListener {
        void onCreated(CouponFragment fragment);
    }
}
