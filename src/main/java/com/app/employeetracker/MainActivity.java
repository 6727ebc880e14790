/*
 * Sends a login request with fixed credentials and locale as soon as the screen is created,
 * showing progress until the reply; a non-success status or an error is reported to the user,
 * while success is only logged. The subscription lives in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.app.employeetracker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.employeetracker.api.ApiService;
import com.app.employeetracker.model.ResModel;
import com.app.employeetracker.utils.ConnectionDetector;
import com.app.employeetracker.utils.Utils;
import com.app.employeetracker.widget.materialprogressbar.CustomProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    Context mContext;
    private static final String TAG = "MainActivity";

    @BindView(R.id.tv_text)
    TextView tvText;
    EmployeeTrackerApp employeeTrackerApp;
    private ApiService apiService;
    CustomProgressDialog cpd;
    ConnectionDetector cd;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mContext = this;
        employeeTrackerApp = (EmployeeTrackerApp) getApplicationContext();
        cd = new ConnectionDetector(mContext);
        cpd = new CustomProgressDialog(mContext);
        // Runs on every creation, so a recreated activity, e.g. after rotation, sends the request
        // again.
        getServerNextData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late reply from reaching the destroyed screen's
        // dialog.
        disposable.dispose();
        super.onDestroy();
    }

    private void getServerNextData() {

        // Unlike LoginActivity, this body uses mobile_no and locale keys, and the reply is read as
        // ResModel.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile_no", "demo.user@mail.example");
        map.put("password", "PASSWORD_PLACEHOLDER");
        map.put("locale", "en");

        apiService = employeeTrackerApp.getApiRequestHelper().getClient();
        cpd.show();
        // Network work runs on io and the callback on the main thread; the observer is held in
        // disposable so onDestroy cancels it.
        disposable.add(apiService.LOGIN(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ResModel>() {
            @Override
            public void onSuccess(ResModel value) {
                cpd.dismiss();
                Log.e(TAG, "onSuccess: " + value.toString());
                // Only a status other than "success", ignoring case, is shown, using the text from
                // getMessage.
                if (!value.getStatus().equalsIgnoreCase("success")) {
                    Utils.showErrorToast(mContext, value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                cpd.dismiss();
                Utils.showError(e, mContext);
                Log.e(TAG, "onError: " + e.getMessage());
            }
        }));


    }
}
