/*
 * Lists the categories: a fixed my works row first, then the categories MainPresenter loads.
 * Tapping a row opens ImagesActivity with that row's CategoryModel. The Inspiration menu item asks
 * the presenter for page one, and InspirationActivity opens only when that page comes back through
 * openInspirations. The presenter calls back into updateCategories, which rebuilds the list rows
 * from categories each time.
 */
package com.mellavia.app6.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.mellavia.app6.R;
import com.mellavia.app6.base.BaseMVPActivity;
import com.mellavia.app6.model.BundleData;
import com.mellavia.app6.model.CategoryModel;
import com.mellavia.app6.model.InspirationModel;
import com.mellavia.app6.model.Result;
import com.mellavia.app6.presenter.MainPresenter;
import com.mellavia.app6.presenter.contract.MainContract;

import java.util.ArrayList;
import java.util.List;

/** The start: my works and the server's categories; the menu opens Inspiration and Messages. */
public class MainActivity extends BaseMVPActivity<MainContract.Presenter> implements MainContract.View {
    /**
     * Gives the row order of the list: index i here is row i, and the click handler relies on this
     * to pick the model.
     */
    private final List<CategoryModel> categories = new ArrayList<>();
    private ListView listCategories;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainContract.Presenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        listCategories = findViewById(R.id.list_categories);
        listCategories.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ImagesActivity.class);
            intent.putExtra("categorymodel", categories.get(position));
            startActivity(intent);
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Shows the my works row at once, before the server answers; if no list comes back, it
        // stays the only row.
        updateCategories(new ArrayList<CategoryModel>());
        mPresenter.loadCategories();
    }

    @Override
    public void updateCategories(List<CategoryModel> list) {
        categories.clear();
        // Id -1 marks the row that holds no server category.
        categories.add(new CategoryModel(-1, getString(R.string.my_works)));
        categories.addAll(list);
        List<String> names = new ArrayList<>();
        for (CategoryModel category : categories) {
            names.add(category.getName());
        }
        listCategories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void openInspirations(Result<List<InspirationModel>> list) {
        Intent intent = new Intent(this, InspirationActivity.class);
        // Page 1 comes from MainPresenter.loadInspirations, hence pageindex 1; index 0 and
        // loadMore true are sent along with it.
        intent.putExtra("bundleData", new BundleData(list.getData()));
        intent.putExtra("index", 0);
        intent.putExtra("pageindex", 1);
        intent.putExtra("loadMore", true);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_inspiration) {
            mPresenter.loadInspirations();
        } else if (item.getItemId() == R.id.item_messages) {
            startActivity(new Intent(this, MessagesActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MainPresenter as shown never calls this or complete.
     */
    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
