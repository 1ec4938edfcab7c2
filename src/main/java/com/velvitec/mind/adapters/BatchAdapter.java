/*
 * Shows one row per import batch in the dashboard list, with assessor name, formatted assessment
 * date, batch id and batch name, and opens the parent-category screen for that batch when its
 * start-test label is tapped. The adapter keeps the list reference and device id given to its
 * constructor and reads rows from that list by adapter position. The list is not copied, so
 * changes made to it elsewhere appear on the next bind.
 */
package com.velvitec.mind.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.R;
import com.velvitec.mind.activity.DashboardActivity;
import com.velvitec.mind.activity.ParentCategoryActivity;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.utility.AlertDialogUtility;

import java.util.List;

public class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.MyViewHolder> {

    DashboardActivity dashboardActivity;
    List<ImportBatchEvidence.BatchArray> batch;
    String deviceId;

    public  BatchAdapter(DashboardActivity dashboardActivity, List<ImportBatchEvidence.BatchArray> batch, String deviceId){
        this.dashboardActivity = dashboardActivity;
        this.batch = batch;
        this.deviceId = deviceId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewAssessorName;
        TextView textViewAssessmentDate;
        TextView textViewBatchId;
        TextView textViewBatchName;
        TextView textViewStartTest;

        public MyViewHolder(View view) {
            super(view);
            textViewAssessorName = view.findViewById(R.id.textViewAssessorName);
            textViewAssessmentDate = view.findViewById(R.id.textViewAssessmentDate);
            textViewBatchId = view.findViewById(R.id.textViewBatchId);
            textViewBatchName = view.findViewById(R.id.textViewBatchName);
            textViewStartTest = view.findViewById(R.id.textViewStartTest);

        }
    }

    @Override
    public BatchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_batch, parent, false);

        return new BatchAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BatchAdapter.MyViewHolder holder, final int position) {
        holder.textViewAssessorName.setText(batch.get(position).getAssessorName());
        // The raw assessment date goes to the shared formatter together with the input pattern
        // "yyyy-MM-dd" and the display pattern "dd-MMM-yyyy".
        holder.textViewAssessmentDate.setText(AlertDialogUtility.formatDate("yyyy-MM-dd","dd-MMM-yyyy",batch.get(position).getAssessmentDate()));
        holder.textViewBatchId.setText(batch.get(position).getBatchId());
        holder.textViewBatchName.setText(batch.get(position).getBatchName());
        // The listener keeps the position from bind time. The whole batch object is sent as the
        // "batch" extra, so BatchArray must be a type an Intent can carry (Serializable or
        // Parcelable).
        holder.textViewStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(dashboardActivity, ParentCategoryActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("batch", batch.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dashboardActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return batch.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore never
     * reuses a holder built for one position at another position, and each position inflates its
     * own item view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
