/*
 * Opens PaginationSampleActivity under Robolectric and checks that its list uses a
 * LinearLayoutManager, then builds a SampleAdapter over three strings and checks that it reports
 * three items and that each bound row shows its string in android.R.id.text1.
 */
package com.app.employeetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.app.employeetracker.adapter.SampleAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginationSampleActivityTest {

    @Test
    public void opensWithTheListSetUpAndOneRowPerString() {
        PaginationSampleActivity activity = Robolectric.buildActivity(PaginationSampleActivity.class).setup().get();
        assertTrue(activity.rv.getLayoutManager() instanceof LinearLayoutManager);

        List<String> days = Arrays.asList("Mon", "Tue", "Wed");
        SampleAdapter adapter = new SampleAdapter(activity, days);
        assertEquals(days.size(), adapter.getItemCount());
        for (int position = 0; position < days.size(); position++) {
            // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers
            // around onCreateViewHolder and onBindViewHolder; making a new holder for each
            // position keeps one row's text from hiding another's.
            SampleAdapter.MyViewHolder row = adapter.createViewHolder(activity.rv, 0);
            adapter.bindViewHolder(row, position);
            assertEquals(days.get(position), ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());
        }
    }
}
