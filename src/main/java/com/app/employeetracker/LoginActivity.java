/*
 * Runs the login screen: it checks the typed email and password, posts them through ApiService on
 * an I/O thread and, on a "success" status, saves the returned user in the app preferences, opens
 * MapsActivity, closes itself and tags the OneSignal push subscription with the user's id. A
 * forgot-password dialog posts just the email and, on success, swaps to call and mail options that
 * use the admin phone and email kept from that reply in the call and email fields. At creation it
 * asks for network and location permissions and, when the network provider is on and location is
 * allowed, copies the last network fix into the stored latitude and longitude. Every request
 * subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.app.employeetracker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.employeetracker.api.ApiService;
import com.app.employeetracker.currentLocation.LocationRequestService;
import com.app.employeetracker.model.ForgetpasModel;
import com.app.employeetracker.model.LoginModel;
import com.app.employeetracker.utils.ConnectionDetector;
import com.app.employeetracker.utils.Utils;
import com.app.employeetracker.widget.CustomButtonMedium;
import com.app.employeetracker.widget.CustomTextViewRegular;
import com.app.employeetracker.widget.PasswordEditText;
import com.app.employeetracker.widget.materialprogressbar.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the toasts, dialogs and helpers below use it, so it must
     * not be read before onCreate runs.
     */
    Context mContext;
    private static final String TAG = "LoginActivity";
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_email)
    MaterialEditText etEmail;
    @BindView(R.id.et_Password)
    PasswordEditText etPassword;
    @BindView(R.id.btn_Login)
    CustomButtonMedium btnLogin;
    @BindView(R.id.tv_Forgotpas)
    CustomTextViewRegular tvForgotpas;
    EmployeeTrackerApp employeeTrackerApp;
    ConnectionDetector cd;
    private ApiService apiService;
    CustomProgressDialog cpd;
    /**
     * call and email are filled only by a successful forgot-password reply and read by the
     * dialog's call and mail handlers; until then both are empty strings. Local variables named
     * email in getLogin and the submit handler hide the field, which is why the reply writes
     * LoginActivity.this.email.
     */
    String call = "", email = "";
    boolean isBetween;
    /**
     * Collects the login and forgot-password subscriptions made by this screen; disposed in
     * onDestroy, so no reply reaches a destroyed screen.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before any use of etEmail, etPassword or the click methods; it fills
        // those fields through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
        mContext = this;
        // The application object is cast to EmployeeTrackerApp, which supplies the preferences and
        // API client used throughout this screen.
        employeeTrackerApp = (EmployeeTrackerApp) getApplicationContext();
        cd = new ConnectionDetector(mContext);
        cpd = new CustomProgressDialog(mContext);
        // The permission request is asynchronous, so the checks just below can still see location
        // denied on first launch; the answer arrives later in onRequestPermissionsResult.
        getPermission_M();

        // locManager is the field declared further down.
        locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Requests location only when both fine and coarse are denied and the device runs API
            // 23 or later; if either one is granted, it falls through and reads the last fix. The
            // early return skips the seeding for this launch, and onRequestPermissionsResult only
            // logs, so nothing seeds the position after the user grants it.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String permission[] = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
                requestPermissions(permission, REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
                return;
            }

            // Seed the stored position with the last network fix
            Location location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // getLastKnownLocation gives null when the provider has no cached fix; the stored
            // latitude and longitude then keep whatever they held before.
            if (location != null) {

                // Coordinates are stored as decimal strings, e.g. a latitude of 12.5 is saved as
                // "12.5".
                employeeTrackerApp.getPreferences().setLatitude(String.valueOf(location.getLatitude()));
                employeeTrackerApp.getPreferences().setLongitude(String.valueOf(location.getLongitude()));

            }
        }
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    LocationManager locManager;
    /**
     * Both the getPermission_M request and the one in onCreate use this code 4, so
     * onRequestPermissionsResult handles them in one case.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 4;

    /**
     * On API 23 and up, this requests whichever of internet, network state, fine and coarse
     * location is not yet granted. Below API 23 it does nothing.
     */
    private void getPermission_M() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int Internet = checkSelfPermission(android.Manifest.permission.INTERNET);
            int NETWORK_STATE = checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE);
            int FINE = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
            int COARSE = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);

            List<String> listPermissionsNeeded = new ArrayList<>();
            if (Internet != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.INTERNET);
            }

            if (NETWORK_STATE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.ACCESS_NETWORK_STATE);
            }
            if (FINE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (COARSE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!listPermissionsNeeded.isEmpty()) {
                // toArray with a presized array gives a String[] in list order, e.g. {FINE,
                // COARSE} when only the two location permissions are missing.
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }
        }
    }


    /**
     * ButterKnife routes the login button's click here through the generated binding, which also
     * drops rapid repeat taps.
     */
    @OnClick(R.id.btn_Login)
    public void onViewClicked() {
        getLogin();
    }

    /**
     * Checks run in order (empty email, malformed email, empty password), and the first failure
     * marks that field, focuses it and returns without a request. Input is trimmed first, so a
     * password of only spaces counts as empty.
     */
    private void getLogin() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            etEmail.setError("Please enter email");
            etEmail.requestFocus();
            return;
        }
        if (!Utils.isValidEmail(email)) {
            etEmail.setError("Enter valid email");
            etEmail.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError("Please enter password");
            etPassword.requestFocus();
            return;
        }
        // Request body for the LOGIN call; is_forget is "no" on every login, while the
        // forgot-password call sends "yes".
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("is_forget", "no");
        // The client is fetched from the app's helper on each call rather than kept from onCreate.
        apiService = employeeTrackerApp.getApiRequestHelper().getClient();
        // The progress dialog shown here is dismissed in both onSuccess and onError, so each
        // outcome closes it.
        cpd.show();
        // subscribeOn(io) keeps the network call off the main thread and observeOn(mainThread)
        // brings the reply back where views and toasts can be touched; adding the observer to
        // disposable lets onDestroy cancel it.
        disposable.add(apiService.LOGIN(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel value) {
                cpd.dismiss();
                Log.e(TAG, "onSuccess: " + value.toString());
                // Only a status equal to "success", ignoring case, logs the user in; any other
                // status shows the server's message as an error toast and leaves the form as is.
                if (value.getStatus().equalsIgnoreCase("success")) {
                    Utils.showSuccessToast(mContext, value.getMsg());
                    // Saving precedes startActivity, so the stored user is in place when
                    // MapsActivity is launched.
                    employeeTrackerApp.getPreferences().setLoggedInUser(value);
                    startActivity(new Intent(getApplicationContext(), MapsActivity.class));
                    // finish only marks this activity to close; the lines after it still run in
                    // this callback.
                    finish();
                    // Tag the push subscription with the logged-in user's id
                    JSONObject object = new JSONObject();


                    try {
                        // If putting user_id throws, the catch only logs and the empty object is
                        // still sent as tags below.
                        object.put("user_id", value.getResponseData().getUserDetails().getId());

                        // Gson here only pretty-prints the tag object for the log.
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Log.e("Main", gson.toJson(object));


                    } catch (JSONException e) {
                        Log.e("Login", "" + e);
                    }
                    OneSignal.sendTags(object);
                    // The push subscription is switched on after the tags are sent.
                    OneSignal.setSubscription(true);


                } else {
                    Utils.showErrorToast(mContext, value.getMsg());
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

    @OnClick(R.id.tv_Forgotpas)
    public void ontv_ForgotpasClicked() {
        // The layout is inflated with no parent because AlertDialog.setView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        // With the dialog not cancelable, back presses and outside taps don't close it; only the
        // close icon calls dismiss.
        dialog.setCancelable(false);
        // These views are final so the anonymous listeners below can capture them.
        final MaterialEditText Femail = view.findViewById(R.id.Et_Email);
        final ImageView ivClose = view.findViewById(R.id.iv_Close);
        final CustomButtonMedium btnSubmit = view.findViewById(R.id.Btn_Submit);
        final LinearLayout ll_SendMail = view.findViewById(R.id.LL_SendMail);
        final LinearLayout llContact = view.findViewById(R.id.ll_Contact);
        final RelativeLayout rlCall = view.findViewById(R.id.rl_Call);
        final RelativeLayout rlMail = view.findViewById(R.id.rl_Mail);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email checks as login, with no password; a failure keeps the dialog open
                // with the error on the field.
                String email = Femail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    Femail.setError("Please enter email");
                    Femail.requestFocus();
                    return;
                }
                if (!Utils.isValidEmail(email)) {
                    Femail.setError("Enter valid email");
                    Femail.requestFocus();
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("email", email);
                // is_forget "yes" marks this body as a reset request, sent to FORGET_PASSWORD.
                map.put("is_forget", "yes");

                apiService = employeeTrackerApp.getApiRequestHelper().getClient();
                cpd.show();
                disposable.add(apiService.FORGET_PASSWORD(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetpasModel>() {
                    @Override
                    public void onSuccess(ForgetpasModel value) {
                        cpd.dismiss();
                        Log.e(TAG, "onSuccess: " + value.toString());
                        if (value.getStatus().equalsIgnoreCase("success")) {
                            Utils.showSuccessToast(mContext, value.getMsg());
                            // Switch the dialog to the admin contact options
                            ll_SendMail.setVisibility(View.GONE);
                            llContact.setVisibility(View.VISIBLE);
                            // Stored for the call and mail handlers below.
                            call = value.getResponseData().getContactNumber();
                            LoginActivity.this.email = value.getResponseData().getAdminEmail();
                        } else {
                            Utils.showErrorToast(mContext, value.getMsg());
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
        });

        rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with "tel:" plus the stored number filled in;
                // the user must place the call, so no call permission is used.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                startActivity(intent);

            }
        });
        rlMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The admin address goes into EXTRA_EMAIL, the recipients, and the user picks the
                // app from a chooser.
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
                startActivity(Intent.createChooser(i, "email"));

            }
        });
        // The dialog is shown only after every listener is attached.
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 4 is handled here; other request codes go to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS:
                // permissions and grantResults are parallel arrays, so index i pairs a name with
                // its result; the outcome is only logged and triggers no retry or location read.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Permissions", "Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.d("Permissions", "Permission Denied: " + permissions[i]);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reads a fresh fix: if the GPS provider is off, a dialog sends the user to location settings;
     * otherwise LocationRequestService reports a fix whose coordinates are stored like those in
     * onCreate. Unlike onCreate, this checks the GPS provider, not the network one.
     */
    private void getLocation() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(LoginActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("On Location").setMessage("Please On Your Location").setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opening settings does not retry; a fix is requested only when this method
                    // runs again with GPS on.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                }
            }).show();
        } else {
            new LocationRequestService(LoginActivity.this).executeService(new LocationRequestService.SamLocationListener() {
                @Override
                public void onLocationUpdate(Location location, Address address) {
                    // The listener also receives an address, but only latitude and longitude are
                    // kept.
                    Log.e("onLocationUpdate: ", location.getLatitude() + " " + location.getLongitude());
                    employeeTrackerApp.getPreferences().setLatitude(String.valueOf(location.getLatitude()));
                    employeeTrackerApp.getPreferences().setLongitude(String.valueOf(location.getLongitude()));

                }
            });

        }
    }

}
