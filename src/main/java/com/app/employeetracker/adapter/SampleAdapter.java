/*
 * Adapts a list of strings to a RecyclerView, one row per string, using the support library's
 * simple dropdown row and its text1 TextView. The list is held by reference, so its current size
 * and contents are read on every count and bind.
 */
package com.app.employeetracker.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.employeetracker.R;

import java.util.List;

public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.MyViewHolder> {
    Context context;
    List<String> stringList;

    public SampleAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list throws a NullPointerException here, since the size is read on each call.
        return stringList.size();
    }

    /**
     * Looks up text1 on every bind because the holder stores no view reference; position indexes
     * straight into the list.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(stringList.get(position));
    }

    /**
     * Holds only the row view; text lookup happens in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
