package com.app.employeetracker.widget.paginate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.employeetracker.R;
import com.paginate.recycler.LoadingListItemCreator;

/**
 * The row that Paginate shows at the end of the list while the next page loads.
 */
public class CustomLoadingListItemCreator implements LoadingListItemCreator {
    private final RecyclerView recyclerView;

    public CustomLoadingListItemCreator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_loading, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row only shows a progress bar: there is nothing to bind.
    }
}
