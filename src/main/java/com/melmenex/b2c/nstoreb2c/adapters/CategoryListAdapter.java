/*
 * Binds category names to rows, and a tap on a row writes the category into the static
 * MainActivity.sessionKey before anything else runs. The screen string given at construction picks
 * what the tap does. With "categoryScreen" the hosting CategoryActivty is told to restore its
 * selection and a sub-category sheet may open. With any other value, including null,
 * CategoryActivty is started and reads the key itself. Sub-categories come from the stored
 * category map in AppPreferences, not from the Category rows this adapter holds.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.CategoryActivty;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * The horizontal category strip. A tap stores the category name in MainActivity.sessionKey; on
 * the home screen ("mainscr") it then opens CategoryActivty, which selects that category, and on
 * the category screen ("categoryScreen") it selects it in place and offers its sub-categories.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    private Context context;
    private ArrayList<Category> categories;
    /**
     * Compared by equals, so only the exact string "categoryScreen" selects the in-place
     * behaviour.
     */
    private String screen;

    public CategoryListAdapter(Context context, ArrayList<Category> categories, String screen) {
        this.context = context;
        this.categories = categories;
        this.screen = screen;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.category_list_item, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final Category category = categories.get(position);
        holder.nameText.setText(category.getCategory());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first in both branches, because restoreSelectedCategory and the newly
                // started CategoryActivty both run after this point.
                MainActivity.sessionKey = category.getCategory();
                // The cast below requires the context to be a CategoryActivty whenever screen is
                // "categoryScreen"; any other context would throw a ClassCastException.
                if ("categoryScreen".equals(screen)) {
                    ((CategoryActivty) context).restoreSelectedCategory();
                    showSubCategories(category.getCategory());
                } else {
                    context.startActivity(new Intent(context, CategoryActivty.class));
                }
            }
        });
    }

    /**
     * The sub-category bottom sheet: the category's sub-categories from the stored category map; a
     * tap opens SubCategoryActivity and closes the sheet.
     */
    private void showSubCategories(String category) {
        // Looks up by the top category's name. A name with no entry in the map gives null.
        Set<String> subCategories = new AppPreferences(context).getCat2Map().get(category);
        // A category with no sub-categories only updates the selection, with no sheet shown.
        if (subCategories == null || subCategories.isEmpty()) {
            return;
        }
        final BottomSheetDialog sheet = new BottomSheetDialog(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The set is copied into a list so it can be sorted. Collections.sort uses String's
        // natural order, which is case-sensitive, so "Zoo" sorts before "art".
        ArrayList<String> names = new ArrayList<>(subCategories);
        Collections.sort(names);
        // The category is passed for two parameters of CategorySheetAdapter. The callback below
        // closes this sheet when the adapter reports a dismiss, whatever flag it passes.
        list.setAdapter(new CategorySheetAdapter(context, names, category, category, new CategorySheetAdapter.DismissListener() {
            @Override
            public void onDismiss(boolean isDismiss) {
                sheet.dismiss();
            }
        }));
        sheet.setContentView(list);
        sheet.show();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_category_name);
        }
    }
}
