/*
 * Shows each string in the supplied list as a text-only row and turns a tap on a row into
 * navigation. The constructor keeps the caller's list, the main category, the title and a dismiss
 * callback. Binding writes the name and hides the row image. The click handler starts
 * SubCategoryActivity with the main category and the tapped name, then tells the callback to
 * dismiss.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.SubCategoryActivity;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class CategorySheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Category> categories;
    HashMap<String,Set<String>> subCategoryMap;
    String mainCategory;
    ArrayList<String> categoryNames;
    String title = "";
    private AppPreferences prefs;
    DismissListener dismissListener;

    /**
     * categoryNames ends up as the caller's own list, not a copy, so changes the caller makes to
     * it change what this adapter shows. getItemCount reads its size, so it must not be null.
     */
    public CategorySheetAdapter(Context context,
                                final ArrayList<String> categories, String mainCategory,String title, DismissListener dismissListener) {
        this.categories = new ArrayList<>();
        this.subCategoryMap = new HashMap<>();
        this.categoryNames = new ArrayList<>();
        this.context = context;
        this.categoryNames = categories;
        this.mainCategory = mainCategory;
        prefs = new AppPreferences(context);
        subCategoryMap = prefs.getCat2Map();
        this.dismissListener=dismissListener;
        this.title = title;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_adapter_layout, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // A failure while setting the text or hiding the image is only logged, so the click
        // handler below is still attached to the row.
        try {
            categoryViewHolder.categoryNameText.setText(categoryNames.get(i));
            categoryViewHolder.categoryImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(),SubCategoryActivity.class);
                intent.putExtra("maincategory",mainCategory);
                // i is the position captured at bind time, so the extra names the entry that list
                // held there when this row was bound.
                intent.putExtra("subcategory",categoryNames.get(i));
                context.startActivity(intent);
                // Called with true only after startActivity has returned. dismissListener must be
                // non-null or the tap throws.
                dismissListener.onDismiss(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryNames.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        public ImageView categoryImage;
        public TextView categoryNameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.li_category_list);
            categoryImage = (ImageView) itemView.findViewById(R.id.img_pdf_image);
            categoryNameText = (TextView) itemView.findViewById(R.id.tv_category_name);
        }
    }

    /**
     * Implemented by the caller and receives true once a row tap has started SubCategoryActivity.
     */
    public interface DismissListener{
        void onDismiss(boolean isDismiss);
    }

}
