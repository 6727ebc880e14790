/*
 * Reads the stored login once, in onCreate, to fill the header, and checks connectivity only then
 * to show the offline icon. The stored latitude and longitude strings in Preferences are the link
 * between the two actions: the location icons start GPS updates whose fixes overwrite them, and
 * Update posts whatever they last held. All update requests go into one CompositeDisposable that
 * onDestroy disposes, so a reply that arrives after the screen is gone is dropped.
 */
package com.app.employeetracker;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.employeetracker.api.ApiService;
import com.app.employeetracker.currentLocation.LocationRequestService;
import com.app.employeetracker.model.LoginModel;
import com.app.employeetracker.model.ResModel;
import com.app.employeetracker.utils.ConnectionDetector;
import com.app.employeetracker.utils.Utils;
import com.app.employeetracker.widget.CustomTextViewMedium;
import com.app.employeetracker.widget.materialprogressbar.CustomProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the logged-in user and sends the stored position to the server. The position can be
 * taken afresh from the GPS, and the user can log out from here.
 */
public class MapsActivity extends AppCompatActivity {
    Context mContext;
    private static final String TAG = "MapsActivity";
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    CustomTextViewMedium tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_Offline)
    CircleImageView ivOffline;
    @BindView(R.id.cv_Drag)
    CardView cvDrag;
    @BindView(R.id.ivv_UserProfile)
    CircleImageView ivvUserProfile;
    @BindView(R.id.cv_ServiceArrived)
    CardView cvServiceArrived;
    @BindView(R.id.applayout)
    LinearLayout applayout;
    @BindView(R.id.tv_UserName)
    CustomTextViewMedium tvUserName;
    @BindView(R.id.tv_Designation)
    CustomTextViewMedium tvDesignation;
    @BindView(R.id.ivLogout)
    ImageView ivLogout;
    @BindView(R.id.tv_Update)
    CustomTextViewMedium tvUpdate;
    @BindView(R.id.tv_UserLastname)
    CustomTextViewMedium tvUserLastname;
    @BindView(R.id.ll_Update)
    LinearLayout llUpdate;
    @BindView(R.id.ivCurrentMarker)
    ImageView ivCurrentMarker;
    @BindView(R.id.iv_current_loc)
    ImageView ivCurrentLoc;
    EmployeeTrackerApp employeeTrackerApp;
    ConnectionDetector cd;
    private ApiService apiService;
    CustomProgressDialog cpd;
    LoginModel.UserDetails user;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        employeeTrackerApp = (EmployeeTrackerApp) getApplicationContext();
        cd = new ConnectionDetector(mContext);
        cpd = new CustomProgressDialog(mContext);

        // Requires a stored login. After a logout getLoggedInUser is null, and this chain would
        // throw a NullPointerException.
        user = employeeTrackerApp.getPreferences().getLoggedInUser().getResponseData().getUserDetails();
        tvUserName.setText(user.getFirstName());
        tvUserLastname.setText(user.getLastName());
        tvDesignation.setText(user.getDesignation());
        // The icon is set only here, so it is not refreshed if connectivity changes while the
        // screen is open.
        ivOffline.setVisibility(cd.isConnectingToInternet() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending update, so onSuccess and onError never toast or dismiss the
        // dialog of a destroyed screen.
        disposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.iv_Back)
    public void oniv_BackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.ivLogout)
    public void onViewClicked() {
        // The stored user is cleared before LoginActivity starts, and finishing this screen keeps
        // Back from returning to a screen whose user is gone.
        employeeTrackerApp.getPreferences().logOutUser();
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

    /**
     * Sends the stored latitude and longitude, with the user's token as Authorization.
     */
    @OnClick(R.id.tv_Update)
    public void ontv_UpdateClicked() {
        // The values are sent as the strings Preferences holds. A fix at 12.5, 77.25 goes out as
        // "12.5" and "77.25".
        Map<String, String> map = new HashMap<>();
        map.put("latitude", employeeTrackerApp.getPreferences().getLatitude());
        map.put("longitude", employeeTrackerApp.getPreferences().getLongitude());
        apiService = employeeTrackerApp.getApiRequestHelper().getClient();
        // The dialog is not cancelable, so it stays until onSuccess or onError dismisses it.
        cpd.show();
        // The request runs on an io thread and its result is delivered on the main thread, where
        // toasts and the dialog can be touched.
        disposable.add(apiService.UPDATE_LOCATION(user.getToken(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ResModel>() {
            @Override
            public void onSuccess(ResModel value) {
                cpd.dismiss();
                // Any status other than "success", compared ignoring case, shows the server's msg
                // as an error toast.
                if (value.getStatus().equalsIgnoreCase("success")) {
                    Utils.showSuccessToast(mContext, value.getMessage());
                } else {
                    Utils.showErrorToast(mContext, value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This branch covers failures without a parsed reply, such as no connection or a
                // non-2xx HTTP status. showError uses the exception's message, or its class name
                // when the message is null.
                cpd.dismiss();
                Utils.showError(e, mContext);
                Log.e(TAG, "onError: " + e.getMessage());
            }
        }));
    }

    /**
     * Both location icons start the same GPS request.
     */
    @OnClick(R.id.ivCurrentMarker)
    public void onivCurrentMarkerClicked() {
        getLocation();
    }

    @OnClick(R.id.iv_current_loc)
    public void oniv_current_locClicked() {
        getLocation();
    }

    /**
     * Each update overwrites the stored latitude and longitude.
     */
    private void getLocation() {
        // Each tap makes a new LocationRequestService with its own registered listener. Each fix
        // overwrites both stored strings, and the address passed with it is not used.
        new LocationRequestService(mContext).executeService(new LocationRequestService.SamLocationListener() {
            @Override
            public void onLocationUpdate(Location location, Address address) {
                employeeTrackerApp.getPreferences().setLatitude(String.valueOf(location.getLatitude()));
                employeeTrackerApp.getPreferences().setLongitude(String.valueOf(location.getLongitude()));
            }
        });
    }
}
