/*
 * Shows the address form and turns its input into presenter calls. The mode comes from the host
 * intent's "type" extra, 1 for add and 2 for edit. The mode decides the toolbar title, whether the
 * delete button shows, whether fields are prefilled from the "addressInfo" extra, and which
 * presenter method the save text and the submit button call. Typing an address feeds a dropdown
 * through one shared adapter. The presenter closes the screen through dismissActivity.
 */
package com.velvoro.velvoro.food.addressdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.utils.textWatcher.UsPhoneNumberFormatter;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddressDetailFragment extends BaseFragment<AddressDetailContract.Presenter>
        implements AddressDetailContract.View {
    /**
     * These are the values of the "type" intent extra; any other value, including the default 0,
     * matches neither mode.
     */
    private static final int ADD=1;
    private static final int EDIT=2;
    /**
     * Backs the address dropdown; it is created in onCreateView and then filled or cleared as the
     * text changes.
     */
    ArrayAdapter<String> mAdapter;

    @BindView(R.id.tb)
    Toolbar tb;
    /**
     * Not bound by annotation; it is looked up from the toolbar in showActionBar.
     */
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.actv_address)
    AutoCompleteTextView actvAddress;
    @BindView(R.id.et_unit_number)
    EditText etUnit;
    @BindView(R.id.et_Buzz_code)
    EditText etBuzz;
    @BindView(R.id.bt_delet)
    Button btDelet;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    public static AddressDetailFragment newInstance() {
        /**
         *create address detail fragment
         *edit address detail fragment
         */
        return new AddressDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a host activity, all setup is skipped and only the base view is returned.
        if (mActivity==null){
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        PushDownAnim.setPushDownAnimTo(btDelet);
        PushDownAnim.setPushDownAnimTo(btSubmit);
        // Only add mode (type 1) hides delete; edit mode and an unknown type keep it visible.
        if (getIntentfrom()==ADD){
            btDelet.setVisibility(View.GONE);
        }

        //Automatically formats US phone number
        etPhone.addTextChangedListener(new UsPhoneNumberFormatter(new WeakReference<>(etPhone)));


        //init adapter, add autoCompleteTextView
        mAdapter =  new ArrayAdapter<>(mActivity,
                android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());;
        // Starts with an empty list; the text watcher below fills or clears it.
        actvAddress.setAdapter(mAdapter);
        //Add an autocomplete search function
        actvAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //request the api to dropdown the list, when the length >0
                if(actvAddress.length()>0) {
                    // Runs on every change, so each keystroke passes the whole current text, not
                    // just the new characters, to getGooglePaces along with the adapter and field.
                    getGooglePaces(s.toString(), null, mAdapter,actvAddress);
                }else{
                    //clear the dropdown list, when the length ==0
                    mAdapter.clear();
                }
            }
        });

        //hide the keyboard when item in the AutoCompleteTextView was clicked
        actvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                actvAddress.dismissDropDown();
                hideKeyboard(actvAddress);

            }
        });

        // Toolbar setup runs before prefill, and each one reads the intent mode on its own.
        showActionBar();
        showEditAddress();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showAutoCompleteAddress(List<String> sources) {

    }

    @Override
    public int getIntentfrom() {
        /*check which intent type was used to create the activity
        * 1) AddFragment
        * 2) EditFragment
        * */
        Intent intent = mActivity.getIntent();
        // Reads the host intent on every call instead of caching it; a missing "type" extra gives
        // 0.
        return intent.getIntExtra("type",0);
    }

    @Override
    public void showEditAddress() {
        // Expects "addressInfo" to hold at least five strings in the order name, phone, address,
        // unit, buzz code. The phone text passes through the US formatter, and setting index 2
        // fires the address watcher, which then calls getGooglePaces with that text.
        if(getIntentfrom()==EDIT){
            String[] addressInfo = mActivity.getIntent().getStringArrayExtra("addressInfo");
            etName.setText(addressInfo[0]);
            etPhone.setText(addressInfo[1]);
            actvAddress.setText(addressInfo[2]);
            etUnit.setText(addressInfo[3]);
            etBuzz.setText(addressInfo[4]);

        }
    }

    @Override
    public int getAddressId() {
        Intent intent = mActivity.getIntent();
        // Returns 0 when the intent has no "id" extra, and delete and update then send 0.
        return intent.getIntExtra("id",0);

    }

    @Override
    public void dismissActivity() {
        // Presenter callbacks call this once their request finishes; if the fragment has no
        // activity by then, nothing happens.
        if(mActivity==null){
            return;
        }
        mActivity.finish();
    }

    @OnClick({R.id.bt_delet, R.id.bt_submit})
    void Onclick(View view) {
        // Bound to both buttons; the view id picks delete or submit.
        switch (view.getId()) {
            case R.id.bt_delet:
                mPresenter.deletAddress(getAddressId());

                break;
            case R.id.bt_submit:
                // Submit reads the mode again; with a type other than 1 or 2, neither case matches
                // and nothing is sent.
                switch(getIntentfrom()){
                    case ADD:
                        mPresenter.addNewAddress(etName.getText().toString(),
                                etPhone.getText().toString(),
                                actvAddress.getText().toString(),
                                etUnit.getText().toString(),
                                etBuzz.getText().toString());
                        break;
                    case EDIT:
                        // Edit sends the intent's id plus the five current field values, all as
                        // plain strings even when empty.
                        mPresenter.updateAddress(getAddressId(),
                                etName.getText().toString(),
                                etPhone.getText().toString(),
                                actvAddress.getText().toString(),
                                etUnit.getText().toString(),
                                etBuzz.getText().toString());
                        break;
                }

        }

    }

    @Override
    public void showActionBar() {
        if(mActivity==null) return;
        // The save text is shown in both modes and calls the same presenter method as the submit
        // button for that mode.
        tvSave= tb.findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        // Back navigation finishes the activity without saving.
        tb.findViewById(R.id.fl_navigation).setOnClickListener(view->dismissActivity());
        // For example, type 2 sets the edit title and makes save call updateAddress with
        // getAddressId(). An unknown type leaves the title unset and save without a listener.
        switch (getIntentfrom()){
            case ADD:
                ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_address_title);
                tvSave.setOnClickListener(view->mPresenter.addNewAddress(etName.getText().toString(),
                        etPhone.getText().toString(),
                        actvAddress.getText().toString(),
                        etUnit.getText().toString(),
                        etBuzz.getText().toString()));
                break;
            case EDIT:
                ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_address_Edit_title);
                tvSave.setOnClickListener(view->mPresenter.updateAddress(getAddressId(),
                        etName.getText().toString(),
                        etPhone.getText().toString(),
                        actvAddress.getText().toString(),
                        etUnit.getText().toString(),
                        etBuzz.getText().toString()));

                break;
        }
        ((AddressDetailActivity) mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((AddressDetailActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);//hide the default title
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_detail;
    }

}
