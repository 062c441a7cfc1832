/*
 * Lists the category names that the last successful login put in CONSTANTS.modelCategories, one
 * plain text row each.
 */
package com.valmerio.headsoccer.game_categories;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import com.valmerio.headsoccer.api.requests.login.ModelCategories;
import com.valmerio.headsoccer.utils.CONSTANTS;

import java.util.ArrayList;

// Categories: the category names of the login.
public class CategoriesFragment extends ListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The names are read once, when the view is made, so an empty shared list gives an empty
        // page until the view is built again.
        ArrayList<String> names = new ArrayList<>();
        for (ModelCategories category : CONSTANTS.modelCategories) {
            names.add(category.getName());
        }
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
