/*
 * Lists the parent categories of one batch, showing sector id, parent id and name, and opens the
 * batch-evidence screen for the tapped category. The batch name, batch id and device id given to
 * the constructor are the same for every row. They are forwarded unchanged with each tap, together
 * with the tapped row's category.
 */
package com.velvitec.mind.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.R;
import com.velvitec.mind.activity.BatchEvidenceActivity;
import com.velvitec.mind.activity.ParentCategoryActivity;
import com.velvitec.mind.models.ImportBatchEvidence;

import java.util.List;

public class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.MyViewHolder> {

    ParentCategoryActivity parentCategoryActivity;
    List<ImportBatchEvidence.ParentCategoryName> parentCategoryNames;
    String deviceId;
    String batchName;
    String batchId;

    public ParentCategoryAdapter(ParentCategoryActivity parentCategoryActivity, List<ImportBatchEvidence.ParentCategoryName> parentCategoryNames, String deviceId, String batchName,String batchId) {
        this.parentCategoryActivity = parentCategoryActivity;
        this.parentCategoryNames = parentCategoryNames;
        this.deviceId = deviceId;
        this.batchName = batchName;
        this.batchId = batchId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSectorId;
        TextView textViewCategoryParentId;
        TextView textViewCategoryName;
        TextView textViewTakeEvidence;

        public MyViewHolder(View view) {
            super(view);
            textViewSectorId = view.findViewById(R.id.textViewSectorId);
            textViewCategoryParentId = view.findViewById(R.id.textViewCategoryParentId);
            textViewCategoryName = view.findViewById(R.id.textViewCategoryName);
            textViewTakeEvidence = view.findViewById(R.id.textViewTakeEvidence);
        }
    }

    @Override
    public ParentCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parent_category, parent, false);

        return new ParentCategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ParentCategoryAdapter.MyViewHolder holder, final int position) {
        holder.textViewSectorId.setText(parentCategoryNames.get(position).getSectorId());
        holder.textViewCategoryParentId.setText(parentCategoryNames.get(position).getCategoryParentId());
        holder.textViewCategoryName.setText(parentCategoryNames.get(position).getCategoryName());
        // The listener keeps the bind-time position to pick the category. The category object goes
        // as "parentCategory", and its parent id goes again as the plain string
        // "parentCategoryID", so the id is available both inside the object and as a string extra.
        holder.textViewTakeEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parentCategoryActivity, BatchEvidenceActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("batchName", batchName);
                intent.putExtra("batchId", batchId);
                // ParentCategoryName must be a type an Intent extra can carry (Serializable or
                // Parcelable).
                intent.putExtra("parentCategory", parentCategoryNames.get(position));
                intent.putExtra("parentCategoryID", parentCategoryNames.get(position).getCategoryParentId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                parentCategoryActivity.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return parentCategoryNames.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never moves a
     * holder, or its captured click position, to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
