/*
 * Shows a vertical RecyclerView of strings and can attach endless-scroll pagination to it.
 * onCreate inflates the layout, binds the list view and creates the helpers; setDataAdapter later
 * installs a SampleAdapter and, when asked, a Paginate object driven by the callbacks field.
 * Pagination state is the loading flag together with currentPage and lastPage, which the callbacks
 * read to decide whether more rows are being or can be fetched.
 */
package com.app.employeetracker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.employeetracker.adapter.SampleAdapter;
import com.app.employeetracker.widget.materialprogressbar.CustomProgressDialog;
import com.app.employeetracker.widget.paginate.CustomLoadingListItemCreator;
import com.paginate.Paginate;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PaginationSampleActivity extends AppCompatActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private static final String TAG = "PaginationActivity";
    Context context;
    EmployeeTrackerApp employeeTrackerApp;
    CustomProgressDialog cpd;
    CompositeDisposable disposable;
    SampleAdapter sampleAdapter;
    List<String> datalist;
    List<String> tempdatalist;

    Paginate paginate;
    private boolean loading = false;
    int currentPage = 0;
    int lastPage = 0;
    int nextPage =1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pagination);
        // Must follow setContentView so the rv lookup finds the RecyclerView in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        // The cast throws ClassCastException unless the manifest's application class is
        // EmployeeTrackerApp.
        employeeTrackerApp = (EmployeeTrackerApp) context.getApplicationContext();
        cpd = new CustomProgressDialog(context);
        disposable = new CompositeDisposable();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        rv.setItemAnimator(new DefaultItemAnimator());
        // Disabling nested scrolling lets the list scroll smoothly inside a scrolling parent;
        // fixed size tells the RecyclerView that adapter changes do not resize it.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
    }

    private void setDataAdapter(boolean paginated, List<String> datalist) {
        // Each call builds a fresh adapter and replaces the previous one rather than appending to
        // it.
        sampleAdapter = new SampleAdapter(context, datalist);
        rv.setAdapter(sampleAdapter);
        // With a threshold of 7, onLoadMore fires once the user scrolls within seven rows of the
        // end; the extra loading row uses the custom creator's layout.
        if (paginated) {
            //init paginate object and enable it.
            paginate = Paginate.with(rv, callbacks)
                    .setLoadingTriggerThreshold(7)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new CustomLoadingListItemCreator(rv))
                    .build();
        }
    }


    /**
     * Created as a field initializer, so it already exists when setDataAdapter hands it to
     * Paginate.
     */
    Paginate.Callbacks callbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            // When lastPage is 1, a load request leaves loading false.
            if (lastPage != 1) {
                loading = true;
            }
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public boolean hasLoadedAllItems() {
            // With the starting values currentPage 0 and lastPage 0 this returns true, so Paginate
            // treats the list as complete until one of them changes.
            return currentPage == lastPage;
        }
    };
}
